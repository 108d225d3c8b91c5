/*
 * Shows a block of HTML text fetched through CommonPresenter. bindViews asks the presenter for the
 * content with the argument "4", and the presenter answers through the CommonView callbacks, where
 * getRequestSuccess parses the JSON into a CommentResult. A code of 200 puts the rendered HTML in
 * the TextView and any other code shows the server message as a toast. The title bar's back arrow
 * closes the screen.
 */
package com.raltelix.xinchen.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.CommentResult;
import com.raltelix.xinchen.presenter.CommonPresenter;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.CommonView;

import java.util.ArrayList;

public class CommonQuestionActivity extends BaseMvpActivity<CommonPresenter> implements CommonView {

    @BindView(R.id.common_question_titleBar)
    EasyTitleBar common_question_titleBar;
    @BindView(R.id.common_question)
    TextView common_question;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_common_question);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {
        // The request starts as soon as the views are bound, and its reply arrives through
        // getRequestSuccess or getRequestFailed.
        mvpPresenter.getCommon(this,"4");
    }

    @Override
    protected void setListener() {
        common_question_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected CommonPresenter createPresenter() {
        return new CommonPresenter(this);
    }
    @Override
    protected int getScreenMode() {
        return 2;
    }

    /**
     * Gson fills CommentResult from the raw response string, so the code, data and msg fields must
     * match the JSON keys.
     */
    @Override
    public void getRequestSuccess(String data) {
        CommentResult result = new Gson().fromJson(data, CommentResult.class);
        if (result.getCode() == 200) {
            if(result.getData()!=null){
                // Appending an empty string turns the data into a String before Html.fromHtml
                // renders its markup into styled text.
                common_question.setText(Html.fromHtml(result.getData()+""));
            }

        } else {
            // Any code other than 200 shows the message the server sent.
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void getRequestFailed() {

    }

    /**
     * Starts with an empty Integer list and inflates item_common_question for each row.
     */
    public class CommonQuestionAdapter extends BaseQuickAdapter<Integer, BaseViewHolder>{
        public CommonQuestionAdapter(){
            super(R.layout.item_common_question, new ArrayList<Integer>());
        }
        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            TextView common_question = helper.itemView.findViewById(R.id.common_question);
            TextView common_question_explanation = helper.itemView.findViewById(R.id.common_question_explanation);
        }
    }
}
