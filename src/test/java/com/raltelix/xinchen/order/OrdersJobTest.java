/*
 * Robolectric tests open My orders on tabs 1 to 6 and run each status's actions on the default
 * user's six seeded orders. The actions tested are cancel, remind the seller, confirm receipt,
 * show the store, confirm pickup and buy again. tab() builds MyOrderActivity on one tab and waits
 * for its rows. detail() opens one row's OrderDetailActivity. status() reads a row's status from
 * the list's beans, so it depends on the list field that tab() sets.
 */
package com.raltelix.xinchen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.CommitOrderActivity;
import com.raltelix.xinchen.activity.MainActivity;
import com.raltelix.xinchen.activity.MyOrderActivity;
import com.raltelix.xinchen.activity.OrderDetailActivity;
import com.raltelix.xinchen.bean.AllOrderBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** My orders on each tab with their actions, the order detail and the courier. */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobTest extends OrderTestBase {

    /**
     * Set by tab() and read by detail() and status().
     */
    private MyOrderActivity orders;
    private RecyclerView list;

    /** My orders opened on tab type (as Mine's entries open it), once its list holds rows orders. */
    private List<AllOrderBean.DataBean> tab(int type, int rows) {
        loggedInAs(server.tokenFor(USER));
        // Type 1 to 6 picks the tab, used below as all, to pay, to send, to receive, to pick up
        // and completed.
        orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("type", type)).setup().get();
        list = orders.findViewById(R.id.order_list);
        waitUntil(() -> data(list).size() == rows);
        return data(list);
    }

    private OrderDetailActivity detail(int type, int rows, int position) {
        tab(type, rows);
        row(list, position).performClick();
        OrderDetailActivity d = next(orders, OrderDetailActivity.class);
        // The detail loads after opening, so the test waits for the order number before any
        // assertions.
        waitUntil(() -> ((TextView) d.findViewById(R.id.order_number)).getText().length() > 0);
        return d;
    }

    private int status(int position) {
        return OrderTestBase.<AllOrderBean.DataBean>data(list).get(position).getStatus();
    }

    @Test
    public void mineOpensMyOrdersOnEachTab() {
        MainActivity main = mineTab(USER);
        // The three arrays run in step: each entry opens a tab that should hold that many rows,
        // with the last row in that state.
        int[] entries = {R.id.all_order, R.id.wait_pay, R.id.wait_send, R.id.wait_receive, R.id.wait_take, R.id.order_completed};
        int[] rows = {6, 1, 2, 1, 1, 1};
        String[] states = {"待付款", "待付款", "待发货", "待收货", "等待买家取货", "已完成"};
        for (int i = 0; i < entries.length; i++) {
            click(root(main), entries[i]);
            MyOrderActivity tab = next(main, MyOrderActivity.class);
            RecyclerView l = tab.findViewById(R.id.order_list);
            int n = rows[i];
            waitUntil(() -> data(l).size() == n);
            // The last row is checked because in the all tab it is the oldest order, the unpaid
            // one.
            assertEquals(states[i], ((TextView) row(l, n - 1).findViewById(R.id.order_state)).getText().toString());
        }
    }

    @Test
    public void allOrdersOfferEachStatusItsActions() {
        tab(1, 6); // newest first: orders 6, 5, 4, 3, 2, 1
        clickText(row(list, 5), "取消订单");
        click(dialog(), R.id.cancel_order_comfire);
        // A cancelled order turns to status 0 in place and stays in the all tab.
        waitUntil(() -> "取消成功".equals(toast()) && status(5) == 0);
        clickText(row(list, 4), "提醒发货");
        waitUntil(() -> "已提醒商家".equals(toast()));
        clickText(row(list, 3), "确认收货");
        clickText(dialog(), "确认");
        // Confirming receipt moves the order to status 40 without a reload.
        waitUntil(() -> "已确认收货".equals(toast()) && status(3) == 40);
        clickText(row(list, 2), "查看商家地址");
        waitUntil(() -> texts(dialog()).contains("鑫辰优选（朝阳门店）"));
        clickText(dialog(), "知道了");
        clickText(row(list, 2), "我已取货");
        // Confirming pickup also ends at status 40, the same as a received order.
        waitUntil(() -> "已确认取货".equals(toast()) && status(2) == 40);
        clickText(row(list, 1), "再次购买");
        waitUntil(() -> shadowOf(orders).peekNextStartedActivity() != null);
        CommitOrderActivity commit = next(orders, CommitOrderActivity.class);
        // Buying order 5 again carries its 39.90 total to the confirmation screen.
        assertEquals("￥39.90", text(commit, R.id.should_pay_total_price));
    }

    @Test
    public void waitPayTabCancelsAnOrder() {
        tab(2, 1);
        clickText(row(list, 0), "取消订单");
        click(dialog(), R.id.cancel_order_comfire);
        // The only unpaid order leaves the tab once cancelled.
        waitUntil(() -> "取消成功".equals(toast()) && data(list).isEmpty());
    }

    @Test
    public void waitSendTabRemindsTheSeller() {
        tab(3, 2);
        clickText(row(list, 1), "提醒发货");
        waitUntil(() -> "已提醒商家".equals(toast()));
    }

    @Test
    public void waitReceiveTabConfirmsReceipt() {
        tab(4, 1);
        clickText(row(list, 0), "确认收货");
        clickText(dialog(), "确认");
        // The order leaves the to-receive tab once receipt is confirmed.
        waitUntil(() -> data(list).isEmpty());
    }

    @Test
    public void waitTakeTabShowsTheStoreAndConfirmsPickup() {
        tab(5, 1);
        clickText(row(list, 0), "查看商家地址");
        waitUntil(() -> texts(dialog()).contains("营业时间：09:00-21:00"));
        assertTrue(texts(dialog()).contains("地址：北京市朝阳区建国路88号"));
        clickText(dialog(), "知道了");
        clickText(row(list, 0), "我已取货");
        // After pickup the order leaves the pickup tab.
        waitUntil(() -> "已确认取货".equals(toast()) && data(list).isEmpty());
    }

    @Test
    public void completedTabBuysAgain() {
        tab(6, 1);
        clickText(row(list, 0), "再次购买");
        waitUntil(() -> shadowOf(orders).peekNextStartedActivity() != null);
        CommitOrderActivity commit = next(orders, CommitOrderActivity.class);
        assertTrue(texts(commit.findViewById(R.id.pay_commodity_list)).contains("手撕牛肉干"));
        assertEquals("￥39.90", text(commit, R.id.should_pay_total_price));
    }

    @Test
    public void orderDetailShowsTheOrderAndConfirmsReceipt() {
        OrderDetailActivity d = detail(4, 1, 0);
        assertEquals("卖家已发货", text(d, R.id.order_detail_state));
        assertEquals("202401030930000003", text(d, R.id.order_number));
        assertEquals("北京市 北京市 朝阳区 建国路99号1单元302", text(d, R.id.receive_address));
        assertEquals("SF1234567890", text(d, R.id.kuandi_number));
        assertTrue(texts(d.findViewById(R.id.order_detail_commodity)).contains("五常大米"));
        clickText(root(d), "确认收货");
        clickText(dialog(), "确认");
        // Confirming receipt from the detail closes the detail.
        waitUntil(() -> "已确认收货".equals(toast()) && d.isFinishing());
    }

    @Test
    public void orderDetailActionsFollowTheStatus() {
        OrderDetailActivity unpaid = detail(2, 1, 0);
        clickText(root(unpaid), "取消订单");
        click(dialog(), R.id.cancel_order_comfire);
        waitUntil(() -> "取消成功".equals(toast()) && unpaid.isFinishing());
        // The to-send tab holds two orders, and the second one is opened.
        OrderDetailActivity paid = detail(3, 2, 1);
        clickText(root(paid), "提醒发货");
        waitUntil(() -> "已提醒商家".equals(toast()));

        OrderDetailActivity pickup = detail(5, 1, 0);
        assertEquals("鑫辰优选（朝阳门店）", text(pickup, R.id.store_name));
        click(root(pickup), R.id.store_layout);
        assertTrue(texts(dialog()).contains("电话：010-65001234"));
        clickText(dialog(), "知道了");
        clickText(root(pickup), "我已取货");
        waitUntil(() -> "已确认取货".equals(toast()) && pickup.isFinishing());

        // The pickup confirmed above has moved that order to completed, so this tab now holds two
        // rows.
        OrderDetailActivity done = detail(6, 2, 0);
        clickText(root(done), "再次购买");
        // Buy again from the detail passes the total as a string extra.
        assertEquals("39.90", next(done, CommitOrderActivity.class).getIntent().getStringExtra("total"));
    }

    @Test
    public void theShopShipsAndTheCourierNumberIsCopied() {
        // The server ships order 2, so the to-receive tab grows to two, with order 2 second.
        server.ship(2, "中通快递", "ZT0001");
        OrderDetailActivity d = detail(4, 2, 1);
        assertEquals("ZT0001", text(d, R.id.kuandi_number));
        click(root(d), R.id.wuliu_infomation_layout);
        assertTrue(texts(dialog()).contains("物流公司：中通快递"));
        assertTrue(texts(dialog()).contains("物流单号：ZT0001"));
        // Copying puts the courier number on the system clipboard, checked below.
        click(dialog(), R.id.copy_wuliu_number);
        assertEquals("已复制到剪切板", toast());
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ZT0001", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
