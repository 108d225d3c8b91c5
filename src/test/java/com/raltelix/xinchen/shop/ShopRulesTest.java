/*
 * Checks the guards on the product detail screen against the test server. Without a login, each
 * buy, share and cart button opens the login screen, and favouriting only toasts a prompt. With a
 * login, the specification dialog refuses to buy or add to the cart until a label is chosen, then
 * shows the server's stock refusal. A product id the server does not know shows the server's
 * message and leaves the specification dialog closed.
 */
package com.raltelix.xinchen.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.CommodityDetailActivity;
import com.raltelix.xinchen.activity.LoginActivity;
import com.raltelix.xinchen.customview.CommoditySpecificationDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the product jobs rest on: login first, a specification first, and the server's refusals shown. */
@RunWith(RobolectricTestRunner.class)
public class ShopRulesTest extends ShopTestBase {

    @Test
    public void productActionsAskForLoginFirst() {
        // Opens home list position 0 without a login; product returns only once the detail shows
        // this title.
        CommodityDetailActivity detail = product(false, 0, "每日坚果");
        View root = root(detail);
        for (int id : new int[] {R.id.add_shoppingcar, R.id.pay_btn, R.id.share_btn, R.id.to_shopping_car}) {
            click(root, id);
            // getNextStartedActivity removes the intent it returns, so each click is matched to
            // its own start.
            assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        }
        click(root, R.id.commodity_favorite);
        // Favouriting opens no screen, so the only sign is the toast.
        waitUntil(() -> "请先登录".equals(toast()));
    }

    @Test
    public void aSpecificationMustBeChosenAndStockMustLast() {
        CommodityDetailActivity detail = product(true, 5, "原味酸奶");
        click(root(detail), R.id.pay_btn);
        CommoditySpecificationDialog d = dialog(CommoditySpecificationDialog.class);
        // With no label chosen, buy now must keep the dialog open and start nothing.
        click(d.findViewById(R.id.right_now_pay), R.id.right_now_pay);
        assertEquals("请选择商品规格", toast());
        assertTrue(d.isShowing());
        assertNull(shadowOf(detail).getNextStartedActivity());
        // The dialog is reused after add to cart, so the test expects the activity to show the
        // same instance again.
        d.dismiss();
        click(root(detail), R.id.add_shoppingcar);
        click(d.findViewById(R.id.join_shoppingcar), R.id.join_shoppingcar);
        assertEquals("请选择商品规格", toast());
        clickText(d.findViewById(R.id.choose_specificaion_labels), "200g×12杯");
        click(d.findViewById(R.id.join_shoppingcar), R.id.join_shoppingcar);
        // With a label chosen the local check passes, and the refusal comes from the server's
        // reply, hence the wait.
        waitUntil(() -> "库存不足".equals(toast()));
    }

    @Test
    public void aMissingProductShowsTheServersMessage() {
        // The id is passed as an int extra; the test expects the server to answer that it has no
        // such product.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailActivity.class).putExtra("id", 999);
        CommodityDetailActivity detail = Robolectric.buildActivity(CommodityDetailActivity.class, intent).setup().get();
        waitUntil(() -> "商品不存在".equals(toast()));
        click(root(detail), R.id.choose_commodity_layout);
        // With no product loaded, the specification row must not open the dialog.
        assertNull(shown(CommoditySpecificationDialog.class));
    }
}
