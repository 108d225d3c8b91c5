/*
 * Checks the refusals that the sign-in, registration, forgotten-password and phone-change screens
 * rest on. First come the device-side checks, each shown by the toast a click raises as fields are
 * filled one by one in rule order. Then come the refusals the server sends for a wrong password,
 * code, invite code or phone. After each refusal the tests assert that nothing was started, the
 * screen stayed open, its button works again and no token was stored. start opens a screen
 * directly when the path that leads to it is not under test.
 */
package com.raltelix.xinchen.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.ForgetPasswordActivity;
import com.raltelix.xinchen.activity.ForgetPasswordNextActivity;
import com.raltelix.xinchen.activity.InputInviteCodeActivity;
import com.raltelix.xinchen.activity.LoginActivity;
import com.raltelix.xinchen.activity.RegisterActivity;
import com.raltelix.xinchen.activity.UpdatePhoneActivity;
import com.raltelix.xinchen.activity.VerifyPhoneActivity;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The checks and refusals the sign-in, registration, password and phone jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AuthRulesTest extends AuthTestBase {

    /** A code other than the one the stand-in sent to this phone. */
    private String wrongCode(String phone) {
        // Adds one to the last code sent to the phone and wraps at a million, so the result always
        // differs and keeps six digits: 123456 gives 123457, and 999999 gives 000000. A code must
        // already have been asked for this phone; otherwise parseInt gets null and throws.
        return String.format("%06d", (Integer.parseInt(server.lastCode(phone)) + 1) % 1000000);
    }

    /**
     * Builds the activity through setup to the resumed state, with extras given as alternating key
     * and value strings.
     */
    private static <T extends Activity> T start(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // An odd number of extras makes extras[i + 1] go out of bounds on the last key.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void loginChecksPhoneAndPasswordOnTheDeviceFirst() {
        // Each click stops at the first unmet rule, so filling one field at a time walks the rules
        // in order: empty phone, phone not 11 digits, empty password, then a 5-character password.
        LoginActivity login = loginScreen().get();
        assertEquals("请输入手机号", toastAfterClick(login, R.id.btn_tv));
        type(login, R.id.phone_et, "1380000000");
        assertEquals("手机号应为11位数", toastAfterClick(login, R.id.btn_tv));
        type(login, R.id.phone_et, "13800000001");
        assertEquals("请输入登录密码", toastAfterClick(login, R.id.btn_tv));
        type(login, R.id.input_pwd, "12345");
        assertEquals("密码长度应大于6位", toastAfterClick(login, R.id.btn_tv));
        // Code login asks for the code where password login asked for the password. Switching back
        // restores the 账号密码登录 title.
        click(root(login), R.id.login_way);
        assertEquals("请输入验证码", toastAfterClick(login, R.id.btn_tv));
        click(root(login), R.id.login_way);
        assertEquals("账号密码登录", text(login, R.id.login_title));
        // No screen was started and no code was ever asked for this phone, so every refusal above
        // came from the device.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(server.lastCode("13800000001"));
    }

    @Test
    public void theServerRefusesAWrongPasswordCodeOrPhone() {
        LoginActivity login = loginScreen().get();
        type(login, R.id.phone_et, "13800000001");
        // The account's password is 123456, so 654321 passes the device checks and is refused by
        // the server.
        type(login, R.id.input_pwd, "654321");
        assertEquals("密码错误", toastAfterClick(login, R.id.btn_tv));
        type(login, R.id.phone_et, "13900000009");
        assertEquals("该手机号未注册", toastAfterClick(login, R.id.btn_tv));
        click(root(login), R.id.login_way);
        // 23800000001 has 11 digits but is refused with 手机号格式错误 (wrong phone format). The button
        // stays enabled afterwards, so the refusal did not start the countdown.
        type(login, R.id.phone_et, "23800000001");
        assertEquals("手机号格式错误", toastAfterClick(login, R.id.get_code));
        assertTrue(login.findViewById(R.id.get_code).isEnabled());
        askCode(login, R.id.phone_et, "13800000001", R.id.get_code, R.id.input_code);
        // The correct code was sent, but the typed one is off by one, which gets 验证码错误或已过期.
        type(login, R.id.input_code, wrongCode("13800000001"));
        assertEquals("验证码错误或已过期", toastAfterClick(login, R.id.btn_tv));
        assertFalse(login.isFinishing());
        assertEquals("", SharedPreferencesManager.getToken());
    }

    @Test
    public void aRefusedOrFailedWeChatAuthorizationSignsNobodyIn() {
        ActivityController<LoginActivity> login = loginScreen();
        // The test device has no WeChat client, so the WeChat button only raises a toast.
        assertEquals("您的设备未安装微信客户端", toastAfterClick(login.get(), R.id.wechat_login));
        login.pause();
        // The login screen stays paused while answers without a code arrive; user-cancel and
        // auth-denied each raise their own toast at once.
        weChatAnswers(null, BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("取消授权", toast());
        weChatAnswers(null, BaseResp.ErrCode.ERR_AUTH_DENIED);
        assertEquals("微信授权失败", toast());
        // An authorization for an empty user name raises 获取微信信息失败 only after a wait, unlike the
        // two errors above.
        weChatAuthorizes("");
        waitUntil(() -> "获取微信信息失败".equals(toast()));
        login.resume();
        // After resuming, idle the main looper so any pending work runs before checking that no
        // screen was started.
        idle();
        assertNull(shadowOf(login.get()).getNextStartedActivity());
        assertEquals("", SharedPreferencesManager.getToken());
    }

    @Test
    public void registrationChecksEachFieldAndTheServerRefusesAWrongCodeOrInviteCode() {
        RegisterActivity register = start(RegisterActivity.class);
        assertEquals("请输入您的手机号", toastAfterClick(register, R.id.register));
        type(register, R.id.register_input_phone, "13900000004");
        assertEquals("请输入验证码", toastAfterClick(register, R.id.register));
        // On the device only the code's presence is checked here; a real code is asked for once
        // the other fields are valid.
        type(register, R.id.register_input_code, "123456");
        assertEquals("请输入您的登录密码", toastAfterClick(register, R.id.register));
        type(register, R.id.register_input_pwd, "12345");
        // Registration accepts exactly 6 characters (大于等于), so 5 is the shortest refused length;
        // the confirmation field has the same rule.
        assertEquals("密码长度应大于等于6位", toastAfterClick(register, R.id.register));
        type(register, R.id.register_input_pwd, "123456");
        assertEquals("请输入姓名", toastAfterClick(register, R.id.register));
        type(register, R.id.register_input_name, "周杰");
        assertEquals("请输入确认密码", toastAfterClick(register, R.id.register));
        type(register, R.id.register_input_pwd_again, "12345");
        assertEquals("确认密码长度应大于等于6位", toastAfterClick(register, R.id.register));
        type(register, R.id.register_input_pwd_again, "1234567");
        assertEquals("两次密码不一致", toastAfterClick(register, R.id.register));
        type(register, R.id.register_input_pwd_again, "123456");
        // Ask for a code only once every local rule passes, so the wrong code that follows is
        // refused by the server.
        askCode(register, R.id.register_input_phone, "13900000004", R.id.get_code, R.id.register_input_code);
        type(register, R.id.register_input_code, wrongCode("13900000004"));
        assertEquals("验证码错误或已过期", toastAfterClick(register, R.id.register));
        assertNull(shadowOf(register).getNextStartedActivity());

        // With the right code, registration moves on to the invite screen instead of finishing.
        type(register, R.id.register_input_code, server.lastCode("13900000004"));
        click(root(register), R.id.register);
        waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
        InputInviteCodeActivity invite = next(register, InputInviteCodeActivity.class);
        // NOPE00 is not an invite code, so registration stays unfinished: both screens stay open
        // and no token is stored.
        type(invite, R.id.input_invite_code, "NOPE00");
        assertEquals("邀请码不存在", toastAfterClick(invite, R.id.input_invite_code_comfire));
        assertFalse(invite.isFinishing() || register.isFinishing());
        assertEquals("", SharedPreferencesManager.getToken());
    }

    @Test
    public void forgottenPasswordChecksTheNewPasswordAndTheServerRefusesAWrongCode() {
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
        assertEquals("请输入手机号", toastAfterClick(forget, R.id.forget_psd_comfire));
        askCode(forget, R.id.forget_psd_phone, "13800000005", R.id.forget_psd_get_code, R.id.forget_psd_code);
        type(forget, R.id.forget_psd_code, wrongCode("13800000005"));
        assertEquals("验证码错误或已过期", toastAfterClick(forget, R.id.forget_psd_comfire));
        assertNull(shadowOf(forget).getNextStartedActivity());

        // The reset screen receives phone and code as extras. A wrong code lets its own password
        // checks run first, so the server's refusal comes last.
        ForgetPasswordNextActivity reset = start(ForgetPasswordNextActivity.class, "phone", "13800000005", "code", wrongCode("13800000005"));
        assertEquals("请输入新密码", toastAfterClick(reset, R.id.forget_psd_comfire));
        type(reset, R.id.forget_pwd, "12345");
        assertEquals("密码长度应大于等于6位", toastAfterClick(reset, R.id.forget_psd_comfire));
        type(reset, R.id.forget_pwd, "654321");
        assertEquals("请再次输入新密码", toastAfterClick(reset, R.id.forget_psd_comfire));
        type(reset, R.id.forget_pwd_again, "654320");
        assertEquals("两次密码不一致", toastAfterClick(reset, R.id.forget_psd_comfire));
        type(reset, R.id.forget_pwd_again, "654321");
        assertEquals("验证码错误或已过期", toastAfterClick(reset, R.id.forget_psd_comfire));
        assertFalse(reset.isFinishing());
        // The confirm button is enabled again after the refusal, so the user can retry.
        assertTrue(reset.findViewById(R.id.forget_psd_comfire).isEnabled());
    }

    @Test
    public void changingThePhoneRefusesAnotherAccountsPhoneAndLetsTheUserRetry() {
        // Sign in as 13800000002 before opening the verify screen directly.
        loggedInAs(server.tokenFor("13800000002"));
        VerifyPhoneActivity verify = start(VerifyPhoneActivity.class);
        askCode(verify, R.id.verify_phone, "13800000002", R.id.verify_get_code, R.id.verify_code);
        // The code went to 13800000002, but the field is changed to 13800000001, another account's
        // phone, which is refused.
        type(verify, R.id.verify_phone, "13800000001");
        assertEquals("手机号与当前账号不符", toastAfterClick(verify, R.id.verify_phone_comfire));
        assertNull(shadowOf(verify).getNextStartedActivity());
        assertTrue(verify.findViewById(R.id.verify_phone_comfire).isEnabled());
        type(verify, R.id.verify_phone, "13800000002");
        click(root(verify), R.id.verify_phone_comfire);
        waitUntil(() -> shadowOf(verify).peekNextStartedActivity() != null);

        UpdatePhoneActivity update = next(verify, UpdatePhoneActivity.class);
        askCode(update, R.id.update_phone, "13800000003", R.id.update_phone_get_code, R.id.update_phone_code);
        // 13800000003 already belongs to another account, so it cannot be the new phone.
        assertEquals("该手机号已被使用", toastAfterClick(update, R.id.update));
        assertFalse(update.isFinishing());
        assertTrue(update.findViewById(R.id.update).isEnabled());
        // The get-code button counts down after sending. Idling the main looper for 60 seconds
        // ends the countdown, so the button reads 获取验证码 again and askCode's enabled check passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", text(update, R.id.update_phone_get_code));
        askCode(update, R.id.update_phone, "13900000005", R.id.update_phone_get_code, R.id.update_phone_code);
        assertEquals("修改成功", toastAfterClick(update, R.id.update));
        // The new phone is stored under the xinchenuser_mobile key.
        assertEquals("13900000005", SharedPreferencesManager.getValue("xinchenuser_mobile"));
    }
}
