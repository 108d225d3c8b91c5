/*
 * Follows each successful sign-in path from the login screen to the main screen, then checks the
 * user the main screen loads. The paths are password, SMS code, a WeChat user who already has an
 * account, and a new WeChat identity that must bind a phone. WeChat tests pause the login screen,
 * deliver the authorization and resume it. Binding a new phone then needs an invite code, while
 * binding an already registered phone signs that account in directly.
 */
package com.raltelix.xinchen.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.BindPhoneActivity;
import com.raltelix.xinchen.activity.InputInviteCodeActivity;
import com.raltelix.xinchen.activity.LoginActivity;
import com.raltelix.xinchen.activity.MainActivity;
import com.raltelix.xinchen.bean.MyInfoBean;
import com.raltelix.xinchen.util.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Signing in by password, SMS code or WeChat; a new WeChat user binds a phone. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest extends AuthTestBase {

    /** The shell the finished login opened, once it has read the user's info. */
    private static MyInfoBean.DataBean shellUser(android.app.Activity from) {
        // Takes the main screen the finished flow started, then waits until its myInfoBean field
        // has been filled before reading the user.
        MainActivity main = next(from, MainActivity.class);
        waitUntil(() -> main.myInfoBean != null);
        return main.myInfoBean.getData();
    }

    @Test
    public void logsInWithPhoneAndPassword() {
        LoginActivity login = loginScreen().get();
        type(login, R.id.phone_et, "13800000002");
        type(login, R.id.input_pwd, "123456");
        click(root(login), R.id.btn_tv);
        // Login finishes itself on success, so waiting for that means the answer has arrived.
        waitUntil(login::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals("李娜", shellUser(login).getNickname());
    }

    @Test
    public void logsInWithAnSmsCode() {
        LoginActivity login = loginScreen().get();
        click(root(login), R.id.login_way);
        assertEquals("验证码登录", text(login, R.id.login_title));
        // Code login hides the whole password layout, not just its field.
        assertEquals(View.GONE, login.findViewById(R.id.password_layout).getVisibility());
        askCode(login, R.id.phone_et, "13800000003", R.id.get_code, R.id.input_code);
        // Once a code is sent, the button stays disabled while it counts down.
        assertFalse(login.findViewById(R.id.get_code).isEnabled());
        click(root(login), R.id.btn_tv);
        waitUntil(login::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals("王芳", shellUser(login).getNickname());
    }

    @Test
    public void aWeChatUserWithAnAccountIsSignedIn() {
        ActivityController<LoginActivity> login = loginScreen();
        login.pause();
        // zhangwei's WeChat already belongs to an account, so login finishes without any further
        // screen.
        weChatAuthorizes("zhangwei");
        login.resume();
        waitUntil(login.get()::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals("张伟", shellUser(login.get()).getNickname());
    }

    @Test
    public void aNewWeChatUserBindsANewPhoneAndFinishesWithAnInviteCode() {
        ActivityController<LoginActivity> login = loginScreen();
        login.pause();
        weChatAuthorizes("xiaoming");
        login.resume();
        // xiaoming's WeChat has no account, so login starts the bind-phone screen instead of
        // finishing.
        waitUntil(() -> shadowOf(login.get()).peekNextStartedActivity() != null);
        BindPhoneActivity bind = next(login.get(), BindPhoneActivity.class);
        // The bind screen uses the forget_psd field ids for its phone and code.
        askCode(bind, R.id.forget_psd_phone, "13900000001", R.id.get_code_tv, R.id.forget_psd_code);
        assertEquals("绑定成功", toastAfterClick(bind, R.id.bind));
        InputInviteCodeActivity invite = next(bind, InputInviteCodeActivity.class);
        type(invite, R.id.input_invite_code, "ZW0001");
        click(root(invite), R.id.input_invite_code_comfire);
        waitUntil(invite::isFinishing);
        assertEquals("注册成功", toast());
        // Finishing with the invite code closes the bind and login screens too.
        assertTrue(bind.isFinishing() && login.get().isFinishing());
        MyInfoBean.DataBean me = shellUser(invite);
        // The new account's nickname is built from the WeChat name, pid 1 comes from invite code
        // ZW0001, and is_wx is "1".
        assertEquals("微信用户xiaoming", me.getNickname());
        assertEquals("13900000001", me.getMobile());
        assertEquals(1, me.getPid());
        assertEquals("1", me.getIs_wx());
    }

    @Test
    public void aNewWeChatBoundToARegisteredPhoneSignsThatUserIn() {
        ActivityController<LoginActivity> login = loginScreen();
        login.pause();
        // lina's WeChat has no account yet; binding it to the registered 13800000002 signs in 李娜
        // with is_wx "1", and no invite code is needed.
        weChatAuthorizes("lina");
        login.resume();
        waitUntil(() -> shadowOf(login.get()).peekNextStartedActivity() != null);
        BindPhoneActivity bind = next(login.get(), BindPhoneActivity.class);
        askCode(bind, R.id.forget_psd_phone, "13800000002", R.id.get_code_tv, R.id.forget_psd_code);
        click(root(bind), R.id.bind);
        waitUntil(bind::isFinishing);
        assertTrue(login.get().isFinishing());
        assertFalse(SharedPreferencesManager.getToken().isEmpty());
        MyInfoBean.DataBean me = shellUser(bind);
        assertEquals("李娜", me.getNickname());
        assertEquals("1", me.getIs_wx());
    }
}
