/*
 * Registration screen that collects phone, verification code, password twice and name, and talks
 * to RegisterPresenter in two steps. The get_code button checks the phone and asks the presenter
 * to send a code; a reply with code 200 starts a 60-second countdown that keeps the button
 * disabled. The register button runs the field checks in order and calls phoneVerify; a 200 reply
 * opens InputInviteCodeActivity with the phone, code, password and name. The phone and code fields
 * carry values from the click to the reply, and a broadcast with action "finishActivity" closes
 * the screen.
 */
package com.raltelix.xinchen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.raltelix.xinchen.presenter.RegisterPresenter;
import com.raltelix.xinchen.util.StatusBarUtil;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.RegisterView;

/**
 * 注册
 */
public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterView {
    @BindView(R.id.register_titleBar)
    EasyTitleBar register_titleBar;
    @BindView(R.id.get_code)
    TextView get_code;
    @BindView(R.id.register_input_name)
    EditText register_input_name;
    @BindView(R.id.register_input_pwd)
    EditText register_input_pwd;
    @BindView(R.id.register_input_pwd_again)
    EditText register_input_pwd_again;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.register_input_phone)
    EditText register_input_phone;
    @BindView(R.id.register_input_code)
    EditText register_input_code;
    /**
     * Created and registered once in onStart, unregistered in onDestroy.
     */
    FinshReceiver mFinsh;

    private final int CODE_TIME_COUNT = 60;
    String regex = "^((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(17[013678])|(18[0,5-9]))\\d{8}$";
    /**
     * Set by phoneFormat and by the register click, then read in registerSuccess, so they hold the
     * values sent with the last request.
     */
    String phone,code;

    /**
     * Runs 60 * 1000 = 60000 ms with a tick every 1000 ms; integer division shows whole seconds,
     * so 42500 ms left displays as 42 seconds.
     */
    CountDownTimer timer = new CountDownTimer(CODE_TIME_COUNT * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            get_code.setText(millisUntilFinished / 1000 + "秒");
            get_code.setEnabled(false);
        }

        @Override
        public void onFinish() {
            timer.cancel();
            // Restores the label and re-enables the button so a new code can be requested.
            get_code.setText("获取验证码");
            get_code.setEnabled(true);
        }
    };

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected void bindViews() {
        ImmersionBar.with(this).statusBarColor(R.color.white).flymeOSStatusBarFontColor(R.color.white).navigationBarEnable(false).init();
        StatusBarUtil.setColor(RegisterActivity.this, true);

    }

    @Override
    protected void setListener() {
        register_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.get_code, R.id.register})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                hintKbTwo();
                // sendCode runs only when the phone passes phoneFormat, which also stores it in
                // phone.
                if (phoneFormat()) {
                    mvpPresenter.sendCode(this,phone);
                }
                break;
            case R.id.register:

                // Checks run in this order, and the first failure shows a toast and stops: code
                // present, password present, password at least 6 chars, name present, confirmation
                // present, confirmation at least 6 chars, then equality. For example "abc123" and
                // "abc124" pass both length checks and fail only the last one.
                if (phoneFormat()) {
                    if (register_input_code.getText().toString().equals("")) {
                        ToastUtils.showToast("请输入验证码");
                        return;
                    }
                    if (register_input_pwd.getText().toString().equals("")) {
                        ToastUtils.showToast("请输入您的登录密码");
                        return;
                    }
                    if (register_input_pwd.getText().toString().length() < 6) {
                        ToastUtils.showToast("密码长度应大于等于6位");
                        return;
                    }
                    if (register_input_name.getText().toString().equals("")) {
                        ToastUtils.showToast("请输入姓名");
                        return;
                    }
                    if (register_input_pwd_again.getText().toString().equals("")) {
                        ToastUtils.showToast("请输入确认密码");
                        return;
                    }
                    if (register_input_pwd_again.getText().toString().length() < 6) {
                        ToastUtils.showToast("确认密码长度应大于等于6位");
                        return;
                    }
                    if (!register_input_pwd_again.getText().toString().equals(register_input_pwd.getText().toString())) {
                        ToastUtils.showToast("两次密码不一致");
                        return;
                    }
                    // Stored so registerSuccess can forward the same code.
                    code=register_input_code.getText().toString();
                    mvpPresenter.phoneVerify(this,phone,code);
                }
                break;
        }
    }
    /**
     * Assigns phone before checking, so even a rejected number overwrites it. Any 11-character
     * text passes; a 10-digit number is rejected for its length.
     */
    public boolean phoneFormat() {
        phone = register_input_phone.getText().toString();
        if (register_input_phone.getText().toString().equals("")) {
            ToastUtils.showToast("请输入您的手机号");
            return false;
        }
        if (phone.length() != 11) {
            ToastUtils.showToast("手机号应为11位数");
            return false;
        }
        return true;
    }

    /**
     * The reply is parsed as LoginNoDataBean, and code 200 means the phone and code were accepted.
     * Password and nickname are read from the fields when the reply arrives, not when the request
     * was made. This screen stays open after starting the next one; the finishActivity broadcast
     * closes it.
     */
    @Override
    public void registerSuccess(String json) {
        Gson gson = new Gson();
        LoginNoDataBean noDataBean = gson.fromJson(json, LoginNoDataBean.class);
        if (noDataBean.getCode()==200){
            Intent intent = new Intent(RegisterActivity.this, InputInviteCodeActivity.class);
            intent.putExtra("phone", phone);
            intent.putExtra("code", code);
            intent.putExtra("password", register_input_pwd_again.getText().toString());
            intent.putExtra("nickname", register_input_name.getText().toString());
            startActivity(intent);
        }else {
            ToastUtils.showToast(noDataBean.getMsg());
        }
    }

    @Override
    public void registerFailed() {
        ToastUtils.showToast("注册失败，请稍后重试");
    }

    @Override
    public void getCodeSuccess(String json) {
        Gson gson=new Gson();
        CommentResult result=gson.fromJson(json,CommentResult.class);
        // The countdown starts only on a 200 reply, so a refused send leaves the button enabled
        // for a retry.
        if (result.getCode()==200){
            timer.start();
            ToastUtils.showToast("已发送");
        }else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void getCodeFailed() {
        ToastUtils.showToast("获取验证码失败");
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 只注册一次，避免每次回到前台重复注册导致泄漏
        if (mFinsh == null) {
            mFinsh = new FinshReceiver();
            IntentFilter intentFilter = new IntentFilter("finishActivity");
            registerReceiver(mFinsh, intentFilter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to get_code after the screen is gone.
        timer.cancel();
        unregisterReceiver(mFinsh);
    }

    /**
     * Finishes the activity for any broadcast matching the finishActivity filter set up in
     * onStart.
     */
    private class FinshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            RegisterActivity.this.finish();
        }
    }
}
