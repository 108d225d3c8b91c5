package com.raltelix.xinchen.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raltelix.xinchen.JobTestBase;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.AccountBlanceActivity;
import com.raltelix.xinchen.activity.AccountSecurityActivity;
import com.raltelix.xinchen.activity.ChangePayPassActivity;
import com.raltelix.xinchen.activity.MainActivity;
import com.raltelix.xinchen.activity.MutualTransactionActivity;
import com.raltelix.xinchen.activity.SettingActivity;
import com.raltelix.xinchen.activity.VerifyPhone2Activity;
import com.raltelix.xinchen.customview.MyDialog;
import com.raltelix.xinchen.util.AppValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Job 7.9 (verify the phone, then set the pay password) and the "set it first" confirm dialog of 11.8. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordJobTest extends JobTestBase {

    /** A form POST to the stand-in server as another client would send it; returns the reply. */
    static String post(String url, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        return new OkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build()).execute().body().string();
    }

    private MainActivity mine(String token) {
        loggedInAs(token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> main.myInfoBean != null);
        click(main.getWindow().getDecorView(), R.id.message_layout);
        return main;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Asks for the SMS code and types the one the phone received. */
    private void typeTheSmsCode(VerifyPhone2Activity verify, String phone) {
        click(root(verify), R.id.verify_get_code);
        waitUntil(() -> "已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) verify.findViewById(R.id.verify_code)).setText(server.lastCode(phone));
    }

    private static void typePassword(ChangePayPassActivity change, String first, String again) {
        ((EditText) change.findViewById(R.id.et_pass)).setText(first);
        ((EditText) change.findViewById(R.id.et_pass_again)).setText(again);
        click(root(change), R.id.tv_done);
    }

    @Test
    public void changesThePayPasswordAfterVerifyingThePhone() throws Exception {
        String token = server.tokenFor("13800000001");
        MainActivity main = mine(token);
        click(root(main), R.id.setting);
        SettingActivity setting = next(main, SettingActivity.class);
        click(root(setting), R.id.setting_account_security);
        AccountSecurityActivity security = next(setting, AccountSecurityActivity.class);
        click(root(security), R.id.change_pass);
        VerifyPhone2Activity verify = next(security, VerifyPhone2Activity.class);
        assertEquals("13800000001", ((TextView) verify.findViewById(R.id.verify_phone)).getText().toString());
        typeTheSmsCode(verify, "13800000001");
        click(root(verify), R.id.tv_next);
        waitUntil(verify::isFinishing);
        ChangePayPassActivity change = next(verify, ChangePayPassActivity.class);
        typePassword(change, "654321", "654321");
        waitUntil(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", AppValues.is_code);

        String transfer = server.baseUrl() + "user/balance_transfer";
        assertTrue(post(transfer, "token", token, "money", "1", "user_id", "2", "user_phone", "13800000002", "pay_code", "123456").contains("支付密码错误"));
        assertTrue(post(transfer, "token", token, "money", "1", "user_id", "2", "user_phone", "13800000002", "pay_code", "654321").contains("\"code\":200"));
    }

    @Test
    public void aTransferWithoutPayPasswordAsksToSetItFirst() {
        MainActivity main = mine(server.tokenFor("13800000003"));
        assertEquals("0", AppValues.is_code);
        waitUntil(() -> main.findViewById(R.id.rlo_jifen_money) != null);
        click(root(main), R.id.rlo_jifen_money);
        AccountBlanceActivity balance = next(main, AccountBlanceActivity.class);
        click(root(balance), R.id.account_blance_transfer);
        MutualTransactionActivity transfer = next(balance, MutualTransactionActivity.class);
        ((EditText) transfer.findViewById(R.id.et_money)).setText("5");
        ((EditText) transfer.findViewById(R.id.et_recive)).setText("1");
        ((EditText) transfer.findViewById(R.id.et_phone)).setText("13800000001");
        click(root(transfer), R.id.tv_sure);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof MyDialog && confirm.isShowing());
        assertEquals("为确保您的账户安全 请您先设置支付密码", ((TextView) confirm.findViewById(R.id.title)).getText().toString());
        confirm.findViewById(R.id.sure).performClick();
        assertFalse(confirm.isShowing());
        VerifyPhone2Activity verify = next(transfer, VerifyPhone2Activity.class);
        assertEquals("13800000003", ((TextView) verify.findViewById(R.id.verify_phone)).getText().toString());
    }

    @Test
    public void missingOrWrongCodesAndMalformedPasswordsAreRefused() {
        loggedInAs(server.tokenFor("13800000002"));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VerifyPhone2Activity.class);
        VerifyPhone2Activity shortPhone = Robolectric.buildActivity(VerifyPhone2Activity.class,
                new Intent(start).putExtra("phone", "1380000000")).setup().get();
        click(root(shortPhone), R.id.verify_get_code);
        assertEquals("手机号应为11位数", ShadowToast.getTextOfLatestToast());

        VerifyPhone2Activity verify = Robolectric.buildActivity(VerifyPhone2Activity.class,
                start.putExtra("phone", "13800000002")).setup().get();
        click(root(verify), R.id.tv_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // a wrong code: the server answers 400, the screen stays and the button may be pressed again
        ((EditText) verify.findViewById(R.id.verify_code)).setText("000000");
        click(root(verify), R.id.tv_next);
        waitUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(verify.findViewById(R.id.tv_next).isEnabled());
        assertFalse(verify.isFinishing());

        typeTheSmsCode(verify, "13800000002");
        click(root(verify), R.id.tv_next);
        waitUntil(verify::isFinishing);
        ChangePayPassActivity change = next(verify, ChangePayPassActivity.class);
        typePassword(change, "12345", "12345");
        waitUntil(() -> "支付密码须为6位数字".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(change.findViewById(R.id.tv_done).isEnabled());
        assertFalse(change.isFinishing());
    }
}
