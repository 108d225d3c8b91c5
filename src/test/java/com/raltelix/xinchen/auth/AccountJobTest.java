/*
 * Drives the account-security and settings screens end to end through the shared helpers. Each
 * test opens a signed-in screen for a given phone, clicks through one flow, and then checks both
 * the screen's labels and the server's answer to a direct post. WeChat steps pause the calling
 * screen, deliver an authorization and then resume it, so the result is handled when the screen
 * comes back. The tests depend on each phone's starting state: 13800000001 has both WeChat
 * bindings, and 13800000002 has neither.
 */
package com.raltelix.xinchen.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.AccountSecurityActivity;
import com.raltelix.xinchen.activity.CancelBindWxActivity;
import com.raltelix.xinchen.activity.LoginActivity;
import com.raltelix.xinchen.activity.MainActivity;
import com.raltelix.xinchen.activity.SettingActivity;
import com.raltelix.xinchen.activity.UpdatePhoneActivity;
import com.raltelix.xinchen.activity.VerifyPhoneActivity;
import com.raltelix.xinchen.activity.VerifyPhoneBindWXActivity;
import com.raltelix.xinchen.util.AppValues;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Account security: the phone, WeChat login and payout bindings, and logging out or deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest extends AuthTestBase {

    @Test
    public void showsTheAccountAndChangesThePhone() {
        // Account 13800000001 starts with payout and login both bound, so both labels read 已绑定
        // (bound).
        ActivityController<AccountSecurityActivity> security = accountSecurity("13800000001");
        AccountSecurityActivity sec = security.get();
        assertEquals("13800000001", text(sec, R.id.account_phone));
        assertEquals("已绑定", text(sec, R.id.tv_weixin));
        assertEquals("已绑定", text(sec, R.id.tv_weixin_login));
        click(root(sec), R.id.update_phone);
        VerifyPhoneActivity verify = next(sec, VerifyPhoneActivity.class);
        askCode(verify, R.id.verify_phone, "13800000001", R.id.verify_get_code, R.id.verify_code);
        click(root(verify), R.id.verify_phone_comfire);
        // Confirming sends a request, and the update screen is started only after it answers, so
        // the test waits for the started intent before next takes it.
        waitUntil(() -> shadowOf(verify).peekNextStartedActivity() != null);
        UpdatePhoneActivity update = next(verify, UpdatePhoneActivity.class);
        assertEquals("13800000001", text(update, R.id.original_phone));
        askCode(update, R.id.update_phone, "13900000003", R.id.update_phone_get_code, R.id.update_phone_code);
        assertEquals("修改成功", toastAfterClick(update, R.id.update));
        // A successful change closes both the update screen and the verify screen that opened it.
        assertTrue(update.isFinishing() && verify.isFinishing());
        // The new number is checked only after a pause/resume cycle of the security screen, which
        // is when the label shows it.
        security.pause().resume();
        assertEquals("13900000003", text(sec, R.id.account_phone));
        // Logging in through Auth/mlogin with the new phone and the md5 of 123456 shows that the
        // server moved the account, not just the screen.
        assertTrue(post("Auth/mlogin", "mobile", "13900000003", "password", CommonUtil.md5EnCode("123456")).contains("\"code\":200"));
    }

    @Test
    public void bindsAndUnbindsWeChatLogin() {
        ActivityController<AccountSecurityActivity> security = accountSecurity("13800000002");
        AccountSecurityActivity sec = security.get();
        assertEquals("未绑定", text(sec, R.id.tv_weixin_login));
        click(root(sec), R.id.llo_weixin_login);
        // Pausing before WeChat answers and resuming after mirrors leaving the app for WeChat. The
        // label changes only once the resumed screen has handled the answer, hence the wait.
        security.pause();
        weChatAuthorizes("lina");
        security.resume();
        waitUntil(() -> "已绑定".equals(text(sec, R.id.tv_weixin_login)));
        // AppValues.is_wx is a global flag, set to "1" when login is bound and "0" when it is
        // unbound.
        assertEquals("1", AppValues.is_wx);
        // For openid-lina, Auth/wlogin answers flag 0 while the binding exists and flag 1 after
        // unbinding.
        assertTrue(post("Auth/wlogin", "openid", "openid-lina").contains("\"flag\":0"));

        // A second click on the same row unbinds. clickAndWait holds until the request's loading
        // dialog has closed, so the label is read after the answer.
        clickAndWait(sec, R.id.llo_weixin_login);
        assertEquals("未绑定", text(sec, R.id.tv_weixin_login));
        assertEquals("0", AppValues.is_wx);
        assertTrue(post("Auth/wlogin", "openid", "openid-lina").contains("\"flag\":1"));
    }

    @Test
    public void bindsWeChatPayoutAfterVerifyingThePhone() {
        ActivityController<AccountSecurityActivity> security = accountSecurity("13800000002");
        AccountSecurityActivity sec = security.get();
        assertEquals("未绑定", text(sec, R.id.tv_weixin));
        click(root(sec), R.id.llo_weixin);
        security.pause();
        // open returns a controller rather than the activity, so this screen can also be paused
        // and resumed around the WeChat answer.
        ActivityController<VerifyPhoneBindWXActivity> verify = open(sec, VerifyPhoneBindWXActivity.class);
        askCode(verify.get(), R.id.verify_phone, "13800000002", R.id.verify_get_code, R.id.verify_code);
        clickAndWait(verify.get(), R.id.tv_next);
        verify.pause();
        weChatAuthorizes("lina");
        verify.resume();
        // The verify screen finishes itself once binding succeeds, and only then is its success
        // toast read.
        waitUntil(verify.get()::isFinishing);
        assertEquals("绑定微信成功！", toast());
        security.resume();
        assertEquals("已绑定", text(sec, R.id.tv_weixin));
        // The verified phone is kept in AppValues.with_mobile.
        assertEquals("13800000002", AppValues.with_mobile);
    }

    @Test
    public void unbindsWeChatPayout() {
        ActivityController<AccountSecurityActivity> security = accountSecurity("13800000001");
        AccountSecurityActivity sec = security.get();
        click(root(sec), R.id.llo_weixin);
        security.pause();
        // Because 13800000001 already has payout bound, the row opens the unbind screen, with the
        // account phone filled in and no code needed.
        CancelBindWxActivity cancel = next(sec, CancelBindWxActivity.class);
        assertEquals("13800000001", text(cancel, R.id.verify_phone));
        click(root(cancel), R.id.tv_next);
        waitUntil(cancel::isFinishing);
        assertEquals("解绑微信成功!", toast());
        security.resume();
        assertEquals("未绑定", text(sec, R.id.tv_weixin));
    }

    @Test
    public void logsOutAndTheMineTabAsksForLoginAgain() {
        SettingActivity setting = settings("13800000001");
        click(root(setting), R.id.setting_login_out);
        assertEquals("已退出登录", toast());
        // Logging out leaves the stored token as an empty string, not null.
        assertEquals("", SharedPreferencesManager.getToken());
        assertTrue(setting.isFinishing());
        Intent shell = shadowOf(setting).peekNextStartedActivity();
        // The main screen is started with FLAG_ACTIVITY_CLEAR_TASK, so none of the signed-in stack
        // remains under it.
        assertTrue((shell.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        MainActivity main = next(setting, MainActivity.class);
        // Without a token, tapping the Mine tab opens login.
        click(root(main), R.id.message_layout);
        next(main, LoginActivity.class);
    }

    @Test
    public void deletesTheAccountAndItsTokenStopsWorking() {
        SettingActivity setting = settings("13800000006");
        // Keep the token from before deletion so it can be tried again afterwards.
        String token = SharedPreferencesManager.getToken();
        click(root(setting), R.id.setting_delete_account);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Accept the confirmation dialog by clicking its 确定 (OK) button.
        clickText(confirm.getWindow().getDecorView(), "确定");
        waitUntil(setting::isFinishing);
        assertEquals("注销成功", toast());
        assertEquals("", SharedPreferencesManager.getToken());
        next(setting, MainActivity.class);

        // Restoring the old token and building a fresh main screen makes the app use it again. The
        // 请先登录 (please log in first) toast shows the deleted account's token is refused.
        loggedInAs(token);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> "请先登录".equals(toast()));
    }
}
