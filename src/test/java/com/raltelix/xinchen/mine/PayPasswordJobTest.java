/*
 * Walks the pay-password change from account security through VerifyPhone2Activity, which needs
 * the SMS code the test server recorded, to ChangePayPassActivity. The change is then proven on
 * the server by calling the transfer endpoint with the old and the new code. The second test
 * checks each refusal in turn: a short phone number, an empty code, a wrong code, mismatched
 * passwords and a password that is not six digits. After each refusal the screen must stay open
 * and usable.
 */
package com.raltelix.xinchen.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.raltelix.xinchen.JobTestBase;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.AccountSecurityActivity;
import com.raltelix.xinchen.activity.ChangePayPassActivity;
import com.raltelix.xinchen.activity.VerifyPhone2Activity;
import com.raltelix.xinchen.util.AppValues;
import com.raltelix.xinchen.util.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Verify the phone, then set the pay password. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordJobTest extends JobTestBase {

    /** Asks for the SMS code and types the one the phone received. */
    private void typeTheSmsCode(VerifyPhone2Activity verify, String phone) {
        click(root(verify), R.id.verify_get_code);
        // lastCode is read only after the sent toast appears, since the server has a code to
        // return only once it has handled the request.
        waitUntil(() -> "已发送".equals(toast()));
        type(verify, R.id.verify_code, server.lastCode(phone));
    }

    private static void typePassword(ChangePayPassActivity change, String first, String again) {
        type(change, R.id.et_pass, first);
        type(change, R.id.et_pass_again, again);
        click(root(change), R.id.tv_done);
    }

    @Test
    public void changesThePayPasswordAfterVerifyingThePhone() {
        AccountSecurityActivity security = accountSecurity("13800000001").get();
        // The token is captured now so the transfer posts at the end act as the same user.
        String token = SharedPreferencesManager.getToken();
        click(root(security), R.id.change_pass);
        VerifyPhone2Activity verify = next(security, VerifyPhone2Activity.class);
        assertEquals("13800000001", text(verify, R.id.verify_phone));
        typeTheSmsCode(verify, "13800000001");
        click(root(verify), R.id.tv_next);
        // The verify screen finishes only after the server accepts the code, and only then is the
        // password screen opened.
        waitUntil(verify::isFinishing);
        ChangePayPassActivity change = next(verify, ChangePayPassActivity.class);
        typePassword(change, "654321", "654321");
        waitUntil(change::isFinishing);
        assertEquals("修改成功", toast());
        // The static flag reads "1" after a successful change.
        assertEquals("1", AppValues.is_code);

        String transfer = "user/balance_transfer";
        // The old code 123456 is now rejected and the new one returns code 200, so the server and
        // not just the screen holds the change.
        assertTrue(post(transfer, "token", token, "money", "1", "user_id", "2", "user_phone", "13800000002", "pay_code", "123456").contains("支付密码错误"));
        assertTrue(post(transfer, "token", token, "money", "1", "user_id", "2", "user_phone", "13800000002", "pay_code", "654321").contains("\"code\":200"));
    }

    @Test
    public void missingOrWrongCodesAndMalformedPasswordsAreRefused() {
        loggedInAs(server.tokenFor("13800000002"));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VerifyPhone2Activity.class);
        VerifyPhone2Activity shortPhone = Robolectric.buildActivity(VerifyPhone2Activity.class,
                new Intent(start).putExtra("phone", "1380000000")).setup().get();
        click(root(shortPhone), R.id.verify_get_code);
        assertEquals("手机号应为11位数", toast());

        VerifyPhone2Activity verify = Robolectric.buildActivity(VerifyPhone2Activity.class,
                start.putExtra("phone", "13800000002")).setup().get();
        click(root(verify), R.id.tv_next);
        // An empty code is refused locally, so no wait is needed.
        assertEquals("请输入验证码", toast());
        // a wrong code: the server answers 400, the screen stays and the button may be pressed again
        type(verify, R.id.verify_code, "000000");
        click(root(verify), R.id.tv_next);
        waitUntil(() -> "验证码错误或已过期".equals(toast()));
        // After the server's 400 the next button is enabled again, which allows the retry below.
        assertTrue(verify.findViewById(R.id.tv_next).isEnabled());
        assertFalse(verify.isFinishing());

        typeTheSmsCode(verify, "13800000002");
        click(root(verify), R.id.tv_next);
        waitUntil(verify::isFinishing);
        ChangePayPassActivity change = next(verify, ChangePayPassActivity.class);
        typePassword(change, "654321", "123456");
        // The mismatch is caught before sending, so the toast is read directly.
        assertEquals("两次输入的密码不一致", toast());
        typePassword(change, "12345", "12345");
        // The six-digit rule's message is waited for rather than read at once.
        waitUntil(() -> "支付密码须为6位数字".equals(toast()));
        assertTrue(change.findViewById(R.id.tv_done).isEnabled());
        assertFalse(change.isFinishing());
    }
}
