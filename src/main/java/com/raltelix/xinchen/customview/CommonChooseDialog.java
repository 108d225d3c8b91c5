/*
 * Builds its choice rows in code: fillViews clears the list container and adds one centered
 * TextView per item, and both setData and onCreate call it. The container field controls which
 * call renders anything. It stays null until onCreate inflates the layout, so an earlier call only
 * stores title and data, and onCreate's own call renders them. Each later setData call removes the
 * old rows first, so rows never pile up.
 */
package com.raltelix.xinchen.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.bean.MyFilterBean;

import java.util.List;

/**
 * Bottom, full-width list of filter choices under a title. Tapping a choice closes the dialog and
 * hands its id and name to passData.
 */
public class CommonChooseDialog extends Dialog {
    private Context context;
    private passData mPassData;
    private String title;
    private List<MyFilterBean.DataBean> data;
    TextView common_choose_title;
    LinearLayout common_choose_list;

    public CommonChooseDialog(Context context, passData mPassData) {
        super(context);
        this.context = context;
        this.mPassData = mPassData;
    }

    /**
     * May be called before or after show(); the rows are built once the views exist.
     */
    public void setData(String title, List<MyFilterBean.DataBean> data) {
        this.title = title;
        this.data = data;
        fillViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_common_choose, null));
        common_choose_title = findViewById(R.id.common_choose_title);
        common_choose_list = findViewById(R.id.common_choose_list);
        findViewById(R.id.common_choose_cancel).setOnClickListener(v -> dismiss());
        // The attributes are read, changed and written back; the MATCH_PARENT width takes effect
        // only through the setAttributes call.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(p);
        fillViews();
    }

    private void fillViews() {
        if (common_choose_list == null) {
            return;
        }
        common_choose_title.setText(title);
        common_choose_list.removeAllViews();
        // Old rows were already removed above, so null data leaves an empty list under the new
        // title.
        if (data == null) {
            return;
        }
        // 12dp converted to pixels, e.g. density 3.0 gives 36 px of top and bottom padding per
        // row; the cast drops any fraction.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (final MyFilterBean.DataBean item : data) {
            TextView row = new TextView(context);
            row.setText(item.getName());
            row.setTextSize(15);
            row.setTextColor(context.getResources().getColor(R.color.color_333));
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, padding, 0, padding);
            // dismiss runs before the callback; with a null listener the tap just closes the
            // dialog.
            row.setOnClickListener(v -> {
                dismiss();
                if (mPassData != null) {
                    mPassData.currentType(item.getId(), item.getName());
                }
            });
            common_choose_list.addView(row);
        }
    }

    public interface passData {
        void currentType(int id, String name);
    }
}
