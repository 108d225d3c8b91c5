/*
 * Drives the balance screen reached from the Mine tab, the balance record list with its month and
 * type dialogs, and the transfer form, all against the server fixture. transfer opens the balance
 * screen for a phone and follows its transfer button. The second type overload fills amount, payee
 * id and payee phone and then presses confirm. Server-backed steps are followed by requestDone,
 * waitUntil or toastIs before views are read, since answers come asynchronously. drag sends
 * synthetic touches so the date dialog's wheels can be turned without real gestures.
 */
package com.raltelix.xinchen.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.AccountBlanceActivity;
import com.raltelix.xinchen.activity.IncomeBlanceDetailActivity;
import com.raltelix.xinchen.activity.MutualTransactionActivity;
import com.raltelix.xinchen.activity.VerifyPhone2Activity;
import com.raltelix.xinchen.activity.WithdrawActivity;
import com.raltelix.xinchen.customview.ChooseTimeDialog;
import com.raltelix.xinchen.customview.SureTransactionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** The balance screen, balance records by month and type, transferring balance (and the "set it first" dialog). */
@RunWith(RobolectricTestRunner.class)
public class BalanceJobTest extends IncomeJobBase {

    MutualTransactionActivity transfer(String phone) {
        AccountBlanceActivity balance = balance(phone);
        click(root(balance), R.id.account_blance_transfer);
        return next(balance, MutualTransactionActivity.class);
    }

    /**
     * Confirm is pressed even with an empty field, so each refusal toast can be checked.
     */
    static void type(MutualTransactionActivity a, String money, String id, String phone) {
        type(a, R.id.et_money, money);
        type(a, R.id.et_recive, id);
        type(a, R.id.et_phone, phone);
        click(root(a), R.id.tv_sure);
    }

    /**
     * Refusals decided by the server come after the request, so the toast is polled rather than
     * read once.
     */
    static void toastIs(String msg) {
        waitUntil(() -> msg.equals(toast()));
    }

    /** Drags the wheel up by the given number of rows and lets go. */
    static void drag(View wheel, int rows) {
        // Treats one wheel row as 40 dp. For example, density 1.5 gives 60 px per row.
        float step = 40 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // Down, move and up use the same x and timestamp, so the wheel shifts only by the vertical
        // offset. For rows = 3 at density 1, the finger goes from y 600 to 480.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 600, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 600 - step * rows, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 600 - step * rows, 0));
    }

    @Test
    public void balanceScreenShowsTheBalanceAndOpensRecordsWithdrawAndTransfer() {
        AccountBlanceActivity balance = balance("13800000001");
        // This screen shows the balance with two decimals. The withdraw screen's text shows it as
        // 1280.5.
        assertEquals("1280.50", text(balance, R.id.account_blance_money));
        assertEquals("提现手续费：10%", text(balance, R.id.account_blance_fx_money));
        ((EasyTitleBar) balance.findViewById(R.id.account_blance_titleBar)).getRightLayout(0).performClick();
        open(balance, IncomeBlanceDetailActivity.class);
        click(root(balance), R.id.account_blance_withdraw);
        assertEquals("当前可提现余额1280.5元", text(next(balance, WithdrawActivity.class), R.id.balace_tv));
        click(root(balance), R.id.account_blance_transfer);
        assertEquals("1280.50", text(next(balance, MutualTransactionActivity.class), R.id.tv_blance));
    }

