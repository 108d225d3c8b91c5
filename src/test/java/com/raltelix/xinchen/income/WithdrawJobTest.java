/*
 * Tests the withdraw screen reached from the balance screen: picking an amount cell and a payout
 * method, filling the card or Alipay editor, submitting, and reading the withdrawal records.
 * withdraw opens the screen and waits for its first request. amount, payout and submit then carry
 * each test. payout returns the editor's result to the withdraw screen by hand, so the screen can
 * show the entered name. The expected fee in each record is 10% of the chosen amount.
 */
package com.raltelix.xinchen.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.AccountBlanceActivity;
import com.raltelix.xinchen.activity.AliWithdrawActivity;
import com.raltelix.xinchen.activity.CardWithdrawActivity;
import com.raltelix.xinchen.activity.WithdrawActivity;
import com.raltelix.xinchen.activity.WithdrawRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Withdrawing to WeChat, Alipay or a bank card, the payout details, the withdrawal records. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawJobTest extends IncomeJobBase {

    /**
     * Returns the controller rather than the activity, so a test can pause and resume the screen.
     */
    ActivityController<WithdrawActivity> withdraw(String phone) {
        AccountBlanceActivity balance = balance(phone);
        click(root(balance), R.id.account_blance_withdraw);
        ActivityController<WithdrawActivity> c = open(balance, WithdrawActivity.class);
        requestDone();
        // Reads the amount list once after the request. The result is ignored here.
        rows(c.get().findViewById(R.id.withdraw_money_list));
        return c;
    }

    /** Taps the amount cell (0: 10元, 1: 50元, 2: 100元, 3: 1000元). */
    static void amount(WithdrawActivity w, int cell) {
        ((RecyclerView) w.findViewById(R.id.withdraw_money_list)).getChildAt(cell).performClick();
        idle();
    }

    static void submit(WithdrawActivity w) {
        click(root(w), R.id.withdraw);
        requestDone();
    }

    /** Fills the payout editor the withdraw screen opened and hands its result back. */
    static void payout(WithdrawActivity w, Class<? extends Activity> editor, int[] fields, String... values) {
        // peek leaves the intent queued for next, while keeping it to match the result handed back
        // below.
        Intent request = shadowOf(w).peekNextStartedActivity();
        Activity e = next(w, editor);
        // Fields and values pair up by index, so every field needs a value.
        for (int i = 0; i < fields.length; i++) ((EditText) e.findViewById(fields[i])).setText(values[i]);
        click(root(e), R.id.card_comfire);
        ShadowActivity se = shadowOf(e);
        // Robolectric does not return the editor's result by itself, so the result code and intent
        // are passed to the withdraw screen here.
        shadowOf(w).receiveResult(request, se.getResultCode(), se.getResultIntent());
        idle();
    }

    static String records(WithdrawActivity w) {
        ((EasyTitleBar) w.findViewById(R.id.withdraw_titleBar)).getRightLayout(0).performClick();
        RecyclerView list = next(w, WithdrawRecordActivity.class).findViewById(R.id.withdraw_record_list);
        waitForRows(list, 1);
        return rows(list);
    }

    @Test
    public void withdrawToBoundWeChatThenSeeTheRecord() {
        WithdrawActivity w = withdraw("13800000001").get();
        assertTrue(text(w, R.id.withdraw_ruler).contains("单笔最低提现10元"));
        assertEquals("10元\n50元\n100元\n1000元\n", texts(w.findViewById(R.id.withdraw_money_list)));
        // Cell 2 is 100元, so the record shows a fee of 10.00.
        amount(w, 2);
        click(root(w), R.id.weixin_withdraw);
        submit(w);
        assertEquals("申请提现成功", toast());
        assertTrue(w.isFinishing());
        String rows = records(w);
        assertTrue(rows, rows.startsWith("提现到微信（审核中，手续费10.00）\n") && rows.contains("100.00"));
    }

    @Test
    public void withdrawToBankCardAndAlipayWithTheirDetails() {
        WithdrawActivity w = withdraw("13800000001").get();
        click(root(w), R.id.card_withdraw_icon);
        // Bank card details are entered in bank, branch, account name and card number order.
        payout(w, CardWithdrawActivity.class, new int[]{R.id.card_bank, R.id.card_child_bank, R.id.card_account_name, R.id.card_number},
                "中国银行", "朝阳支行", "张伟", "6222000011112222");
        assertEquals("张伟", text(w, R.id.card_name));
        // Cell 1 is 50元, giving a fee of 5.00.
        amount(w, 1);
        submit(w);
        assertEquals("申请提现成功", toast());

        w = withdraw("13800000001").get();
        click(root(w), R.id.ali_withdraw_icon);
        payout(w, AliWithdrawActivity.class, new int[]{R.id.card_bank, R.id.card_child_bank}, "zhangwei@example.com", "张伟");
        assertEquals("张伟", text(w, R.id.ali_name));
        // Cell 0 is 10元, giving a fee of 1.00. The records list the Alipay withdrawal first and
        // the card one after it.
        amount(w, 0);
        submit(w);
        assertEquals("申请提现成功", toast());
        String rows = records(w);
        assertTrue(rows, rows.startsWith("提现到支付宝（审核中，手续费1.00）\n") && rows.contains("提现到银行卡（审核中，手续费5.00）\n"));
    }

    @Test
    public void unboundWeChatIsAuthorisedAndBoundBeforeWithdrawing() {
        // This user has no bound WeChat account.
        ActivityController<WithdrawActivity> c = withdraw("13800000002");
        WithdrawActivity w = c.get();
        amount(w, 0);
        click(root(w), R.id.weixin_withdraw);
        submit(w);
        assertTrue(ShadowToast.showedToast("请先绑定微信收款账号"));

        // WeChat (the host) answers the authorisation with its code
        weChatAuthorizes("lina");
        // Resuming the screen after the authorisation lets it run the bind request.
        c.pause().resume();
        requestDone();
        assertEquals("微信绑定成功，可以继续提现了", toast());
        // Once bound, the same submit succeeds.
        submit(w);
        assertEquals("申请提现成功", toast());
    }

    @Test
    public void withdrawRefusalsAndTheAmountField() {
        WithdrawActivity w = withdraw("13800000002").get();
        EditText money = w.findViewById(R.id.money_et);
        // Appending one character at a time runs the field's input handling on each keystroke, so
        // the third decimal is dropped: 12.345 becomes 12.34.
        for (char ch : "12.345".toCharArray()) money.append(String.valueOf(ch));
        assertEquals("12.34", money.getText().toString());

        // A typed amount on its own does not pass the amount check. Submit checks amount, then
        // method, then balance, in that order.
        submit(w);
        assertEquals("请选择提现金额", toast());
        amount(w, 3);
        submit(w);
        assertEquals("请选择提现方式", toast());
        click(root(w), R.id.ali_withdraw);
        payout(w, AliWithdrawActivity.class, new int[]{R.id.card_bank, R.id.card_child_bank}, "lina@example.com", "李娜");
        submit(w);
        // 1000元 is more than this user can withdraw, and the screen stays open.
        assertEquals("可提现余额不足", toast());
        assertTrue(!w.isFinishing());

        // the editors refuse empty fields; reopened, they show what was entered
        click(root(w), R.id.ali_withdraw);
        AliWithdrawActivity ali = next(w, AliWithdrawActivity.class);
        // The Alipay editor reopens with the account entered before.
        assertEquals("lina@example.com", text(ali, R.id.card_bank));
        type(ali, R.id.card_child_bank, "");
        click(root(ali), R.id.card_comfire);
        // Clearing the name field stops the Alipay editor with a toast asking for the real name.
        assertEquals("请输入真实姓名", toast());
        click(root(w), R.id.card_withdraw);
        CardWithdrawActivity card = next(w, CardWithdrawActivity.class);
        type(card, R.id.card_bank, "中国银行");
        click(root(card), R.id.card_comfire);
        // The card editor refuses when the branch is left empty.
        assertEquals("请输入分支行", toast());
    }
}
