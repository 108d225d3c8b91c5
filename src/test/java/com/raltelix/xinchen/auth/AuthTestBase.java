package com.raltelix.xinchen.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltelix.xinchen.JobTestBase;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.AccountSecurityActivity;
import com.raltelix.xinchen.activity.LoginActivity;
import com.raltelix.xinchen.activity.MainActivity;
import com.raltelix.xinchen.activity.SettingActivity;
import com.raltelix.xinchen.code.Code;
import com.raltelix.xinchen.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Shared steps of the sign-in jobs: reach the screens, type, ask for SMS codes, play WeChat's part. */
abstract class AuthTestBase extends JobTestBase {

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks and waits for the next toast; returns its text. */
    static String toastAfterClick(Activity a, int id) {
        int n = ShadowToast.shownToastCount();
        click(root(a), id);
        waitUntil(() -> ShadowToast.shownToastCount() > n);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks and waits until the request it sends has answered (its loading dialog is gone). */
    static void clickAndWait(Activity a, int id) {
        click(root(a), id);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
    }

    /** A form POST to the stand-in server, as another client of it would send; returns the reply. */
    String post(String path, String... kv) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        return new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).post(form.build()).build())
                .execute().body().string();
    }

    /** Types the phone, asks for a code and types the code the stand-in sent to it. */
    void askCode(Activity a, int phoneId, String phone, int buttonId, int codeId) {
        type(a, phoneId, phone);
        assertTrue("code button still counting down", a.findViewById(buttonId).isEnabled());
        assertEquals("已发送", toastAfterClick(a, buttonId));
        String code = server.lastCode(phone);
        assertNotNull(code);
        type(a, codeId, code);
    }

    /** The screen the activity started, as a controller (created, started, resumed). */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The shell without a token: the Mine tab opens the login screen. */
    static ActivityController<LoginActivity> loginScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(root(main), R.id.message_layout);
        return open(main, LoginActivity.class);
    }

    /** Logged in: Mine tab → 设置 → 账户与安全. */
    ActivityController<AccountSecurityActivity> accountSecurity(String phone) {
        loggedInAs(server.tokenFor(phone));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> main.myInfoBean != null);
        click(root(main), R.id.message_layout);
        click(root(main), R.id.setting);
        SettingActivity setting = next(main, SettingActivity.class);
        click(root(setting), R.id.setting_account_security);
        return open(setting, AccountSecurityActivity.class);
    }

    /**
     * WeChat (the host) answers the app's sign-in request as it does on a phone: the SDK's message channel
     * starts the app's wxapi.WXEntryActivity with the auth response (or a refusal); that screen then runs.
     */
    static void weChatAnswers(String code, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test_neng";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=" + Code.WX_APP_ID;
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        waitUntil(entry::isFinishing);
        idle();
    }

    static void weChatAuthorizes(String code) {
        weChatAnswers(code, BaseResp.ErrCode.ERR_OK);
    }

    /** Clicks the view showing this text (dialog buttons without ids). */
    static void clickText(View v, String text) {
        View hit = find(v, text);
        assertNotNull("no view " + text, hit);
        hit.performClick();
        idle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
