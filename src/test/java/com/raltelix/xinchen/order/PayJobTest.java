/*
 * Robolectric tests pay orders from the pay-way dialog. submitted() checks out one cart row of the
 * default user, submits it and waits for the dialog. started() waits for the next activity,
 * because payment ends with a server answer. Each pay way is checked for the screen it opens and
 * the toast it raises. These cover balance, resale balance with a pay password, WeChat Pay and
 * Alipay, plus the refusals for a wrong password, low balance and no pay password.
 */
package com.raltelix.xinchen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.CommitOrderActivity;
import com.raltelix.xinchen.activity.MainActivity;
import com.raltelix.xinchen.activity.MyOrderActivity;
import com.raltelix.xinchen.activity.OrderDetailActivity;
import com.raltelix.xinchen.activity.PayResultActivity;
import com.raltelix.xinchen.activity.VerifyPhone2Activity;
import com.raltelix.xinchen.customview.ChoosePaywayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Paying an order by balance, resale balance (pay password), WeChat Pay and Alipay. */
@RunWith(RobolectricTestRunner.class)
public class PayJobTest extends OrderTestBase {

    /**
     * Kept so a test can look at the cart tab after paying.
     */
    private MainActivity main;

    private MainActivity start(String phone) {
        loggedInAs(server.tokenFor(phone));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> main.myInfoBean != null);
        return main;
    }

    /** Checks out cart row position of user 1 and submits it with the default address; the pay dialog opens. */
    private CommitOrderActivity submitted(int position) {
        start(USER);
        click(root(main), R.id.gongxiangjiancha_layout);
        RecyclerView list = main.findViewById(R.id.shoppint_car_list);
        waitUntil(() -> data(list).size() == 3);
        // Position 0 is the jerky at 39.90 and 1 the milk, 2 × 49.90.
        click(row(list, position), R.id.shopping_car_select);
        click(root(main), R.id.cart_shopp_moular);
        CommitOrderActivity commit = next(main, CommitOrderActivity.class);
        // Submitting needs the default address, so the test waits until it has loaded.
        waitUntil(() -> ((TextView) commit.findViewById(R.id.receive_name_phone)).getText().length() > 0);
        click(root(commit), R.id.commit_order);
        waitPayDialog();
        return commit;
    }

    private static <T extends Activity> T started(Activity from, Class<T> cls) {
        // The next screen starts only after the server answers the payment, so peeking must come
        // before next().
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, cls);
    }

    @Test
    public void balancePayOpensThePaymentResult() {
        CommitOrderActivity commit = submitted(1);
        click(dialog(), R.id.blance_pay);
        PayResultActivity result = started(commit, PayResultActivity.class);
        assertEquals("支付成功", text(result, R.id.pay_result));
        // the result asks the cart tab to reload: the ordered row has left the cart
        RecyclerView cart = main.findViewById(R.id.shoppint_car_list);
        // A paid milk order leaves the cart with the jerky and the yoghurt.
        waitUntil(() -> data(cart).size() == 2);
        // Returning to the list closes the result screen, and the newest order is waiting to ship.
        click(root(result), R.id.return_order_list);
        assertTrue(result.isFinishing());
        MyOrderActivity orders = next(result, MyOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.order_list);
        waitUntil(() -> data(list).size() > 0);
        assertTrue(texts(row(list, 0)).contains("待发货"));
        assertTrue(texts(row(list, 0)).contains("全脂纯牛奶"));
    }

    @Test
    public void resaleBalancePaysWithThePayPassword() {
        CommitOrderActivity commit = submitted(0);
        assertEquals("(¥56.00)", ((TextView) dialog().findViewById(R.id.tv_second_money)).getText().toString());
        click(dialog(), R.id.second_pay);
        // The password dialog shows the jerky's 39.90 as 39.9.
        assertEquals("￥39.9", ((TextView) dialog().findViewById(R.id.tv_price)).getText().toString());
        payPassword("123456");
        PayResultActivity result = started(commit, PayResultActivity.class);
        assertEquals("支付成功", text(result, R.id.pay_result));
    }

    @Test
    public void aWrongPayPasswordIsRefusedByTheServer() {
        start(USER);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        RecyclerView list = orders.findViewById(R.id.order_list);
        // The to-pay tab holds one unpaid order of this user.
        waitUntil(() -> data(list).size() == 1);
        clickText(row(list, 0), "付款");
        click(dialog(), R.id.second_pay);
        payPassword("000000");
        waitUntil(() -> "支付密码错误".equals(toast()));
        // After the refusal, no result screen was started and the same order can be paid again.
        assertNull(shadowOf(orders).getNextStartedActivity());
        clickText(row(list, 0), "付款");
        click(dialog(), R.id.second_pay);
        payPassword("123456");
        started(orders, PayResultActivity.class);
    }

    @Test
    public void tooLittleBalanceIsRefusedAndNoPayPasswordLeadsToSettingOne() {
        start("13800000003"); // balance 88.00, no pay password, a completed 399.00 gift box
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra("type", 6)).setup().get();
        RecyclerView list = orders.findViewById(R.id.order_list);
        waitUntil(() -> data(list).size() == 1);
        clickText(row(list, 0), "再次购买");
        CommitOrderActivity commit = started(orders, CommitOrderActivity.class);
        waitUntil(() -> text(commit, R.id.receive_name_phone).contains("王芳"));
        click(root(commit), R.id.commit_order);
        waitPayDialog();
        click(dialog(), R.id.blance_pay);
        // The balance of 88.00 cannot cover 399.00, so balance pay is refused.
        waitUntil(() -> "账户余额不足".equals(toast()));
        // The refused payment closed the dialog, so submitting again reopens it.
        click(root(commit), R.id.commit_order);
        waitPayDialog();
        click(dialog(), R.id.second_pay);
        // Without a pay password, resale balance asks the user to set one first.
        assertTrue(texts(dialog()).contains("请您先设置支付密码"));
        clickText(dialog(), "去设置");
        // The set-password flow starts with the user's phone number.
        assertEquals("13800000003", next(commit, VerifyPhone2Activity.class).getIntent().getStringExtra("phone"));
    }

    @Test
    public void alipayAndWechatPayLeaveTheOrderUnpaid() {
        CommitOrderActivity commit = submitted(0);
        click(dialog(), R.id.zhifubao_pay);
        OrderDetailActivity detail = started(commit, OrderDetailActivity.class);
        // With no Alipay app to pay in, the order screen reports failure and opens the order's
        // detail.
        assertEquals("支付失败", toast());
        waitUntil(() -> "等待买家付款".equals(text(detail, R.id.order_detail_state)));
        clickText(root(detail), "付款");
        // The dialog is held before choosing WeChat so the test can check it closed.
        ChoosePaywayDialog pay = (ChoosePaywayDialog) ShadowDialog.getLatestDialog();
        click(dialog(), R.id.wechat_pay);
        assertFalse(pay.isShowing());
        // the PayReq reaches the WeChat SDK, which finds no WeChat app to pay in
        waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        // Building the detail again from the same intent reloads it from the server, and the order
        // is still unpaid.
        OrderDetailActivity again = Robolectric.buildActivity(OrderDetailActivity.class, detail.getIntent()).setup().get();
        waitUntil(() -> "等待买家付款".equals(text(again, R.id.order_detail_state)));
    }
}
