package com.raltelix.xinchen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltelix.xinchen.activity.AccountSecurityActivity;
import com.raltelix.xinchen.activity.MainActivity;
import com.raltelix.xinchen.activity.SettingActivity;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.code.Code;
import com.raltelix.xinchen.fragment.HomePageFragment;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Starts the backend stand-in for each test and points the app's run-time host settings at it;
 * helpers drive the screens as a user would and wait for the app's requests to answer.
 */
public abstract class JobTestBase {

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(CommonAclient.HOST_KEY, server.baseUrl());
        System.setProperty(WXEntryActivity.WX_HOST_KEY, "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void stopServer() {
        System.clearProperty(CommonAclient.HOST_KEY);
        System.clearProperty(WXEntryActivity.WX_HOST_KEY);
        server.stop();
    }

    /** Stores the token of a seeded user as a finished login would. */
    protected void loggedInAs(String token) {
        SharedPreferencesManager.setValue("xinchentoken", token);
    }

    /** The app started as the seeded user, on the Mine tab once the start's requests have answered and it shows the user. */
    protected MainActivity mineTab(String phone) {
        loggedInAs(server.tokenFor(phone));
        HomePageFragment.unreadMessageCount = -1;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> main.myInfoBean != null && HomePageFragment.unreadMessageCount >= 0);
        click(root(main), R.id.message_layout);
        waitUntil(() -> main.findViewById(R.id.mine_nick) != null && text(main, R.id.mine_nick).length() > 0);
        return main;
    }

    /** Mine tab → 设置. */
    protected SettingActivity settings(String phone) {
        MainActivity main = mineTab(phone);
        click(root(main), R.id.setting);
        return next(main, SettingActivity.class);
    }

    /** Logged in: Mine tab → 设置 → 账户与安全. */
    protected ActivityController<AccountSecurityActivity> accountSecurity(String phone) {
        SettingActivity setting = settings(phone);
        click(root(setting), R.id.setting_account_security);
        return open(setting, AccountSecurityActivity.class);
    }

    /** A form POST to the stand-in server, as another client of it would send; returns the reply. */
    protected String post(String path, String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        try {
            return new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).post(form.build()).build())
                    .execute().body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void waitUntil(Callable<Boolean> condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) return;
                Thread.sleep(10);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity started, as a controller (created, started, resumed; for pause/resume and results). */
    protected static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The next screen the activity started, created and resumed with its intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        return open(from, cls).get();
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        idle();
    }

    /** Clicks the shown view under root whose text (trimmed) is text (buttons without ids). */
    protected static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view " + text, v);
        v.performClick();
        idle();
    }

    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Text of every TextView under the view, one per line. */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The views of the latest dialog, after a frame has laid them out (ButterKnife's click debouncing needs that). */
    protected static View dialog() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d.getWindow().getDecorView();
    }

    /** Types the pay password into the latest dialog's password field. */
    protected static void payPassword(String psd) {
        ((TextView) dialog().findViewById(R.id.passwordEdt)).setText(psd);
        idle();
    }

    /** The rows of a list's BaseQuickAdapter. */
    @SuppressWarnings("unchecked")
    protected static <T> List<T> data(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** Lays the list out at full height so every row is bound; returns the text of all rows. */
    protected static String rows(RecyclerView list) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return texts(list);
    }

    /** The row view at position after a layout pass of the list. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        return h.itemView;
    }

    /**
     * WeChat (the host) answers the app's sign-in request as it does on a phone: the SDK's message channel
     * starts the app's wxapi.WXEntryActivity with the auth response (or a refusal); that screen then runs.
     */
    protected static void weChatAnswers(String code, int errCode) {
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

    protected static void weChatAuthorizes(String code) {
        weChatAnswers(code, BaseResp.ErrCode.ERR_OK);
    }
}
