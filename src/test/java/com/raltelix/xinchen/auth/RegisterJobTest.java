/*
 * Covers registration from the login screen through to the invite code, resetting a forgotten
 * password and then logging in with it, and the registration notice shown on a first start. Flows
 * are driven by clicks and by waiting for started screens. Results are checked both on the user
 * the main screen loads and with direct posts to Auth/mlogin. firstStart rebuilds the main screen
 * with the isFirst extra, and notice finds the notice dialog that start showed.
 */
package com.raltelix.xinchen.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.AboutUsActivity;
import com.raltelix.xinchen.activity.ForgetPasswordActivity;
import com.raltelix.xinchen.activity.ForgetPasswordNextActivity;
import com.raltelix.xinchen.activity.InputInviteCodeActivity;
import com.raltelix.xinchen.activity.LoginActivity;
import com.raltelix.xinchen.activity.MainActivity;
import com.raltelix.xinchen.activity.RegisterActivity;
import com.raltelix.xinchen.customview.RegisterNoticeDialog;
import com.raltelix.xinchen.util.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Registering by phone and finishing with an invite code, the forgotten password, and the registration notice. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest extends AuthTestBase {

    @Test
    public void registersWithPhoneCodePasswordAndNameThenAnInviteCode() {
        LoginActivity login = loginScreen().get();
        ((EasyTitleBar) login.findViewById(R.id.login_titleBar)).getRightLayout(0).performClick();
        // The first right-hand item of the login title bar opens registration.
        RegisterActivity register = next(login, RegisterActivity.class);
        askCode(register, R.id.register_input_phone, "13900000002", R.id.get_code, R.id.register_input_code);
        type(register, R.id.register_input_name, "孙明");
        type(register, R.id.register_input_pwd, "abc12345");
        type(register, R.id.register_input_pwd_again, "abc12345");
        click(root(register), R.id.register);
        waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
        InputInviteCodeActivity invite = next(register, InputInviteCodeActivity.class);
        // Invite code LN0002 makes the new user's pid 2.
        type(invite, R.id.input_invite_code, "LN0002");
        click(root(invite), R.id.input_invite_code_comfire);
        waitUntil(invite::isFinishing);
        assertEquals("注册成功", toast());
        // Finishing registration closes the register and login screens as well as the invite
        // screen.
        assertTrue(register.isFinishing() && login.isFinishing());
        MainActivity main = next(invite, MainActivity.class);
        waitUntil(() -> main.myInfoBean != null);
        assertEquals("孙明", main.myInfoBean.getData().getNickname());
        assertEquals(2, main.myInfoBean.getData().getPid());
        // the password typed twice is the one that signs in
        assertTrue(post("Auth/mlogin", "mobile", "13900000002", "password", CommonUtil.md5EnCode("abc12345")).contains("\"code\":200"));
    }

    @Test
    public void resetsAForgottenPasswordAndLogsInWithIt() {
        LoginActivity login = loginScreen().get();
        click(root(login), R.id.forget_password);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        askCode(forget, R.id.forget_psd_phone, "13800000004", R.id.forget_psd_get_code, R.id.forget_psd_code);
        click(root(forget), R.id.forget_psd_comfire);
        waitUntil(() -> shadowOf(forget).peekNextStartedActivity() != null);
        ForgetPasswordNextActivity reset = next(forget, ForgetPasswordNextActivity.class);
        type(reset, R.id.forget_pwd, "newpass8");
        type(reset, R.id.forget_pwd_again, "newpass8");
        click(root(reset), R.id.forget_psd_comfire);
        waitUntil(reset::isFinishing);
        assertEquals("密码重置成功", toast());
        // The reset also finishes the forgotten-password screen, returning to the still-open login
        // screen.
        assertTrue(forget.isFinishing());

        type(login, R.id.phone_et, "13800000004");
        type(login, R.id.input_pwd, "123456");
        // After the reset, the old password 123456 is refused and only newpass8 signs in.
        assertEquals("密码错误", toastAfterClick(login, R.id.btn_tv));
        type(login, R.id.input_pwd, "newpass8");
        click(root(login), R.id.btn_tv);
        waitUntil(login::isFinishing);
        assertEquals("登录成功", toast());
    }

    private static MainActivity firstStart() {
        // The isFirst extra set to true makes the main screen show the registration notice.
        Intent first = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("isFirst", true);
        return Robolectric.buildActivity(MainActivity.class, first).setup().get();
    }

    private static Dialog notice() {
        Dialog found = null;
        // Keeps the last RegisterNoticeDialog among every dialog shown so far, so a second first
        // start returns its own new notice rather than the earlier one.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof RegisterNoticeDialog) found = d;
        assertNotNull("no notice shown", found);
        return found;
    }

    @Test
    public void theNoticeOnFirstStartLinksTheAgreementsAndAsksToAgree() {
        MainActivity main = firstStart();
        Dialog notice = notice();
        assertTrue(notice.isShowing());
        TextView links = notice.findViewById(R.id.user_protocol);
        // The spans are in text order: the first is 《用户服务协议》 (user agreement), the second the
        // privacy policy.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        assertEquals("《用户服务协议》", links.getText().subSequence(((Spanned) links.getText()).getSpanStart(spans[0]),
                ((Spanned) links.getText()).getSpanEnd(spans[0])).toString());
        // Each span opens AboutUsActivity from the main screen. Its text is loaded later, so the
        // test waits for the expected words.
        spans[0].onClick(links);
        AboutUsActivity agreement = next(main, AboutUsActivity.class);
        waitUntil(() -> text(agreement, R.id.about_us_content).contains("注册即表示您同意"));
        spans[1].onClick(links);
        AboutUsActivity privacy = next(main, AboutUsActivity.class);
        waitUntil(() -> text(privacy, R.id.about_us_content).contains("个人信息"));
        // Agreeing closes the notice and leaves the main screen running.
        click(notice.getWindow().getDecorView(), R.id.argee_regsiter);
        assertFalse(notice.isShowing());
        assertFalse(main.isFinishing());

        MainActivity again = firstStart();
        Dialog second = notice();
        // Refusing closes the notice and finishes the main screen.
        click(second.getWindow().getDecorView(), R.id.dont_argee_regsiter);
        assertFalse(second.isShowing());
        assertTrue(again.isFinishing());
    }
}
