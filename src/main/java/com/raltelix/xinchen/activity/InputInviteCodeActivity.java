/*
 * Final step of registration, where the user enters an invite code. loadViewLayout takes the
 * phone, code, password and third-party profile fields from the launching intent. The confirm
 * button picks either a password registration or a third-party one and hands it to the presenter,
 * which answers through registerSuccess or registerFailed. On success the token is stored and a
 * "finishActivity" broadcast goes to every receiver registered for that action, including this
 * screen's own. MainActivity is started when isExsitMianActivity reports it absent. bindViews
 * turns the agreement text into two links that open AboutUsActivity.
 */
package com.raltelix.xinchen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.InviteUserBean;
import com.raltelix.xinchen.bean.LoginBean;
import com.raltelix.xinchen.customview.ComfireBandDialog;
import com.raltelix.xinchen.presenter.InputInviteCodePresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.RegisterView;

public class InputInviteCodeActivity extends BaseMvpActivity<InputInviteCodePresenter> implements RegisterView, ComfireBandDialog.ComfireBandListener {

    @BindView(R.id.input_invite_code_title)
    EasyTitleBar input_invite_code_title;
    @BindView(R.id.input_invite_code)
    EditText input_invite_code;
    @BindView(R.id.user_protocol)
    TextView user_protocol;

    private String phone;//手机号码
    private String code;//验证码
    private String password;//密码
    /**
     * openId and avatar come only with third-party sign-up. When both are null, the password
     * registration is sent instead.
     */
    private String openId;
    private String avatar;
    private String nickname;
    /**
     * Defaults to 0 when the extra is absent, and is sent to the server as text.
     */
    private int sex;
    ComfireBandDialog dialog;
    InviteUserBean userBean;

    @Override
    protected InputInviteCodePresenter createPresenter() {
        return new InputInviteCodePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        password = getIntent().getStringExtra("password");
        openId = getIntent().getStringExtra("openId");
        avatar = getIntent().getStringExtra("avatar");
        nickname = getIntent().getStringExtra("nickname");
        sex = getIntent().getIntExtra("sex", 0);
        setContentView(R.layout.activity_input_invite_code);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

        // The app name is inserted into the text, so the link positions are found by searching the
        // final string rather than by fixed offsets.
        SpannableStringBuilder builder = new SpannableStringBuilder("登录即代表同意" + getResources().getString(R.string.app_name) + "《用户协议》和《隐私政策》");

        // Opens AboutUsActivity with type "2" and the user agreement title.
        ClickableSpan clickableUserProtocol = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.setClass(InputInviteCodeActivity.this, AboutUsActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in the paint's link color without an underline; the privacy link
                // below does the same.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableLegaltMatter = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.setClass(InputInviteCodeActivity.this, AboutUsActivity.class);
                intent.putExtra("type", "3");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        // 两个链接挂到协议文字上
        String text = builder.toString();
        // The first span runs from "《用户协议》" up to, but not including, "和《隐私政策》". The second runs
        // from "《隐私政策》" to the end. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // out of the link.
        builder.setSpan(clickableUserProtocol, text.indexOf("《用户协议》"), text.indexOf("和《隐私政策》"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableLegaltMatter, text.indexOf("《隐私政策》"), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        user_protocol.setText(builder);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        user_protocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        dialog = new ComfireBandDialog(this, this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the dialog's own layout visible.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    protected void setListener() {
        input_invite_code_title.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.input_invite_code_comfire})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.input_invite_code_comfire:
                // A null password becomes an empty string so md5EnCode always gets a value; the
                // third-party path sends no password at all.
                if (password == null) {
                    password = "";
                }
                // The password path is taken only when both openId and avatar are null. If either
                // is present, the third-party overload is used and sex is sent as text, so 1
                // becomes "1". The invite code is sent as typed, even when empty.
                if (openId == null && avatar == null) {
                    mvpPresenter.register(this, phone, code, CommonUtil.md5EnCode(password), nickname, input_invite_code.getText().toString());
                } else {
                    mvpPresenter.register(this, phone, code, openId, avatar, nickname, String.valueOf(sex), input_invite_code.getText().toString());
                }
                break;
        }
    }


    @Override
    public void comfireBand() {

    }

    FinshReceiver mFinsh;

    @Override
    protected void onStart() {
        super.onStart();
        // register only once; onDestroy unregisters this single receiver
        if (mFinsh == null) {
            mFinsh = new FinshReceiver();
            // The action string must match the one registerSuccess broadcasts, or this screen will
            // not close itself on success.
            IntentFilter intentF = new IntentFilter("finishActivity");//过滤器
            registerReceiver(mFinsh, intentF);
        }
    }

    /**
     * Any "finishActivity" broadcast closes this screen, including the one registerSuccess sends
     * from here.
     */
    private class FinshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    @Override
    public void getCodeSuccess(String result) {

    }

    @Override
    public void getCodeFailed() {

    }

    @Override
    public void registerSuccess(String result) {
        // Only code 200 counts as success; any other code shows the server's msg.
        LoginBean loginBean = new Gson().fromJson(result, LoginBean.class);
        if (loginBean.getCode() == 200) {
            ToastUtils.showToast("注册成功");
            // The token is saved under "xinchentoken" before the broadcast and the switch to
            // MainActivity, so the next screens can read it.
            SharedPreferencesManager.setValue("xinchentoken", loginBean.getData().getToken());
            android.content.Intent intent = new android.content.Intent();
            intent.setAction("finishActivity");
            sendBroadcast(intent); //发送广播
            finish();
            // finish() does not stop this method, so the check and the start of MainActivity still
            // run afterwards.
            if (!isExsitMianActivity(com.raltelix.xinchen.activity.MainActivity.class)) {
                Intent mainIntent = new Intent(this, com.raltelix.xinchen.activity.MainActivity.class);
                startActivity(mainIntent);
            }
        } else {
            ToastUtils.showToast(loginBean.getMsg());
        }

    }

    @Override
    public void registerFailed() {
        // Failures reported by the presenter show only a generic message, with no server detail.
        ToastUtils.showToast("注册失败");
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mFinsh);
    }


}
