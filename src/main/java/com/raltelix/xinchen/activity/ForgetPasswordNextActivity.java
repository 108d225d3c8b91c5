/*
 * Second step of a password reset: it takes the phone and code from the launching intent, checks
 * the two new-password fields, and sends the MD5 of the password with the phone and code to
 * ForgetPasswordPresenter.resetPassword. The confirm button is disabled while the request is
 * pending, and each result callback enables it again. On code 200 it broadcasts
 * "finishPwdActivity", which closes the first step through that screen's receiver, and then
 * finishes itself. The code-sending callbacks of the shared ForgetPasswordView interface do
 * nothing here.
 */
package com.raltelix.xinchen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.RegisterBean;
import com.raltelix.xinchen.presenter.ForgetPasswordPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.StatusBarUtil;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.ForgetPasswordView;

/**
 * 忘记密码第二步
 */
public class ForgetPasswordNextActivity extends BaseMvpActivity<ForgetPasswordPresenter> implements ForgetPasswordView {

    @BindView(R.id.forget_password_titleBar)
    EasyTitleBar forget_password_titleBar;
    @BindView(R.id.forget_pwd)
    EditText forget_pwd;
    @BindView(R.id.forget_pwd_again)
    EditText forget_pwd_again;
    @BindView(R.id.forget_psd_comfire)
    TextView forget_psd_comfire;

    //验证手机号是否正确
    String regex = "^((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(17[013678])|(18[0,5-9]))\\d{8}$";

    //手机号
    String phone;
    //验证码
    String code;



    @Override
    protected void loadViewLayout() {
        // Read before the layout is set; getStringExtra returns null if the first step did not
        // supply the extra.
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        setContentView(R.layout.activity_forget_password_next);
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
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.white)
                .navigationBarEnable(false)
                .init();

        StatusBarUtil.setColor(this, true);
    }

    @Override
    protected void setListener() {
        forget_password_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Checks run in order and stop at the first failure: new password empty, shorter than 6,
     * confirmation empty, shorter than 6, mismatch. "abc12" stops at the first length check, while
     * "abcdef" and "abcdeg" pass both length checks and fail the match.
     */
    @OnClick({R.id.forget_psd_comfire})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.forget_psd_comfire:
                if (forget_pwd.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入新密码");
                    return;
                }
                if (forget_pwd.getText().toString().length() < 6) {
                    ToastUtils.showToast("密码长度应大于等于6位");
                    return;
                }
                if (forget_pwd_again.getText().toString().equals("")) {
                    ToastUtils.showToast("请再次输入新密码");
                    return;
                }
                if (forget_pwd_again.getText().toString().length() < 6) {
                    ToastUtils.showToast("确认密码长度应大于等于6位");
                    return;
                }
                if (!forget_pwd_again.getText().toString().equals(forget_pwd.getText().toString())) {
                    ToastUtils.showToast("两次密码不一致");
                    return;
                }
                // Disabled before sending so repeated taps cannot start a second reset; both
                // resetPassword callbacks enable it again.
                forget_psd_comfire.setEnabled(false);
                // The confirmation field is hashed; after the match check it equals the first
                // field.
                mvpPresenter.resetPassword(this,CommonUtil.md5EnCode(forget_pwd_again.getText().toString()),phone,code);
                break;
        }
    }


    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * This screen never requests a code; these two methods only satisfy ForgetPasswordView.
     */
    @Override
    public void getCodeSuccess(String obj) {

    }

    @Override
    public void getCodeFailed() {

    }

    @Override
    public void resetPasswordSuccess(String obj) {
        forget_psd_comfire.setEnabled(true);
        // Any code other than 200 shows the server's message and leaves the user here to try
        // again.
        RegisterBean info = new Gson().fromJson(obj, RegisterBean.class);
        if (info.getCode() == 200) {
            ToastUtils.showToast("密码重置成功");
            Intent intent = new Intent();
            // The action must match the IntentFilter that ForgetPasswordActivity registers in
            // onStart, or the first step stays open.
            intent.setAction("finishPwdActivity");
            sendBroadcast(intent);
            finish();
        } else {
            ToastUtils.showToast(info.getMsg());
        }
    }

    @Override
    public void resetPasswordFailed() {
        forget_psd_comfire.setEnabled(true);
        ToastUtils.showToast("密码重置失败");
    }
}
