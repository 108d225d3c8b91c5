/*
 * Robolectric tests cover the cart tab of the main screen, loaded from the test server. The
 * default user has three rows: a jerky at 39.90, milk ×2 at 49.90 and a sold-out yoghurt.
 * openCart() logs in, builds MainActivity and switches to the cart. Each test then selects rows,
 * changes quantities, deletes or checks out, and asserts the totals, toasts and the rows' beans.
 */
package com.raltelix.xinchen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.CommitOrderActivity;
import com.raltelix.xinchen.activity.MainActivity;
import com.raltelix.xinchen.bean.ShoppingCarBean;
import com.raltelix.xinchen.fragment.ShoppingCartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The cart tab lists, selects, changes quantities, deletes and checks out. */
@RunWith(RobolectricTestRunner.class)
public class CartJobTest extends OrderTestBase {

    /**
     * Set by openCart() and used by the text helper and all the tests.
     */
    private MainActivity main;
    private RecyclerView list;

    private List<ShoppingCarBean.DataBean> openCart() {
        return openCart(USER, 3);
    }

    private List<ShoppingCarBean.DataBean> openCart(String phone, int rows) {
        // Login is stored before the activity is built, so MainActivity loads that user's data
        // from its first request.
        loggedInAs(server.tokenFor(phone));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is switched only after the user info has loaded.
        waitUntil(() -> main.myInfoBean != null);
        click(root(main), R.id.gongxiangjiancha_layout);
        list = main.findViewById(R.id.shoppint_car_list);
        // An empty cart still has one adapter item, the empty view clicked through row 0 in
        // anEmptyCartLeadsBackToShopping, so the item-count check holds for zero rows as well.
        waitUntil(() -> data(list).size() == rows && list.getAdapter().getItemCount() > 0);
        return data(list);
    }

    private String text(int id) {
        return text(main, id);
    }

    @Test
    public void listsSelectsAndTotalsTheCart() {
        List<ShoppingCarBean.DataBean> rows = openCart();
        assertTrue(texts(row(list, 0)).contains("手撕牛肉干"));
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.shopping_car_invalid).getVisibility());
        click(row(list, 2), R.id.shopping_car_select);
        // The invalid row shows its marker, and selecting it only raises this toast.
        assertEquals("该商品已失效", toast());
        click(row(list, 0), R.id.shopping_car_select);
        assertEquals("￥39.90", text(R.id.total_price));
        // The checkout count is in units, not rows.
        assertEquals("去结算(1)", text(R.id.cart_shopp_moular));
        click(root(main), R.id.ll_quanxuan);
        // the sold-out yoghurt stays out: 39.90 + 2 × 49.90
        assertEquals("￥139.70", text(R.id.total_price));
        // Jerky 1 plus milk 2 gives 3 units; the sold-out row adds nothing.
        assertEquals("去结算(3)", text(R.id.cart_shopp_moular));
        assertTrue(rows.get(0).isSelect() && !rows.get(2).isSelect());
    }

    @Test
    public void anEmptyCartLeadsBackToShopping() {
        openCart("13800000002", 0);
        assertEquals(View.GONE, main.findViewById(R.id.bottom_operating).getVisibility());
        click(row(list, 0), R.id.empty_view_btn);
        assertFalse(list.isShown());
        assertTrue(main.findViewById(R.id.home_hot_sales).isShown());
    }

    @Test
    public void changesQuantitiesOnTheServer() {
        List<ShoppingCarBean.DataBean> rows = openCart();
        click(row(list, 1), R.id.shopping_car_select);
        click(row(list, 1), R.id.shopping_car_add);
        waitUntil(() -> rows.get(1).getNum() == 3);
        // The milk goes from 2 to 3 units: 3 × 49.90 = 149.70.
        assertEquals("￥149.70", text(R.id.total_price));
        click(row(list, 1), R.id.shopping_car_reduce);
        waitUntil(() -> rows.get(1).getNum() == 2);
        // After the reduce, the milk is back at 2 units, the only row selected.
        assertEquals("去结算(2)", text(R.id.cart_shopp_moular));
        // The jerky already holds 1, so reducing it leaves 1.
        click(row(list, 0), R.id.shopping_car_reduce); // stays at 1
        // Reloading the fragment from the server shows the quantity changes were stored there.
        main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ShoppingCartFragment)
                .forEach(f -> ((ShoppingCartFragment) f).refreshShoppingCar());
        waitUntil(() -> rows.size() == 3);
        assertEquals(2, rows.get(1).getNum());
        assertEquals(1, rows.get(0).getNum());
    }

    @Test
    public void editModeDeletesTheSelectedItems() {
        List<ShoppingCarBean.DataBean> rows = openCart();
        click(root(main), R.id.bianji);
        // Edit mode turns the checkout button into a delete button.
        assertEquals("删除", text(R.id.cart_shopp_moular));
        click(row(list, 2), R.id.shopping_car_select); // a sold-out row can be deleted
        click(root(main), R.id.cart_shopp_moular);
        clickText(dialog(), "确定");
        // The sold-out yoghurt is removed, leaving the jerky and the milk in their order.
        waitUntil(() -> "删除成功".equals(toast()) && rows.size() == 2);
        assertEquals("手撕牛肉干", rows.get(0).getTitle());
        assertEquals("全脂纯牛奶", rows.get(1).getTitle());
    }

    @Test
    public void checksOutTheSelectedItems() {
        openCart();
        click(root(main), R.id.cart_shopp_moular);
        // Checkout with nothing selected is refused before any screen opens.
        assertEquals("请选择购物车商品", toast());
        click(row(list, 1), R.id.shopping_car_select);
        click(root(main), R.id.cart_shopp_moular);
        CommitOrderActivity commit = next(main, CommitOrderActivity.class);
        // Only the milk is checked out: 2 × 49.90 = 99.80.
        assertEquals("￥99.80", text(commit, R.id.should_pay_total_price));
        assertTrue(texts(commit.findViewById(R.id.pay_commodity_list)).contains("全脂纯牛奶"));
    }
}
