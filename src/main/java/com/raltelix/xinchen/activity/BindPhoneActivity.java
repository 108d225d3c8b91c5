/*
 * Collects a phone number and SMS verification code and asks the presenter to bind them to the
 * openId passed in the launching Intent. Both sending a code and binding run phoneFormat first,
 * which also stores the typed number in phone. The presenter answers through
 * getCodeSuccess/getCodeFailed and bindPhoneSuccess/bindPhoneFailed, and each reply is parsed with
 * Gson. A successful send starts the 60-second resend timer. A successful bind either forwards the
 * user's details to InputInviteCodeActivity or, for code 202, saves the returned token, broadcasts
 * "finishActivity" and opens MainActivity when needed, and a receiver for that same broadcast
 * closes this screen.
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
import com.raltelix.xinchen.bean.LoginBean;
import com.raltelix.xinchen.bean.LoginNoDataBean;
import com.raltelix.xinchen.presenter.BindPhonePresenter;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.StatusBarUtil;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.BindPhoneVew;

public class BindPhoneActivity extends BaseMvpActivity<BindPhonePresenter> implements BindPhoneVew {


    @BindView(R.id.forget_password_titleBar)
    EasyTitleBar forget_password_titleBar;
    @BindView(R.id.get_code_tv)
    TextView get_code_tv;
    @BindView(R.id.forget_psd_phone)
    EditText forget_psd_phone;
    @BindView(R.id.forget_psd_code)
    EditText forget_psd_code;
    @BindView(R.id.bind)
    TextView bind;


    /**
     * Overwritten by phoneFormat on every validation, so it holds the number that was in the field
     * when the last request went out; bindPhoneSuccess forwards this value.
     */
    String phone;// 手机号码


    /**
     * Counts down 60 seconds in 1-second ticks, showing the remaining whole seconds on the
     * get-code button and keeping it disabled; e.g. a tick at 42300 ms left shows "42秒" through
     * integer division. It is started only by a send-code reply with code 200 and cancelled in
     * onDestroy, so no tick touches views after the screen is gone.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

            get_code_tv.setText((millisUntilFinished / 1000) + "秒");
            get_code_tv.setEnabled(false);

        }

        @Override
        public void onFinish() {
            timer.cancel();
            get_code_tv.setText("获取验证码");
            // Re-enables the button so a new code can be requested once the countdown ends.
            get_code_tv.setEnabled(true);
        }
    };


    private boolean isUpdatePhone;// 是否是换绑手机号
    private String openId;
    String nickname;// 昵称
    String avatar;// 头像
    int sex;

    @Override
    protected void loadViewLayout() {

        // Every extra is read before setContentView; missing extras fall back to false, null and 0
        // respectively.
        isUpdatePhone = getIntent().getBooleanExtra("isUpdatePhone", false);
        openId = getIntent().getStringExtra("openId");
        nickname = getIntent().getStringExtra("nickname");
        avatar = getIntent().getStringExtra("avatar");
        sex = getIntent().getIntExtra("sex",0);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);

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

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @OnClick({ R.id.get_code_tv, R.id.bind})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.get_code_tv:
                // 发送验证码
                hintKbTwo();

                // Validation both checks and refreshes phone, so the code is requested for the
                // number currently in the field.
                if (phoneFormat()) {
                    mvpPresenter.sendCode(BindPhoneActivity.this, phone);
                }
                break;
            case R.id.bind:

                if (phoneFormat()) {
                    if (forget_psd_code.getText().toString().equals("")) {

                        ToastUtils.showToast("请输入验证码");

                        return;
                    } else {

                        // Stays disabled until the presenter calls bindPhoneSuccess or
                        // bindPhoneFailed, which both re-enable it, so repeated taps cannot send
                        // overlapping bind requests.
                        bind.setEnabled(false);
                        mvpPresenter.bindPhone(BindPhoneActivity.this, openId, phone, forget_psd_code.getText().toString());

                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Returns true only for a non-empty input of exactly 11 characters; it does not check that
     * they are digits, so "1234567890a" passes. Each failing case shows its own toast, and phone
     * is overwritten with the field text even when validation fails.
     */
    public boolean phoneFormat() {
        phone = forget_psd_phone.getText().toString();
        if (forget_psd_phone.getText().toString().equals("")) {

            ToastUtils.showToast("请输入手机号");

            return false;
        } else if (phone.length() != 11) {

            ToastUtils.showToast("手机号应为11位数");

            return false;
        }
        return true;
    }

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(BindPhoneActivity.this);
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
        unregisterReceiver(mFinsh);
    }

    @Override
    public void getCodeSuccess(String data) {
        // Any code other than 200 shows the server message and leaves the timer stopped, so the
        // button stays usable.
        CommentResult commentResult = new Gson().fromJson(data, CommentResult.class);
        if (commentResult.getCode() == 200) {
            timer.start();
            ToastUtils.showToast("已发送");
        } else {
            ToastUtils.showToast(commentResult.getMsg());
        }
    }

    @Override
    public void getCodeFailed() {
        ToastUtils.showToast("获取验证码失败");
    }

    @Override
    public void bindPhoneSuccess(String data) {

        bind.setEnabled(true);
        // The reply shape is chosen by a plain substring test: a body containing "token" anywhere
        // is parsed as LoginBean, otherwise as LoginNoDataBean.
        if (!data.contains("token")) {
            LoginNoDataBean loginNoDataBean = new Gson().fromJson(data, LoginNoDataBean.class);

            if (loginNoDataBean.getCode() == 200) {

                ToastUtils.showToast("绑定成功");
                // The verification code is read from the field again here, so it is whatever the
                // field holds when the reply arrives.
                Intent intent = new Intent(this, InputInviteCodeActivity.class);
                intent.putExtra("phone",phone);
                intent.putExtra("code",forget_psd_code.getText().toString());
                intent.putExtra("openId",openId);
                intent.putExtra("nickname",nickname);
                intent.putExtra("avatar",avatar);
                intent.putExtra("sex",sex);

                startActivity(intent);
            }
        } else {
            LoginBean loginBean = new Gson().fromJson(data, LoginBean.class);

            if (loginBean.getCode() == 200) {

                ToastUtils.showToast("绑定成功");
                Intent intent = new Intent(this, InputInviteCodeActivity.class);
                intent.putExtra("phone",phone);
                intent.putExtra("code",forget_psd_code.getText().toString());
                intent.putExtra("openId",openId);
                intent.putExtra("nickname",nickname);
                intent.putExtra("avatar",avatar);
                intent.putExtra("sex",sex);

                startActivity(intent);

            } else if (loginBean.getCode() == 202) {

                // The token is stored under "xinchentoken" before the broadcast; every registered
                // FinshReceiver, this activity's own included, then finishes its activity, and
                // this one also finishes itself directly.
                SharedPreferencesManager.setValue("xinchentoken", loginBean.getData().getToken());
                Intent intent = new Intent();
                intent.setAction("finishActivity");
                sendBroadcast(intent);
                BindPhoneActivity.this.finish();
                // MainActivity is started only when isExsitMianActivity returns false for it.
                if (!isExsitMianActivity(MainActivity.class)) {
                    Intent intent1 = new Intent(BindPhoneActivity.this, MainActivity.class);
                    startActivity(intent1);
                }

            } else {
                ToastUtils.showToast(loginBean.getMsg());
            }
        }
    }

    @Override
    public void bindPhoneFailed() {
        bind.setEnabled(true);
        ToastUtils.showToast("绑定手机号失败");
    }

    /**
     * Receives the "finishActivity" broadcast, including the one this screen sends on bind code
     * 202, and closes this activity.
     */
    FinshReceiver mFinsh;

    @Override
    protected void onStart() {
        super.onStart();
        // register only once; it is unregistered in onDestroy
        if (mFinsh == null) {
            mFinsh = new FinshReceiver();
            registerReceiver(mFinsh, new IntentFilter("finishActivity"));
        }
    }

    private class FinshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BindPhoneActivity.this.finish();
        }
    }
}
