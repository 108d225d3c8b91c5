/*
 * Edits a single line of text passed in by the caller and hands the result back through the
 * activity result. bindViews reads the text, title, hint, result type and maximum length from the
 * launching Intent, limits the EditText to that length, and adds a save button to the title bar.
 * Saving non-empty text returns it under the "commonText" extra with commonType as the result
 * code, while the back arrow finishes with no result set. The clear button empties the field.
 */
package com.raltelix.xinchen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.base.BasePresenter;
import com.raltelix.xinchen.util.ToastUtils;

public class CommonModifyActivity extends BaseMvpActivity {


    @BindView(R.id.common_single_modity)
    EasyTitleBar common_single_modity;
    @BindView(R.id.common_single_text)
    EditText common_single_text;
    @BindView(R.id.common_single_clear)
    LinearLayout common_single_clear;
    @BindView(R.id.common_single_number)
    TextView common_single_number;

    //传过来的不同类的文字显示
    private String commonText, commonTitle, commonHint;

    /**
     * Sent back as the result code, so one caller can use a different value for each field it lets
     * the user edit.
     */
    private int commonType;
    /**
     * Defaults to 0 when the extra is missing, which gives a LengthFilter of 0 and keeps any text
     * out of the field.
     */
    private int commonMaxCount;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_common_single_modify);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Runs after loadViewLayout, so the bound views already exist when the Intent values are
     * applied.
     */
    @Override
    protected void bindViews() {
        commonText = getIntent().getStringExtra("commonText");
        commonTitle = getIntent().getStringExtra("commonTitle");
        commonHint = getIntent().getStringExtra("commonHint");
        commonType = getIntent().getIntExtra("commonType",0);
        commonMaxCount = getIntent().getIntExtra("commonMaxCount",0);
        // The filter is installed before the starting text is set, so TextView.setText runs that
        // text through it; with a maximum of 10, a 15-character starting text is cut to its first
        // 10 characters.
        common_single_text.setFilters(new InputFilter[] { new InputFilter.LengthFilter(commonMaxCount) });
        if(commonTitle!=null){
            common_single_modity.setTitle(commonTitle);
        }
        if(commonHint!=null){
            common_single_text.setHint(commonHint);
        }
        // The save button is built in code and added to the title bar's right side instead of
        // coming from the layout.
        TextView title_right_text = new TextView(this);
        title_right_text.setText("保存");
        title_right_text.setPadding(0,0,15,0);
        title_right_text.setTextColor(getResources().getColor(R.color.color_333));
        title_right_text.setTextSize(16f);
        common_single_modity.addRightView(title_right_text);
        // getRightLayout(0) is the slot that holds the save button just added, so the listener
        // goes on that wrapper.
        common_single_modity.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exact empty string is refused; text made only of spaces is still
                // returned.
                if(common_single_text.getText().toString().equals("")){
                    ToastUtils.showToast("请输入内容");
                }else{
                    Intent intent =new Intent();
                    intent.putExtra("commonText", common_single_text.getText().toString());
                    // The result code is commonType and not RESULT_OK, so callers must compare
                    // against the type they sent.
                    setResult(commonType,intent);
                    finish();
                }
            }
        });
        if(commonText!=null){
            common_single_text.setText(commonText);
        }
    }

    @Override
    protected void setListener() {
        common_single_modity.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    /**
     * Clearing sets the text to an empty string, which the save check then refuses.
     */
    @OnClick({R.id.common_single_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_single_clear:
                common_single_text.setText("");
                break;
        }
    }
    @Override
    protected int getScreenMode() {
        return 2;
    }
}
