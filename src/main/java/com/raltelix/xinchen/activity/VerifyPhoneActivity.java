/*
 * Lets the user type a phone number, request a verification code for it, and send the number, code
 * and stored token to UpdatePhonePresenter for checking. The UpdatePhoneView callbacks parse each
 * JSON reply into CommentResult, where code 200 means success. A passing check opens
 * UpdatePhoneActivity with the number. A 60-second countdown locks the get-code button after an
 * accepted send. The confirm button is disabled while a check is pending.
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
import com.raltelix.xinchen.presenter.UpdatePhonePresenter;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.StatusBarUtil;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.UpdatePhoneView;

public class VerifyPhoneActivity extends BaseMvpActivity<UpdatePhonePresenter> implements UpdatePhoneView {

    @BindView(R.id.verify_phone_titleBar)
    EasyTitleBar verify_phone_titleBar;
    @BindView(R.id.verify_get_code)
    TextView verify_get_code;
    /**
     * Editable here; phoneFormat reads its current text on every tap.
     */
    @BindView(R.id.verify_phone)
    EditText verify_phone;
    @BindView(R.id.verify_code)
    EditText verify_code;
    @BindView(R.id.verify_phone_comfire)
    TextView verify_phone_comfire;
    /**
     * Holds the last text read by phoneFormat, used by sendCode, checkPhone and the
     * UpdatePhoneActivity extra.
     */
    String phone;
    FinshReceiver mFinsh;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_verifica_phone);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        ImmersionBar.with(this).statusBarColor(R.color.white).flymeOSStatusBarFontColor(R.color.white).navigationBarEnable(false).init();
        StatusBarUtil.setColor(this, true);
    }

    /**
     * Nothing is prefilled: the number comes only from what the user types.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {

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
    @OnClick({R.id.verify_get_code,R.id.verify_phone_comfire})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.verify_get_code:
                hintKbTwo();
                if (phoneFormat())
                    mvpPresenter.sendCode(this,phone);
                break;
            case R.id.verify_phone_comfire:
                if (phoneFormat()){
                    if (verify_code.getText().toString().equals("")){
                        ToastUtils.showToast("请输入验证码");
                        return;
                    }
                    // Stays disabled until a response arrives; requestSuccess and requestFailed
                    // both turn it back on.
                    verify_phone_comfire.setEnabled(false);
                    // phoneFormat has just refreshed phone, so the number checked is the one
                    // currently typed.
                    mvpPresenter.checkPhone(this, SharedPreferencesManager.getToken(),phone,verify_code.getText().toString());
                }
                break;
        }
    }

    /**
     * Counts down for 60 s in one-second ticks. millisUntilFinished/1000 truncates, so 5,900 ms
     * left shows 5秒; onFinish restores the label and turns the button back on.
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
     * Accepts any 11-character text; an empty field and a wrong length each get their own toast.
     * It also stores the text in phone.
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



    @Override
    protected UpdatePhonePresenter createPresenter() {
        return new UpdatePhonePresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, pending ticks would keep writing to this screen's views after destruction.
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
        // A send that is not code 200 leaves the button clickable and shows the server's message
        // instead.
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
        // Turned back on before parsing, so the button works again whatever the result.
        verify_phone_comfire.setEnabled(true);
        CommentResult result=new Gson().fromJson(json, CommentResult.class);
        if (result.getCode()==200){
            // This screen is not finished here. It stays behind UpdatePhoneActivity until its
            // title-bar button or a "finishActivity" broadcast closes it.
            Intent intent=new Intent(VerifyPhoneActivity.this,UpdatePhoneActivity.class);
            intent.putExtra("phone",phone);
            startActivity(intent);
        }else
            ToastUtils.showToast(result.getMsg());
    }

    @Override
    public void requestFailed() {
        verify_phone_comfire.setEnabled(true);
        ToastUtils.showToast("验证原手机号失败");
    }

    /**
     * Closes the screen on any "finishActivity" broadcast; the intent's contents are ignored.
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
