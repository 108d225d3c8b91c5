/*
 * Drives the login screen, which offers phone-plus-password login, phone-plus-SMS-code login and
 * WeChat authorization. Clicks reach OnClick, which validates the input and calls the presenter.
 * The presenter answers through the LoginVew callbacks, which parse the JSON reply with Gson; on
 * code 200 they store the token under "xinchentoken" and open MainActivity. For WeChat, the auth
 * request is sent from here, and each onResume reads the "responseInfo" entry in the "userInfo"
 * preferences, hands it to register and then clears it. A "finishActivity" broadcast receiver,
 * registered in onStart, closes this screen when that broadcast is sent, including by
 * registerSuccess here.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.CommentResult;
import com.raltelix.xinchen.bean.LoginBean;
import com.raltelix.xinchen.bean.RegisterBean;
import com.raltelix.xinchen.bean.WXInfo;
import com.raltelix.xinchen.presenter.LoginPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.LoginVew;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginVew {

    @BindView(R.id.login_titleBar)
    EasyTitleBar login_titleBar;
    // 获取验证码
    @BindView(R.id.get_code)
    TextView get_code;
    // 验证码
    @BindView(R.id.input_code)
    EditText input_code;

    // 密码
    @BindView(R.id.input_pwd)
    EditText input_pwd;
    // 手机号
    @BindView(R.id.phone_et)
    EditText phone_et;
    // 登录标题（验证码登录，密码登录）
    @BindView(R.id.login_title)
    TextView login_title;

    // 密码登录方式
    @BindView(R.id.login_way)
    TextView login_way;
    @BindView(R.id.password_layout)
    LinearLayout password_layout;
    @BindView(R.id.code_layout)
    LinearLayout code_layout;

    /**
     * Created in initWx during bindViews; the WeChat branch of OnClick dereferences it, so it must
     * be set before that button can be handled.
     */
    IWXAPI api;
    // 验证手机正则表达式
    String regex = "^((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(17[013678])|(18[0,5-9]))\\d{8}$";
    // 注册返回的用户信息
    LoginBean bean;
    /**
     * Overwritten by phoneFormat with the current field text on every call.
     */
    private String phone;


    // 微信登录返回的用户信息
    String nickname = "";
    /**
     * Filled by register from the WeChat profile; openid, nickname, headimgurl and sex are
     * forwarded to BindPhoneActivity when wechatLoginSuccess reports flag 1.
     */
    String headimgurl = "";
    int sex = 0;
    String country = "";
    String province = "";
    String city = "";
    String openid = "";

    /**
     * 是否使用手机号（验证码）登录
     */
    private boolean isPhoneLogin = true;
    /**
     * 是否使用手机号（密码）登录
     */
    private boolean isPasswordLogin = true;
    private Gson gson = new Gson();
    /**
     * One shared Intent, retargeted with setClass before each startActivity by the back paths and
     * the register button.
     */
    Intent intent = new Intent();

    /**
     * 微信登录返回的WXInfo
     */
    private WXInfo wxInfo;

    @Override
    protected int getScreenMode() {
        return 3;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Falls back to true when the caller did not put the extra.
        isPhoneLogin = getIntent().getBooleanExtra("isPhoneLogin", true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {
        TextView mTvTitleComplete = new TextView(this);
        mTvTitleComplete.setPadding(15, 0, 15, 0);
        mTvTitleComplete.setText("注册");
        mTvTitleComplete.setTextColor(getResources().getColor(R.color.color_333));
        mTvTitleComplete.setTextSize(15);
        // This text view is the first view added on the right, which setListener looks up as
        // getRightLayout(0) to open RegisterActivity.
        login_titleBar.addRightView(mTvTitleComplete);
        initWx(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 读取微信授权返回的用户信息，用后清空
        SharedPreferences sharedPreferences = getSharedPreferences("userInfo", 0);
        String result = sharedPreferences.getString("responseInfo", "");
        if (!result.isEmpty()) {
            register(result);
            // Clearing after use stops the same WeChat reply from triggering wxLogin again on the
            // next resume.
            sharedPreferences.edit().putString("responseInfo", "").apply();
        }
    }

    @Override
    protected void setListener() {
        login_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // The screen closes in either case; MainActivity is started only when
                // isExsitMianActivity reports it is not already present.
                if (!isExsitMianActivity(MainActivity.class)) {
                    intent.setClass(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            }
        });

        login_titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
            }
        });
    }

    public void initWx(Context mContext) {
        String APP_ID = "YOUR_WX_APP_ID";
        api = WXAPIFactory.createWXAPI(mContext, APP_ID, true);
        api.registerApp(APP_ID);
        IWXAPI mIWXAPI = WXAPIFactory.createWXAPI(mContext, null);
        mIWXAPI.registerApp(APP_ID);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Single dispatcher for every click bound to this activity; each branch validates its own
     * input before calling the presenter.
     */
    @OnClick({R.id.get_code, R.id.login_way, R.id.btn_tv, R.id.forget_password, R.id.wechat_login})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                if (phone_et.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入手机号");
                } else {
                    // phoneFormat requires exactly 11 characters, so "1380013800" (10 characters)
                    // shows a toast and no code request is sent.
                    if (phoneFormat()) {
                        mvpPresenter.sendCode(LoginActivity.this, phone_et.getText().toString());
                    }
                }
                break;
            case R.id.login_way:
                // The flag starts true, so the first tap switches to code login by hiding
                // password_layout and showing code_layout; each later tap flips back.
                if (isPasswordLogin) {
                    isPasswordLogin = false;
                    login_way.setText("密码登录");
                    login_title.setText("验证码登录");
                    password_layout.setVisibility(View.GONE);
                    code_layout.setVisibility(View.VISIBLE);
                } else {
                    isPasswordLogin = true;
                    login_way.setText("验证码登录");
                    login_title.setText("账号密码登录");
                    password_layout.setVisibility(View.VISIBLE);
                    code_layout.setVisibility(View.GONE);
                }
                break;
            case R.id.forget_password:
                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
                break;
            case R.id.btn_tv:    // 登录
                hintKbTwo();
                if (phone_et.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                if (phoneFormat()) {
                    if (isPasswordLogin) {
                        if (input_pwd.getText().toString().equals("")) {
                            ToastUtils.showToast("请输入登录密码");
                            return;
                        }
                        // A 5-character password stops here; a 6-character one passes on to the
                        // request.
                        if (input_pwd.getText().toString().length() < 6) {
                            ToastUtils.showToast("密码长度应大于6位");
                            return;
                        }
                        // The password text is passed through CommonUtil.md5EnCode, and only that
                        // result goes to the presenter.
                        mvpPresenter.passwordLogin(LoginActivity.this, phone_et.getText().toString(), CommonUtil.md5EnCode(input_pwd.getText().toString()));
                    } else {
                        if (input_code.getText().toString().equals("")) {
                            ToastUtils.showToast("请输入验证码");
                            return;
                        }
                        code = input_code.getText().toString();
                        mvpPresenter.codeLogin(LoginActivity.this, phone_et.getText().toString(), input_code.getText().toString());
                    }
                }
                break;
            case R.id.wechat_login:    // 微信登录
                // Without the WeChat client installed, no auth request is sent and only a toast is
                // shown.
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(LoginActivity.this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                } else {
                    // 发送授权登录信息
                    SendAuth.Req req = new SendAuth.Req();
                    // The snsapi_userinfo scope asks WeChat for profile data (nickname, avatar,
                    // sex), which register later reads.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test_neng";
                    // The result does not come back to this method; onResume picks it up from the
                    // "responseInfo" preference.
                    api.sendReq(req);
                }
                break;
            default:
                break;
        }
    }

    /****
     * 验证手机号格式
     */
    public boolean phoneFormat() {
        // Stored before the checks, so the field holds the latest text even when validation fails.
        phone = phone_et.getText().toString();
        if (phone_et.getText().toString().equals("")) {
            ToastUtils.showToast("请输入手机号");
            return false;
        } else if (phone.length() != 11) {
            ToastUtils.showToast("手机号应为11位数");
            return false;
        }
        return true;
    }


    /***
     * 校验验证码
     */
    private String code;


    @Override
    protected void onStart() {
        super.onStart();
        // 关闭界面
        if (mFinsh == null) {
            mFinsh = new FinshReceiver();
            registerReceiver(mFinsh, new IntentFilter("finishActivity"));
        }
    }

    /**
     * 手机登录成功回调
     */
    @Override
    public void loginSuccess(String jsonResult) {
        Logger.e("--手机登录-");
        RegisterBean registerBean = new Gson().fromJson(jsonResult, RegisterBean.class);
        // Only code 200 counts as success; any other code shows the server's msg and leaves the
        // user on this screen.
        if (registerBean.getCode() == 200) {
            ToastUtils.showToast("登录成功");
            // The token saved under "xinchentoken" is the result that login success leaves behind
            // before MainActivity opens.
            SharedPreferencesManager.setValue("xinchentoken", registerBean.getData().getToken());
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            ToastUtils.showToast(registerBean.getMsg());
        }
    }

    /**
     * 手机登录失败回调
     */
    @Override
    public void loginFailed() {
        ToastUtils.showToast("登录失败，请稍后重试");
    }

    /**
     * 获取验证码成功（验证码登录）
     */
    @Override
    public void getCode(String jsonResult) {
        CommentResult commentResult = gson.fromJson(jsonResult, CommentResult.class);
        if (commentResult.getCode() == 200) {
            // The countdown starts only after a 200 reply, so a failed request leaves get_code
            // clickable.
            timer.start();
            ToastUtils.showToast("已发送");
        } else {
            ToastUtils.showToast(commentResult.getMsg());
        }
    }

    /**
     * 获取验证码失败（验证码登录）
     */
    @Override
    public void getCodeFailed() {
        ToastUtils.showToast("获取验证码失败");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The same MainActivity fallback as the title bar's back button, applied after the default
        // back handling.
        if (!isExsitMianActivity(MainActivity.class)) {
            intent.setClass(LoginActivity.this, MainActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 微信登录成功回调
     */
    @Override
    public void wechatLoginSuccess(String jsonResult) {
        Logger.e("--微信登录-");
        RegisterBean wxLoginBean = gson.fromJson(jsonResult, RegisterBean.class);
        if (wxLoginBean.getCode() == 200) {
            // Flag 1 sends the user to BindPhoneActivity with the WeChat profile and keeps this
            // screen open; any other flag logs in directly with the returned token.
            if (wxLoginBean.getData().getFlag() == 1) {
                // 跳转绑定手机号
                Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                intent.putExtra("openId", openid);
                intent.putExtra("nickname", nickname);
                intent.putExtra("avatar", headimgurl);
                intent.putExtra("sex", sex);
                startActivity(intent);
            } else {
                ToastUtils.showToast("登录成功");
                SharedPreferencesManager.setValue("xinchentoken", wxLoginBean.getData().getToken());
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        } else {
            ToastUtils.showToast(wxLoginBean.getMsg());
        }
    }

    /**
     * 微信登录失败回调
     */
    @Override
    public void wechatLoginFailed() {

    }

    /**
     * 注册回调
     */
    @Override
    public void registerSuccess(String jsonResult) {
        Logger.e("--注册-");
        bean = gson.fromJson(jsonResult, LoginBean.class);
        if (bean.getCode() == 200) {
            // A 200 reply without a token still ends in a toast rather than navigation.
            if (bean.getData().getToken() != null) {
                Intent intent = new Intent(LoginActivity.this, InputInviteCodeActivity.class);
                intent.putExtra("token", bean.getData().getToken());
                startActivity(intent);
                // The broadcast closes every screen listening for "finishActivity", this one
                // included through its own receiver; finish is also called directly.
                sendBroadcast(new Intent("finishActivity"));
                finish();
            } else {
                ToastUtils.showToast(bean.getMsg());
            }
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void registerFailed() {
        ToastUtils.showToast("注册失败");
    }


    /**
     * Runs 60 seconds with a tick each second; each tick shows the whole seconds left, e.g. 45000
     * ms shows "45秒", and keeps get_code disabled.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            get_code.setText(millisUntilFinished / 1000 + "秒");
            get_code.setEnabled(false);
        }

        @Override
        public void onFinish() {
            timer.cancel();
            // The text and the enabled state are restored when the countdown ends, allowing a new
            // code request.
            get_code.setText("获取验证码");
            get_code.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops later ticks from writing to get_code after the screen is
        // destroyed.
        unregisterReceiver(mFinsh);
        timer.cancel();
    }


    FinshReceiver mFinsh;

    /**
     * 广播接收器【finishActivity】
     */
    private class FinshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The Context and Intent are ignored; any delivery of the registered action closes the
            // screen.
            finish();
        }
    }

    /***
     * 解析微信用户信息并进行微信登录
     *
     * @param res
     */
    public void register(String res) {
        // A null or empty reply returns without starting a login.
        if ((res == null) || res.equals("")) return;
        // A parse failure is caught and printed, so a malformed reply skips login with no message
        // to the user.
        try {
            wxInfo = gson.fromJson(res, WXInfo.class);
            if (wxInfo != null) {
                nickname = wxInfo.getNickname();
                headimgurl = wxInfo.getHeadimgurl();
                city = wxInfo.getCity();
                province = wxInfo.getProvince();
                country = wxInfo.getCountry();
                openid = wxInfo.getOpenid();
                sex = wxInfo.getSex();
                // Only openid goes to wxLogin; the other profile fields stay in this activity for
                // the BindPhoneActivity path.
                mvpPresenter.wxLogin(LoginActivity.this, openid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