    @Test
    public void balanceRecordsFilteredByMonthAndType() {
        loggedInAs(server.tokenFor("13800000001"));
        IncomeBlanceDetailActivity records = Robolectric.buildActivity(IncomeBlanceDetailActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.income_detail_list);
        waitForRows(list, 2);
        // Waits for the loading dialog as well, so the first row's header has its final text.
        requestDone();
        // The first row is the current month's header, followed by its income summary.
        assertTrue(rows(list).startsWith(IncomeRecordJobTest.THIS_MONTH + "\n收入：¥ "));

        // the month header opens the time wheels: this year, this month
        list.getChildAt(0).findViewById(R.id.income_month).performClick();
        View time = dialog();
        Calendar now = Calendar.getInstance();
        // Drags the year wheel up one row per year since 2020, then the month wheel up by the
        // 1-based month; Calendar months start at 0, so March gives three rows.
        drag(time.findViewById(R.id.pv_year), now.get(Calendar.YEAR) - 2020);
        drag(time.findViewById(R.id.pv_month), now.get(Calendar.MONTH) + 1);
        click(time.findViewById(R.id.dialog_common_choose_complete), R.id.dialog_common_choose_complete);
        requestDone();
        // With one month picked, the list narrows to a single entry.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);

        // the title bar icon opens the record types
        ((EasyTitleBar) records.findViewById(R.id.income_detail_titleBar)).getRightLayout(0).performClick();
        ViewGroup types = dialog().findViewById(R.id.common_choose_list);
        // The type dialog offers seven entries. The loop clicks the one labelled as credited
        // earnings.
        assertEquals(7, types.getChildCount());
        for (int i = 0; i < types.getChildCount(); i++) {
            if (((TextView) types.getChildAt(i)).getText().toString().equals("收益入账")) types.getChildAt(i).performClick();
        }
        // idle runs the click's handler, and requestDone waits for the filtered request.
        idle();
        requestDone();
        String rows = rows(list);
        assertTrue(rows, rows.startsWith(IncomeRecordJobTest.THIS_MONTH + "\n") && rows.contains("收益入账：广告积分收益"));
        // Spending rows are gone once the type filter applies.
        assertFalse(rows, rows.contains("购物消费"));

        // reopened, the wheels list each year once
        list.getChildAt(0).findViewById(R.id.income_month).performClick();
        dialog();
        // The latest dialog is cast to ChooseTimeDialog so its year list can be counted directly.
        // It should still hold 12 entries after a second opening.
        assertEquals(12, ((ChooseTimeDialog) ShadowDialog.getLatestDialog()).stringList.size());
    }

    @Test
    public void transferWithThePayPasswordMovesTheMoney() {
        MutualTransactionActivity transfer = transfer("13800000001");
        // tv_all copies the whole balance into the amount field.
        click(root(transfer), R.id.tv_all);
        assertEquals("1280.50", text(transfer, R.id.et_money));
        type(transfer, "100", "2", "13800000002");
        // The pay dialog shows the typed amount with a currency sign.
        assertEquals("￥100", ((TextView) dialog().findViewById(R.id.tv_price)).getText().toString());
        payPassword("123456");
        // Waits until the confirmation dialog has replaced the pay-password dialog and is showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SureTransactionDialog && ShadowDialog.getLatestDialog().isShowing());
        click(dialog().findViewById(R.id.sure_transaction_comfire), R.id.sure_transaction_comfire);
        assertTrue(transfer.isFinishing());

        IncomeBlanceDetailActivity records = Robolectric.buildActivity(IncomeBlanceDetailActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.income_detail_list);
        waitForRows(list, 1);
        String rows = rows(list);
        // A fresh records screen lists the transfer to payee id 2 as -100.00.
        assertTrue(rows, rows.contains("转账转出：转给李娜(ID:2)") && rows.contains("-100.00"));
    }

    @Test
    public void transferRefusals() {
        MutualTransactionActivity transfer = transfer("13800000001");
        // Empty fields are refused at once, so these toasts are read without waiting.
        type(transfer, "", "2", "13800000002");
        assertEquals("请输入金额！", toast());
        type(transfer, "100", "", "13800000002");
        assertEquals("请输入收款人ID！", toast());
        type(transfer, "100", "2", "");
        assertEquals("请输入收款人电话！", toast());
        // A wrong password, an amount above the 1280.50 balance, and a payee id that does not
        // match the phone are each refused by the server. That is why these use toastIs.
        type(transfer, "100", "2", "13800000002");
        payPassword("654321");
        toastIs("支付密码错误");
        type(transfer, "5000", "2", "13800000002");
        payPassword("123456");
        toastIs("账户余额不足");
        type(transfer, "100", "2", "13800000003");
        payPassword("123456");
        toastIs("收款人ID与手机号不匹配");
        // None of the refusals closes the transfer screen.
        assertFalse(transfer.isFinishing());

        // without a pay password the user is sent to set one first
        MutualTransactionActivity noPassword = transfer("13800000004");
        type(noPassword, "10", "1", "13800000001");
        // The dialog's sure button leads to phone verification.
        click(dialog().findViewById(R.id.sure), R.id.sure);
        open(noPassword, VerifyPhone2Activity.class);
    }
}
