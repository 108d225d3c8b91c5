/*
 * Shows a phone number passed in by start(), lets the user request a verification code for it and
 * enter that code, then sends the stored token and code to VerifyPassPhonePresenter for checking.
 * The UpdatePhoneView callbacks parse each JSON reply into CommentResult, where code 200 means
 * success. A successful check opens ChangePayPassActivity with the number and closes this screen.
 * A 60-second countdown locks the get-code button after each accepted send. The next button stays
 * disabled while a check is pending.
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
import com.raltelix.xinchen.presenter.VerifyPassPhonePresenter;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.StatusBarUtil;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.UpdatePhoneView;

public class VerifyPhone2Activity extends BaseMvpActivity<VerifyPassPhonePresenter> implements UpdatePhoneView {

    @BindView(R.id.verify_phone_titleBar)
    EasyTitleBar verify_phone_titleBar;
    @BindView(R.id.verify_get_code)
    TextView verify_get_code;
    @BindView(R.id.verify_phone)
    TextView verify_phone;
    @BindView(R.id.verify_code)
    EditText verify_code;
    @BindView(R.id.tv_next)
    TextView tv_next;
    /**
     * Filled from the intent extra, then rewritten by phoneFormat from the displayed text on every
     * tap; it is also the extra handed to ChangePayPassActivity.
     */
    String phone;
    /**
     * Null until the first onStart; onDestroy passes it to unregisterReceiver.
     */
    FinshReceiver mFinsh;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_verifica_phone2);
        // Binding must follow setContentView, because the views are looked up in the decor view
        // that call has just filled.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        ImmersionBar.with(this).statusBarColor(R.color.white).flymeOSStatusBarFontColor(R.color.white).navigationBarEnable(false).init();
        StatusBarUtil.setColor(this, true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Set by start(). Without the extra, getStringExtra gives null and the view shows empty
        // text, which phoneFormat then rejects with the first toast.
        phone = getIntent().getStringExtra("phone");
        verify_phone.setText(phone);
    }

    @Override
    protected void setListener() {
        verify_phone_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @OnClick({R.id.verify_get_code,R.id.tv_next})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.verify_get_code:
                hintKbTwo();
                // phoneFormat validates the number and also refreshes the phone field that
                // sendCode receives.
                if (phoneFormat())
                    mvpPresenter.sendCode(this,phone);
                break;
            case R.id.tv_next:
                if (phoneFormat()){
                    if (verify_code.getText().toString().equals("")){
                        ToastUtils.showToast("请输入验证码");
                        return;
                    }
                    // Disabled before the request so repeated taps cannot send a second check; the
                    // failure branch of requestSuccess and requestFailed turn it back on.
                    tv_next.setEnabled(false);
                    // Only the token and the code are sent here, not the phone number.
                    mvpPresenter.checkPassPhone(this, SharedPreferencesManager.getToken(),verify_code.getText().toString());
                }
                break;
        }
    }

    /**
     * Runs for 60 s with one-second ticks. Each tick shows the whole seconds left, truncated:
     * 42,700 ms left shows 42秒. It keeps the button disabled until onFinish restores the label.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            verify_get_code.setText(millisUntilFinished/1000+"秒");
            verify_get_code.setEnabled(false);
        }

        @Override
        public void onFinish() {
            timer.cancel();
            verify_get_code.setText("获取验证码");
            verify_get_code.setEnabled(true);
        }
    };




    /**
     * Tests only emptiness and length: an empty entry gets the first toast, a 10-character entry
     * gets the length toast, and any 11-character text passes. As a side effect it stores the text
     * in phone.
     */
    public boolean phoneFormat() {
        phone=verify_phone.getText().toString();
        if (verify_phone.getText().toString().equals("")){
            ToastUtils.showToast("请输入手机号");
            return false;
        }else if (phone.length()!=11){
            ToastUtils.showToast("手机号应为11位数");
            return false;
        }else {
            return true;
        }
    }


    /**
     * Entry point for callers; the "phone" extra set here is what processLogic reads.
     */
    public static void start(Context context, String phone) {
        Intent starter = new Intent(context, VerifyPhone2Activity.class);
        starter.putExtra("phone",phone);
        context.startActivity(starter);
    }


    @Override
    protected VerifyPassPhonePresenter createPresenter() {
        return new VerifyPassPhonePresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to this screen's views after it is
        // destroyed.
        timer.cancel();
        unregisterReceiver(mFinsh);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // register only once; onDestroy unregisters this single receiver
        if (mFinsh == null) {
            mFinsh = new FinshReceiver();
            registerReceiver(mFinsh, new IntentFilter("finishActivity"));
        }
    }

    @Override
    public void getCodeSuccess(String json) {
        CommentResult result=new Gson().fromJson(json, CommentResult.class);
        // Only code 200 starts the countdown, so after a rejected send the button stays usable and
        // the server's message is shown.
        if (result.getCode()==200){
            timer.start();
            ToastUtils.showToast("已发送");
        }else
            ToastUtils.showToast(result.getMsg());
    }

    @Override
    public void getCodeFailed() {
        ToastUtils.showToast("获取验证码失败");
    }

    @Override
    public void requestSuccess(String json) {
        CommentResult result=new Gson().fromJson(json, CommentResult.class);
        // The number is forwarded and this screen finishes, so going back from the next screen
        // skips it.
        if (result.getCode()==200){
            Intent intent=new Intent(VerifyPhone2Activity.this,ChangePayPassActivity.class);
            intent.putExtra("phone",phone);
            startActivity(intent);
            finish();
        }else {
            // the check is over: a wrong code may be corrected and sent again
            tv_next.setEnabled(true);
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void requestFailed() {
        tv_next.setEnabled(true);
        ToastUtils.showToast("验证原手机号失败");
    }

    /**
     * Any broadcast with the "finishActivity" action closes this screen, whatever extras it
     * carries.
     */
    private class FinshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent arg1) {
            finish();
        }
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
