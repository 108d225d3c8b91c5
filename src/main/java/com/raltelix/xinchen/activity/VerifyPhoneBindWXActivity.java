/*
 * Runs a two-step screen that verifies a phone number by SMS code and then binds a WeChat account
 * to it. The user requests a code and submits it, and the presenter reports back through the
 * VerfiyBindWXView callbacks. A passed check makes requestSuccess send a WeChat authorization
 * request. The result arrives indirectly, as a broadcast with action "0" that makes LoginReceiver
 * read a JSON string saved in the "userInfo" preferences. register then parses that string and
 * asks the presenter to bind its openid to the typed phone; a successful bind or a
 * "finishActivity" broadcast closes the screen.
 */
package com.raltelix.xinchen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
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
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.BaseBean;
import com.raltelix.xinchen.bean.CommentResult;
import com.raltelix.xinchen.bean.WXInfo;
import com.raltelix.xinchen.presenter.VerifyPassPhoneBindWxPresenter;
import com.raltelix.xinchen.util.AppValues;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.StatusBarUtil;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.VerfiyBindWXView;

public class VerifyPhoneBindWXActivity extends BaseMvpActivity<VerifyPassPhoneBindWxPresenter> implements VerfiyBindWXView {

    @BindView(R.id.verify_phone_titleBar)
    EasyTitleBar verify_phone_titleBar;
    @BindView(R.id.verify_get_code)
    TextView verify_get_code;
    @BindView(R.id.verify_phone)
    EditText verify_phone;
    @BindView(R.id.verify_code)
    EditText verify_code;
    @BindView(R.id.tv_next)
    TextView tv_next;
    /**
     * WeChat SDK handle created by initWx during loadViewLayout; requestSuccess sends the
     * authorization request through it, so it must exist before the code check can return.
     */
    IWXAPI api;
    /**
     * Countdown for the get-code button, 60 s in 1 s steps; only getCodeSuccess starts it, on a
     * 200 reply, and onDestroy cancels it so no tick touches the views after the screen is gone.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: with 42,500 ms left the label shows 42 plus the seconds
            // suffix, and the button is disabled again on every tick.
            verify_get_code.setText(millisUntilFinished / 1000 + "秒");
            verify_get_code.setEnabled(false);
        }

        @Override
        public void onFinish() {
            timer.cancel();
            // Restores the original label and re-enables the button so another code can be
            // requested.
            verify_get_code.setText("获取验证码");
            verify_get_code.setEnabled(true);
        }
    };
    /**
     * Last text read by phoneFormat; it is overwritten on every check, even a failing one, and
     * sendCode sends this value.
     */
    String phone;
    private WXInfo wxInfo;
    FinshReceiver mFinsh;
    private LoginReceiver loginReceiver;
    private BaseBean baseBean;
    private Gson gson=new Gson();
    public static void start(Context context) {
        Intent starter = new Intent(context, VerifyPhoneBindWXActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_verifica_phone_wx);
        ButterKnife.bind(this);
        initWx(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("0");
        loginReceiver = new LoginReceiver();
        registerReceiver(loginReceiver, intentFilter);
    }

    public void initWx(Context context){
        // api is the handle kept for later calls; registerApp links it to the app id before any
        // request is sent through it.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void bindViews() {
        ImmersionBar.with(this).statusBarColor(R.color.white).flymeOSStatusBarFontColor(R.color.white).navigationBarEnable(false).init();
        StatusBarUtil.setColor(this,true);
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

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @OnClick({R.id.verify_get_code, R.id.tv_next})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.verify_get_code:
                hintKbTwo();
                if (phoneFormat()) {
                    mvpPresenter.sendCode(this,phone);
                }
                break;
            case R.id.tv_next:
                if (phoneFormat()) {
                        // The check sends the stored token and the entered code; an empty code
                        // field stops here with a toast and no request.
                        if (verify_code.getText().toString().equals("")) {
                            ToastUtils.showToast("请输入验证码");
                        } else {
                            mvpPresenter.checkPassPhone(this, SharedPreferencesManager.getToken(),verify_code.getText().toString());
                        }
                }
                break;
        }
    }

    /**
     * Accepts any text of exactly 11 characters with no digit check, so "12345678901" passes while
     * a 10-character entry gets the length toast; empty input is caught first and never reaches
     * the length message.
     */
    public boolean phoneFormat() {
        //手机号
        phone = verify_phone.getText().toString();
        if (verify_phone.getText().toString().equals("")) {
            ToastUtils.showToast("请输入手机号");
            return false;
        } else if (phone.length() != 11) {
            ToastUtils.showToast("手机号应为11位数");
            return false;
        }
        return true;
    }


    @Override
    protected VerifyPassPhoneBindWxPresenter createPresenter() {
        return new VerifyPassPhoneBindWxPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        unregisterReceiver(mFinsh);
        unregisterReceiver(loginReceiver);
    }

    /**
     * Null or empty input is ignored, and any parse exception is caught and printed, so a bad
     * payload leaves the screen open with no message. On success the openid is bound with the
     * phone read again from the input field at this moment, not from the phone field.
     */
    public void register( String result){
        if (result != null) {
            if (!result.equals("")) {

                try {
                    wxInfo = gson.fromJson(result, WXInfo.class);
                    if (wxInfo != null) {
                        mvpPresenter.BindWx(mContext, SharedPreferencesManager.getToken(), "2", wxInfo.getOpenid(), verify_phone.getText().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // register only once, onDestroy unregisters this single receiver
        if (mFinsh == null) {
            mFinsh = new FinshReceiver();
            registerReceiver(mFinsh, new IntentFilter("finishActivity"));
        }
    }

    private class FinshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
    private class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent arg1) {
            // Reads the saved response and then writes an empty string back, so a repeated
            // broadcast finds nothing and the same response is bound only once.
            SharedPreferences setting = getSharedPreferences("userInfo", 0);
            String responseInfo = setting.getString("responseInfo", "");
            if (!responseInfo.isEmpty()) {
                register(responseInfo);
                setting.edit().putString("responseInfo","").apply();
            }
        }
    }
    @Override
    public void getCodeSuccess(String data) {
        Gson gson = new Gson();
        CommentResult loginBean = gson.fromJson(data, CommentResult.class);
        if (loginBean.getCode() == 200) {
            timer.start();
            ToastUtils.showToast("已发送");
        } else {
            ToastUtils.showToast(loginBean.getMsg());
        }
    }

    @Override
    public void getCodeFailed() {
        ToastUtils.showToast("获取验证码失败");
    }

    @Override
    public void requestSuccess(String data) {
        // 接口返回码，200-请求成功 其余-请求失败
        Gson gson = new Gson();
        CommentResult loginBean = gson.fromJson(data, CommentResult.class);
        if (loginBean.getCode() == 200) {
            AppValues.bindwx = "0";
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test_neng";
            api.sendReq(req);
        } else {
            ToastUtils.showToast(loginBean.getMsg());
        }
    }

    @Override
    public void requestFailed() {
        ToastUtils.showToast("验证原手机号失败");
    }

    @Override
    public void BindWXSuccess(String data) {
        baseBean = gson.fromJson(data,BaseBean.class);
        if(baseBean.getCode()==200){
            AppValues.is_with_wx = "1";
            AppValues.with_mobile = verify_phone.getText().toString();
            ToastUtils.showToast("绑定微信成功！");
            finish();
        }
    }

    @Override
    public void BindWXFailed() {

    }
}
