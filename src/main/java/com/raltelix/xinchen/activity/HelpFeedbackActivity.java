/*
 * Lets the user type feedback and submit it, along with the stored token, through
 * HelpFeedbackPresenter.feedback. setListener wires three handlers: back closes the screen, submit
 * rejects empty text and then calls the presenter, and a text watcher keeps a character counter up
 * to date. A response with code 200 shows a toast and closes the screen; any other code shows the
 * server's message, and a failed request shows a fixed error toast.
 */
package com.raltelix.xinchen.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.CommentResult;
import com.raltelix.xinchen.presenter.HelpFeedbackPresenter;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.HelpFeedbackVew;

/**
 * 帮助与反馈
 */
public class HelpFeedbackActivity extends BaseMvpActivity<HelpFeedbackPresenter> implements HelpFeedbackVew {

    @BindView(R.id.help_feedback_titleBar)
    EasyTitleBar help_feedback_titleBar;
    @BindView(R.id.help_feedback_content)
    EditText help_feedback_content;
    @BindView(R.id.help_feedback_number)
    TextView help_feedback_number;

    @BindView(R.id.commit_feedback)
    TextView commit_feedback;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_help_feedback);
        ButterKnife.bind(this);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void setListener() {
        help_feedback_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The button stays enabled, so each tap that passes the empty check sends a new request.
        commit_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty string is rejected; text made only of spaces passes and is sent.
                if (help_feedback_content.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入内容");
                    return;
                }
                // The token is read from SharedPreferencesManager at tap time, so it reflects the
                // stored value at that moment.
                mvpPresenter.feedback(HelpFeedbackActivity.this,SharedPreferencesManager.getToken(),help_feedback_content.getText().toString());
            }
        });

        help_feedback_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over a fixed 200, so 37 characters shows "37/200"; this
                // watcher updates the counter only and does not block longer text.
                help_feedback_number.setText(s.toString().length() + "/200");
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    protected HelpFeedbackPresenter createPresenter() {
        return new HelpFeedbackPresenter(this);
    }

    @Override
    public void helpFeedbackSuccess(String obj) {
        // Only code 200 counts as success; any other code shows the server's message and leaves
        // the typed text in place.
        CommentResult info = new Gson().fromJson(obj, CommentResult.class);
        if (info.getCode() == 200) {
            ToastUtils.showToast("提交成功");
            finish();
        } else {
            ToastUtils.showToast(info.getMsg());
        }
    }

    @Override
    public void helpFeedbackFailed() {
        ToastUtils.showToast("提交反馈失败");
    }

}
