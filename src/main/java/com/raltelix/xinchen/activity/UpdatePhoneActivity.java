/*
 * Lets the user replace their phone number. It shows the number passed in the intent and checks
 * the new number typed in. It then asks the presenter either to send a verification code or to
 * submit the number and code with the stored token. A confirmed code send starts a 60-second
 * countdown that locks the code button. A confirmed update saves the new number to shared
 * preferences, closes the screen and broadcasts "finishActivity", which also closes other screens
 * listening for that action. The update button stays disabled from submit until either presenter
 * callback fires.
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

/**
 * 修改手机号界面
 */
public class UpdatePhoneActivity extends BaseMvpActivity<UpdatePhonePresenter> implements UpdatePhoneView {

    /**
     * Written by every phoneFormat call, so sendCode, updatePhone and the saved mobile value all
     * use the field text from the last check, not the text at the time a reply arrives.
     */
    String phone;
    /**
     * Null when the "phone" extra is missing; bindViews then leaves the label with its layout
     * text.
     */
    String originalPhone;
    @BindView(R.id.update_phone_titleBar)
    EasyTitleBar update_phone_titleBar;
    @BindView(R.id.original_phone)
    TextView original_phone;
    @BindView(R.id.update_phone_get_code)
    TextView update_phone_get_code;
    @BindView(R.id.update_phone)
    EditText update_phone;
    @BindView(R.id.update_phone_code)
    EditText update_phone_code;
    @BindView(R.id.update)
    TextView update;
    /**
     * Created and registered only once, in the first onStart, and unregistered in onDestroy.
     */
    FinshReceiver mFinsh;

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {

        // Read before the views are bound because bindViews shows it, and that must run after this
        // method has bound the views.
        originalPhone = getIntent().getStringExtra("phone");
        setContentView(R.layout.activity_update_phone);
        // Fills the @BindView fields and wires both buttons to OnClick through
        // UpdatePhoneActivity_ViewBinding; any code that touches these views must run after this
        // call.
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {
        ImmersionBar.with(this).statusBarColor(R.color.white).flymeOSStatusBarFontColor(R.color.white).navigationBarEnable(false).init();

        StatusBarUtil.setColor(UpdatePhoneActivity.this, true);

        if (originalPhone != null) {
            original_phone.setText(originalPhone);
        }

    }

    @Override
    protected void setListener() {
        update_phone_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });
    }

    /**
     * Both buttons reach this handler through the generated binding's debounced listeners.
     */
    @OnClick({R.id.update_phone_get_code, R.id.update})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.update_phone_get_code:
                hintKbTwo();
                // The code button is not disabled here; only the countdown started in
                // getCodeSuccess locks it.
                if (phoneFormat()) {
                    mvpPresenter.sendCode(this, phone);

                }
                break;
            case R.id.update:
                if (phoneFormat()) {
                    // An empty code is the only rejected case; its length and content are left for
                    // the server to judge.
                    if (update_phone_code.getText().toString().equals("")) {
                        ToastUtils.showToast("请输入验证码");
                        return;
                    }
                    // Disabled before the request and re-enabled by both requestSuccess and
                    // requestFailed, so the update cannot be submitted again while a request is
                    // pending.
                    update.setEnabled(false);
                    mvpPresenter.updatePhone(this, SharedPreferencesManager.getToken(), phone, update_phone_code.getText().toString());

                }
                break;
        }
    }

    /**
     * Copies the field into phone as a side effect, then returns true only for non-empty text of
     * exactly 11 characters. Digits are not checked, so "12345abcdef" passes.
     */
    public boolean phoneFormat() {

        phone = update_phone.getText().toString();


        if (update_phone.getText().toString().equals("")) {
            ToastUtils.showToast("请输入手机号");
            return false;
        }

        if (phone.length() != 11) {
            ToastUtils.showToast("手机号应为11位数");
            return false;
        }

        return true;
    }

    @Override
    protected UpdatePhonePresenter createPresenter() {
        return new UpdatePhonePresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁广播
        unregisterReceiver(mFinsh);
        // Stops further ticks from touching the label after the screen is gone; cancel is harmless
        // on a timer that never started.
        timer.cancel();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 注册广播
        if (mFinsh == null) {
            mFinsh = new FinshReceiver();
            registerReceiver(mFinsh, new IntentFilter("finishActivity"));
        }
    }

    /**
     * Counts 60 s in 1 s ticks. Integer division truncates the seconds, so 45,300 ms left shows
     * "45秒".
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            update_phone_get_code.setText((millisUntilFinished / 1000) + "秒");
            // Set on every tick, and the first tick fires right after start, so the button stays
            // locked for the whole countdown.
            update_phone_get_code.setEnabled(false);
        }

        @Override
        public void onFinish() {
            timer.cancel();
            update_phone_get_code.setText("获取验证码");
            update_phone_get_code.setEnabled(true);

        }
    };

    @Override
    public void getCodeSuccess(String json) {

        CommentResult result = new Gson().fromJson(json, CommentResult.class);
        // Only code 200 counts as success; any other code shows the server's message and leaves
        // the button usable for another try.
        if (result.getCode() == 200) {
            timer.start();
            ToastUtils.showToast("已发送");
        } else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void getCodeFailed() {

        ToastUtils.showToast("获取验证码失败");
    }

    @Override
    public void requestSuccess(String json) {
        // Re-enabled before parsing, so the button works again whether the server accepts or
        // rejects the change.
        update.setEnabled(true);
        CommentResult result = new Gson().fromJson(json, CommentResult.class);

        if (result.getCode() == 200) {
            ToastUtils.showToast("修改成功");
            // Stores the value the last phoneFormat call read, under the key "xinchenuser_mobile".
            SharedPreferencesManager.setValue("xinchenuser_mobile", phone);
            // The broadcast also reaches this activity's own receiver, which is still registered,
            // and closes every other screen listening for "finishActivity", such as
            // VIPAreaActivity.
            finish();
            Intent intent = new Intent();
            intent.setAction("finishActivity");
            sendBroadcast(intent);
        } else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void requestFailed() {
        update.setEnabled(true);

        ToastUtils.showToast("修改手机号失败");
    }

    // 创建BroadcastReceiver
    private class FinshReceiver extends BroadcastReceiver {
        /**
         * Finishes on any intent delivered; the filter limits delivery to the "finishActivity"
         * action.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
