/*
 * First step of a password reset: the user enters a phone number, asks for an SMS code, then
 * submits the phone and code through ForgetPasswordPresenter. Both buttons go through OnClick,
 * which first runs phoneFormat; that method also copies the typed number into the phone field used
 * by every later request. A 60-second CountDownTimer starts only when the send-code response
 * carries code 200, and it keeps the send button disabled while it runs. When resetPasswordSuccess
 * gets code 200 it opens ForgetPasswordNextActivity with the phone and code, and a receiver
 * registered in onStart closes this screen once the next step broadcasts "finishPwdActivity".
 */
package com.raltelix.xinchen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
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
import com.raltelix.xinchen.bean.CommentResult;
import com.raltelix.xinchen.bean.LoginNoDataBean;
import com.raltelix.xinchen.presenter.ForgetPasswordPresenter;
import com.raltelix.xinchen.util.StatusBarUtil;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.ForgetPasswordView;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseMvpActivity<ForgetPasswordPresenter> implements ForgetPasswordView {

    @BindView(R.id.forget_password_titleBar)
    EasyTitleBar forget_password_titleBar;
    @BindView(R.id.forget_psd_get_code)
    TextView get_code_tv;
    @BindView(R.id.forget_psd_phone)
    EditText forget_psd_phone;
    @BindView(R.id.forget_psd_code)
    EditText forget_psd_code;
    @BindView(R.id.forget_psd_comfire)
    TextView forget_psd_comfire;

    //验证码倒计时秒数
    private final int CODE_TIME_COUNT = 60;
    //验证手机号是否正确
    String regex = "^((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(17[013678])|(18[0,5-9]))\\d{8}$";

    /**
     * Created and registered once in onStart and unregistered in onDestroy; it lets the second
     * step close this screen.
     */
    FinshReceiver mFinsh;

    //发送验证码用的手机号
    String phone;
    //下个界面重置密码需要用的验证码
    String code;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_forget_password);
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
     * ButterKnife routes both buttons here through the binding class. Send-code hides the keyboard
     * before validating. Confirm needs a valid phone and then a non-empty code before the
     * presenter is called.
     */
    @OnClick({R.id.forget_psd_get_code, R.id.forget_psd_comfire})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.forget_psd_get_code:
                //收起键盘
                hintKbTwo();
                if (phoneFormat()) {
                    mvpPresenter.sendCode(this, phone);
                }
                break;
            case R.id.forget_psd_comfire:
                if (phoneFormat()) {
                    if (forget_psd_code.getText().toString().equals("")) {
                        ToastUtils.showToast("请输入验证码");
                        return;
                    }
                    // Kept in a field so resetPasswordSuccess can pass the same code on to the
                    // next screen.
                    code = forget_psd_code.getText().toString();
                    mvpPresenter.phoneVerify(this, phone, code);
                }
                break;
        }
    }


    /**
     * 验证手机号是否正确
     */
    public boolean phoneFormat() {
        // Assigned before the checks, so phone holds the latest typed text even when validation
        // then fails.
        phone = forget_psd_phone.getText().toString();

        if (forget_psd_phone.getText().toString().equals("")) {
            ToastUtils.showToast("请输入手机号");
            return false;
        }

        // Only the length is checked, so a 10-character entry is rejected and any 11-character
        // entry returns true.
        if (phone.length() != 11) {
            ToastUtils.showToast("手机号应为11位数");
            return false;
        }

        return true;
    }

    private void checkCode() {
        if (TextUtils.isEmpty(forget_psd_phone.getText().toString())) {
        } else {
        }
    }


    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter(this);
    }


    /**
     * Counts down 60000 ms in 1000 ms ticks; onTick shows whole seconds left (59500 ms shows 59)
     * and keeps the button disabled, so no second code request can start mid-countdown.
     */
    CountDownTimer timer = new CountDownTimer(CODE_TIME_COUNT * 1000, 1000) {
        @Override
        public void onTick(long l) {
            get_code_tv.setText(l / 1000 + "秒");
            get_code_tv.setEnabled(false);
        }

        @Override
        public void onFinish() {
            timer.cancel();
            // Restores the label and re-enables the button so another code can be requested.
            get_code_tv.setText("获取验证码");
            get_code_tv.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver added in onStart, and cancelling the timer stops tick callbacks
        // from touching this screen's views after it is destroyed.
        unregisterReceiver(mFinsh);
        timer.cancel();
    }


    @Override
    public void resetPasswordSuccess(String obj) {
        forget_psd_comfire.setEnabled(true);
        // Only code 200 moves on, passing the "phone" and "code" extras that
        // ForgetPasswordNextActivity reads in loadViewLayout; any other code shows the server's
        // message and stays here.
        LoginNoDataBean info = new Gson().fromJson(obj, LoginNoDataBean.class);
        if (info.getCode() == 200) {
            Intent intent = new Intent(ForgetPasswordActivity.this, ForgetPasswordNextActivity.class);
            intent.putExtra("phone", phone);
            intent.putExtra("code", code);
            startActivity(intent);
        } else {
            ToastUtils.showToast(info.getMsg());
        }

    }

    @Override
    public void resetPasswordFailed() {
        forget_psd_comfire.setEnabled(true);
        ToastUtils.showToast("密码重置失败");
    }

    @Override
    public void getCodeSuccess(String obj) {
        CommentResult info = new Gson().fromJson(obj, CommentResult.class);
        // The countdown starts only on code 200, so a rejected request leaves the send button
        // enabled for a retry.
        if (info.getCode() == 200) {
            timer.start();
            ToastUtils.showToast("已发送");
        } else {
            ToastUtils.showToast(info.getMsg());
        }
    }

    @Override
    public void getCodeFailed() {
        ToastUtils.showToast("获取验证码失败");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The null check means repeated onStart calls register the receiver only once.
        if (mFinsh == null) {
            mFinsh = new FinshReceiver();
            registerReceiver(mFinsh,new IntentFilter("finishPwdActivity"));
        }
    }

    /**
     * Any broadcast with action "finishPwdActivity" closes this screen; ForgetPasswordNextActivity
     * sends that action after a successful reset.
     */
    private class FinshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
