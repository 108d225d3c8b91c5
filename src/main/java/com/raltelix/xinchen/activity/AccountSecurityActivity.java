/*
 * Shows the account's phone number and two WeChat binding states, and lets the user change the
 * phone or password or bind and unbind WeChat. The two states come from the shared strings
 * AppValues.is_with_wx and AppValues.is_wx, where "0" shows 未绑定 and "1" shows 已绑定. The `type`
 * field records which row was tapped last, so the presenter callbacks know which label and flag to
 * update. Binding the login row sends a WeChat SendAuth request. Its result arrives as a broadcast
 * with action "1", whose receiver hands the stored response to register, which parses the openid
 * and asks the presenter to bind it.
 */
package com.raltelix.xinchen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.BaseBean;
import com.raltelix.xinchen.bean.WXInfo;
import com.raltelix.xinchen.presenter.BindPresenter;
import com.raltelix.xinchen.util.AppValues;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.BindWXView;

public class AccountSecurityActivity extends BaseMvpActivity<BindPresenter> implements BindWXView {

    /**
     * Created in initWx, which processLogic calls. Both the login-row click handler and
     * CancelBindSuccess call it, so neither may run before processLogic.
     */
    IWXAPI api;

    @BindView(R.id.privacy_permission_titleBar)
    EasyTitleBar privacy_permission_titleBar;
    @BindView(R.id.update_phone)
    LinearLayout update_phone;
    @BindView(R.id.account_phone)
    TextView account_phone;
    @BindView(R.id.llo_weixin)
    LinearLayout llo_weixin;
    @BindView(R.id.tv_weixin)
    TextView tv_weixin;
    @BindView(R.id.llo_weixin_login)
    LinearLayout llo_weixin_login;
    @BindView(R.id.tv_weixin_login)
    TextView tv_weixin_login;
    @BindView(R.id.change_pass)
    LinearLayout change_pass;
    @BindView(R.id.tv_change_pass)
    TextView tv_change_pass;

    /**
     * "1" means the login row (tv_weixin_login, AppValues.is_wx) and "2" means the other row
     * (tv_weixin, AppValues.is_with_wx). While it is still "", the bind and cancel callbacks
     * update neither label nor flag.
     */
    private String type = "";
    private BaseBean baseBean;
    private WXInfo wxInfo;
    private Gson gson = new Gson();

    private LoginReceiver loginReceiver;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_account_security);
        ButterKnife.bind(this);
        // A receiver for action "1" is registered here, once per creation, and unregistered in
        // onDestroy. The two calls must stay paired, because unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("1");
        loginReceiver = new LoginReceiver();
        registerReceiver(loginReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(loginReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The + "" turns whatever getValue returns into a String, so a null value would appear as
        // the text null.
        account_phone.setText(SharedPreferencesManager.getValue("xinchenuser_mobile")+"");
        // This row is re-read on every resume so that a change to AppValues.is_with_wx made while
        // the screen was hidden shows on return. Any value other than "0" or "1" leaves the label
        // unchanged. The login row is set only in processLogic.
        if(AppValues.is_with_wx.equals("0"))
        {
            tv_weixin.setText("未绑定");
        }else if(AppValues.is_with_wx.equals("1"))
        {
            tv_weixin.setText("已绑定");
        }

    }

    private class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the response stored under "responseInfo" in the private "userInfo"
            // preferences. An empty value means there is nothing to bind.
            SharedPreferences preferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            String responseInfo = preferences.getString("responseInfo", "");
            if(!responseInfo.isEmpty()){
                register(responseInfo);
                // Clearing the stored response after use stops a later broadcast from binding the
                // same response a second time.
                preferences.edit().putString("responseInfo", "").apply();
            }
        }
    }

    public void initWx(Context context) {
        //初始化
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        //将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID");

        IWXAPI api1 = WXAPIFactory.createWXAPI(context, null);
        api1.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    protected BindPresenter createPresenter() {
        return new BindPresenter(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        initWx(this);
        if(AppValues.is_with_wx.equals("0"))
        {
            tv_weixin.setText("未绑定");
        }else if(AppValues.is_with_wx.equals("1"))
        {
            tv_weixin.setText("已绑定");
        }

        if(AppValues.is_wx.equals("0"))
        {
            tv_weixin_login.setText("未绑定");
        }else if(AppValues.is_wx.equals("1"))
        {
            tv_weixin_login.setText("已绑定");
        }
    }

    @Override
    protected void setListener() {
        privacy_permission_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        update_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountSecurityActivity.this, VerifyPhoneActivity.class);
                startActivity(intent);
            }
        });
        // type is set before branching so that later presenter callbacks update this row. Both
        // branches open another screen rather than calling the presenter here.
        llo_weixin.setOnClickListener(v -> {
            type = "2";
           if(AppValues.is_with_wx.equals("0"))
            {
                VerifyPhoneBindWXActivity.start(this);
            }else if(AppValues.is_with_wx.equals("1"))
            {
                CancelBindWxActivity.start(this);
            }
        });


        // When not bound, this flags AppValues.bindwx as "1" and sends an auth request with scope
        // snsapi_userinfo; the reply comes back through LoginReceiver. When bound, it asks the
        // presenter to cancel with type "1".
        llo_weixin_login.setOnClickListener(v -> {
            type = "1";
            if (AppValues.is_wx.equals("0")) {
                AppValues.bindwx = "1";
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test_neng";
                api.registerApp("YOUR_WX_APP_ID");
                api.sendReq(req);
            } else if (AppValues.is_wx.equals("1")) {
                mvpPresenter.CancelBindWx(mContext, SharedPreferencesManager.getToken(), type);
            }
        });
                change_pass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VerifyPhone2Activity.start(AccountSecurityActivity.this, SharedPreferencesManager.getValue("xinchenuser_mobile"));
                    }
                });
    }
    //执行微信登录后的回调
    public void register(String s) {
        // Null or empty input is ignored. If parsing fails, the exception is printed and
        // swallowed, so no bind request is sent and the user sees no message.
        if (s != null && !s.equals("")) {
            try {
                wxInfo = gson.fromJson(s, WXInfo.class);
                if (wxInfo != null) {
                    mvpPresenter.BindWx(mContext, SharedPreferencesManager.getToken(), type, wxInfo.getOpenid());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void BindWXSuccess(String json) {
        // Code 200 marks the row chosen by type as bound and sets its flag to "1". Any other code
        // shows the server's message, and the labels stay as they were.
        baseBean = gson.fromJson(json, BaseBean.class);
        if (baseBean.getCode() == 200) {
            if (type.equals("1")) {
                tv_weixin_login.setText("已绑定");
                AppValues.is_wx = "1";
            } else if (type.equals("2")) {
                tv_weixin.setText("已绑定");
                AppValues.is_with_wx = "1";
            }
        }else
        {
            ToastUtils.showToast(baseBean.getMsg());
        }


    }

    @Override
    public void BindWXFailed() {

    }

    @Override
    public void CancelBindSuccess(String json) {
        baseBean = gson.fromJson(json, BaseBean.class);
        // On code 200 the row chosen by type is marked unbound and its flag reset to "0". After
        // that, api is unregistered whichever row was cancelled. Other codes are silently ignored.
        if (baseBean.getCode() == 200) {
            if (type.equals("1")) {
                tv_weixin_login.setText("未绑定");
                AppValues.is_wx = "0";
            } else if (type.equals("2")) {
                tv_weixin.setText("未绑定");
                AppValues.is_with_wx = "0";
            }

            api.unregisterApp();
        }
    }

    @Override
    public void CancelBindFailed() {

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
