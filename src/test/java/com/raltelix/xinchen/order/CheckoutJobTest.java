/*
 * Robolectric tests cover the order confirmation screen. checkout() takes the default user's milk
 * row (2 × 49.90) from the cart into CommitOrderActivity with the default address filled in. Each
 * test picks delivery or store pickup, a store or an address, submits, and then asks the test
 * server's order endpoints what was stored. boughtAgainBy() reaches the same screen through a
 * completed order's buy-again action, for users without an address or a past pickup store. The
 * token field is shared by checkout() and the post() checks.
 */
package com.raltelix.xinchen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.AddressManageActivity;
import com.raltelix.xinchen.activity.CommitOrderActivity;
import com.raltelix.xinchen.activity.MainActivity;
import com.raltelix.xinchen.activity.MyOrderActivity;
import com.raltelix.xinchen.activity.OrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Confirming an order with an address or a pickup store and a note, and submitting it. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobTest extends OrderTestBase {

    /**
     * Set by checkout() and passed to the server queries that check the stored order.
     */
    private String token;

    /** The cart's milk row (2 × 49.90) checked out, as the cart tab hands it on. */
    private CommitOrderActivity checkout() {
        token = server.tokenFor(USER);
        loggedInAs(token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> main.myInfoBean != null);
        click(root(main), R.id.gongxiangjiancha_layout);
        RecyclerView list = main.findViewById(R.id.shoppint_car_list);
        waitUntil(() -> data(list).size() == 3);
        click(row(list, 1), R.id.shopping_car_select);
        click(root(main), R.id.cart_shopp_moular);
        CommitOrderActivity commit = next(main, CommitOrderActivity.class);
        // The default address loads after the screen opens, so the test waits for the receiver's
        // name.
        waitUntil(() -> text(commit, R.id.receive_name_phone).contains("张伟"));
        return commit;
    }

    private static void submit(CommitOrderActivity commit) {
        click(root(commit), R.id.commit_order);
        // Returns once the pay dialog is showing, which means the order was created.
        waitPayDialog();
    }

    private CommitOrderActivity boughtAgainBy(String phone) {
        loggedInAs(server.tokenFor(phone));
        // Type 6 opens the completed-orders tab, the only order each of these users has.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("type", 6)).setup().get();
        RecyclerView list = orders.findViewById(R.id.order_list);
        waitUntil(() -> data(list).size() == 1);
        clickText(row(list, 0), "再次购买");
        waitUntil(() -> shadowOf(orders).peekNextStartedActivity() != null);
        CommitOrderActivity commit = next(orders, CommitOrderActivity.class);
        // Waits until no dialog is left showing before the test continues.
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return commit;
    }

    @Test
    public void deliveryOrderWithANoteIsSubmittedForPayment() {
        CommitOrderActivity commit = checkout();
        assertEquals("建国路99号1单元302", text(commit, R.id.receive_address));
        // Delivery to the default address is shown with free shipping.
        assertEquals("快递免邮", text(commit, R.id.order_commodity_yunfei));
        type(commit, R.id.order_leave_message, "请放门卫");
        submit(commit);
        String order = post("User/order_list", "status", "10", "token", token);
        // The unpaid list holds the new order at 99.80 for two units.
        assertTrue(order, order.contains("\"price\":\"99.80\"") && order.contains("\"g_num\":2"));
        // The new order is found under id 9, the id the order detail also receives below.
        String detail = post("User/order_detail", "id", "9", "token", token);
        assertTrue(detail, detail.contains("\"remark\":\"请放门卫\"") && detail.contains("\"address\":\"建国路99号1单元302\""));
        // closing the pay dialog and not going on leaves the order unpaid in its detail
        click(dialog(), R.id.choose_payway_close);
        clickText(dialog(), "取消");
        // Cancelling the pay dialog opens the new order's detail.
        assertEquals("9", next(commit, OrderDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void storePickupAtAChosenStore() {
        CommitOrderActivity commit = checkout();
        click(root(commit), R.id.to_shop_take);
        // Pickup replaces the shipping line with 到店自取.
        assertEquals("到店自取", text(commit, R.id.order_commodity_yunfei));
        waitUntil(() -> ReflectionHelpers.getField(commit, "shopList") != null); // asked for once the default store has answered
        assertEquals("鑫辰优选（朝阳门店）", text(commit, R.id.shop_name)); // the store of the last pickup order
        click(root(commit), R.id.to_shop_take_layout);
        RecyclerView stores = dialog().findViewById(R.id.store_list);
        // Three stores are offered; the second one is chosen.
        assertEquals(3, data(stores).size());
        click(row(stores, 1), R.id.store_choose_layout);
        clickText(dialog(), "确定");
        assertEquals("鑫辰优选（海淀门店）", text(commit, R.id.shop_name));
        // The shown phone follows the chosen store.
        assertEquals("商家电话：010-62005678", text(commit, R.id.shop_phone));
        submit(commit);
        // The server stored the chosen store as the order's address.
        assertTrue(post("User/order_address", "id", "9", "token", token).contains("海淀门店"));
    }

    @Test
    public void picksTheDeliveryAddressForTheOrder() {
        CommitOrderActivity commit = checkout();
        click(root(commit), R.id.already_choose_address);
        // Robolectric does not launch the address screen itself, so the test builds it from the
        // started intent. It then hands its result back to the order screen with receiveResult.
        Intent started = shadowOf(commit).getNextStartedActivityForResult().intent;
        // The isOrder flag makes the address screen pick a row instead of opening it for edit.
        assertTrue(started.getBooleanExtra("isOrder", false));
        AddressManageActivity manage = Robolectric.buildActivity(AddressManageActivity.class, started).setup().get();
        RecyclerView list = manage.findViewById(R.id.address_manange_list);
        waitUntil(() -> data(list).size() == 2);
        row(list, 1).performClick();
        // In picking mode, tapping a row finishes the screen with the chosen address.
        assertTrue(manage.isFinishing());
        shadowOf(commit).receiveResult(started, shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
        assertEquals("学院路30号公司前台", text(commit, R.id.receive_address));
        submit(commit);
        // The server stores the region and the detail joined into one line.
        assertTrue(post("User/order_detail", "id", "9", "token", token).contains("\"address\":\"北京市 北京市 海淀区 学院路30号公司前台\""));
    }

    @Test
    public void submittingWithoutAnAddressOrAStoreIsRefused() {
        CommitOrderActivity noAddress = boughtAgainBy("13800000005"); // no address; picked up at a store before
        assertEquals(View.VISIBLE, noAddress.findViewById(R.id.choose_address).getVisibility());
        click(root(noAddress), R.id.commit_order);
        // Delivery without an address is refused on the device.
        assertEquals("请填写收货地址", toast());
        CommitOrderActivity noStore = boughtAgainBy("13800000003"); // an address, never picked up at a store
        click(root(noStore), R.id.to_shop_take);
        // Pickup with no earlier store shows the store chooser empty.
        assertEquals(View.VISIBLE, noStore.findViewById(R.id.choose_shop).getVisibility());
        click(root(noStore), R.id.commit_order);
        assertEquals("请选择门店地址", toast());
        // The refused submit created no unpaid order for this user.
        assertTrue(post("User/order_list", "status", "10", "token", server.tokenFor("13800000003")).contains("\"data\":[]"));
    }
}
