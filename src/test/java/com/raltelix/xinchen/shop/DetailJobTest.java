/*
 * Exercises the product detail screen: pictures, prices and description, the specification
 * dialog's price and count rules, adding to the cart, buying now, the taste picker, sharing, and
 * the jumps back to MainActivity's tabs. Most tests get a screen from product and then use choose,
 * which opens the specification dialog from a given button and picks a label, so later clicks act
 * on a chosen specification. Results are read back from the cart list of the base's main activity,
 * from started Intents, and in one case from the server's order list.
 */
package com.raltelix.xinchen.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.CommitOrderActivity;
import com.raltelix.xinchen.activity.CommodityDetailActivity;
import com.raltelix.xinchen.activity.ImagePagerActivity;
import com.raltelix.xinchen.activity.MainActivity;
import com.raltelix.xinchen.bean.ShoppingCarBean;
import com.raltelix.xinchen.customview.ChoosePaywayDialog;
import com.raltelix.xinchen.customview.CommoditySpecificationDialog;
import com.raltelix.xinchen.customview.SelectedTasteDialog;
import com.raltelix.xinchen.customview.ShareDialog;
import com.raltelix.xinchen.fragment.HomePageFragment;
import com.raltelix.xinchen.fragment.ShoppingCartFragment;
import com.raltelix.xinchen.util.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A product's detail, specification, cart, buy now, tastes, sharing, the tab jumps, the photo viewer. */
@RunWith(RobolectricTestRunner.class)
public class DetailJobTest extends ShopTestBase {

    /** Opens the specification dialog with the button and picks the specification. */
    private static CommoditySpecificationDialog choose(CommodityDetailActivity detail, int button, String spec) {
        // The cart button, the buy-now button and the chooser row all open the same dialog class.
        // Which buttons the dialog shows depends on which of these opened it, as the tests assert.
        click(root(detail), button);
        CommoditySpecificationDialog d = dialog(CommoditySpecificationDialog.class);
        // The specification is picked first, because the add button only shows a toast while none
        // is chosen.
        clickText(d.findViewById(R.id.choose_specificaion_labels), spec);
        return d;
    }

    /**
     * Scans the rows of the main activity's cart list and returns the first whose title matches,
     * or null if none matches. The cart loads asynchronously, so callers wrap this in waitUntil.
     */
    private ShoppingCarBean.DataBean inCart(String title) {
        for (Object row : data((RecyclerView) main.findViewById(R.id.shoppint_car_list))) {
            if (title.equals(((ShoppingCarBean.DataBean) row).getTitle())) return (ShoppingCarBean.DataBean) row;
        }
        return null;
    }

    /**
     * Requires !isHidden as well as the type, because an attached fragment can still be hidden
     * behind another tab.
     */
    private static boolean cartTabShown(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShoppingCartFragment && !f.isHidden());
    }

    @Test
    public void showsPhotosPricesAndDescriptionAndOpensThePhotos() {
        CommodityDetailActivity detail = product(false, 0, "每日坚果");
        assertEquals("六种坚果果干混合，独立小包", text(detail, R.id.commodity_detail_desc));
        // Both prices come formatted to two decimals: 59.90 is the current price and 79.00 the
        // crossed-out one.
        assertEquals("59.90", text(detail, R.id.commodity_detail_current_price));
        assertEquals("79.00", text(detail, R.id.commodity_detail_discount_price));
        // The counter is 1-based: the first of three pictures shows 1/3, and selecting item 1
        // shows 2/3.
        assertEquals("1/3", text(detail, R.id.page_number));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.commodity_detail_info)).getLastLoadDataWithBaseURL().data.contains("每日一袋"));
        ViewPager photos = detail.findViewById(R.id.commodity_detail_img);
        photos.setCurrentItem(1);
        assertEquals("2/3", text(detail, R.id.page_number));
        // Clicking the second picture opens the viewer at that picture, so its indicator starts at
        // 2/3. All three URLs are passed to the viewer.
        photos.getChildAt(1).performClick();
        ImagePagerActivity viewer = next(detail, ImagePagerActivity.class);
        assertEquals(3, viewer.getIntent().getStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS).size());
        assertEquals("2/3", text(viewer, R.id.indicator));
        ((ViewPager) viewer.findViewById(R.id.pager)).setCurrentItem(2);
        assertEquals("3/3", text(viewer, R.id.indicator));
    }

    @Test
    public void choosesSpecificationAndQuantity() {
        CommodityDetailActivity detail = product(false, 0, "每日坚果");
        click(root(detail), R.id.choose_commodity_layout);
        CommoditySpecificationDialog d = dialog(CommoditySpecificationDialog.class);
        assertEquals(View.VISIBLE, d.findViewById(R.id.right_now_pay).getVisibility());
        // Pressing add before a specification is chosen is refused with a toast.
        click(d.findViewById(R.id.btn_add), R.id.btn_add);
        assertEquals("请选择商品规格", toast());
        clickText(d.findViewById(R.id.choose_specificaion_labels), "25g×15袋");
        // With a count of 1, the price shown is the chosen specification's price of 32.9. One add
        // doubles it: 2 × 32.9 = 65.8.
        assertEquals("32.9", ((TextView) d.findViewById(R.id.commodity_price)).getText().toString());
        assertEquals("已选：25g×15袋", text(detail, R.id.choose_specificaion_text));
        click(d.findViewById(R.id.btn_add), R.id.btn_add);
        assertEquals("65.8", ((TextView) d.findViewById(R.id.commodity_price)).getText().toString());
        click(d.findViewById(R.id.btn_add), R.id.btn_add);
        assertEquals("3", ((TextView) d.findViewById(R.id.tv_count)).getText().toString());
        // Starting from 3, two reductions reach 1 and the third is refused with a toast, so the
        // count does not go below 1.
        click(d.findViewById(R.id.btn_reduce), R.id.btn_reduce);
        click(d.findViewById(R.id.btn_reduce), R.id.btn_reduce);
        click(d.findViewById(R.id.btn_reduce), R.id.btn_reduce);
        assertEquals("已经无法减少了", toast());
        assertEquals("1", ((TextView) d.findViewById(R.id.tv_count)).getText().toString());
        click(d.findViewById(R.id.choose_specificaion_close), R.id.choose_specificaion_close);
        assertFalse(d.isShowing());
    }

    @Test
    public void addsToTheCartAndJumpsToTheCartOrHomeTab() {
        CommodityDetailActivity detail = product(true, 2, "海苔脆片");
        CommoditySpecificationDialog d = choose(detail, R.id.add_shoppingcar, "40g×3盒");
        // Opened from the cart button, the dialog hides buy now; opened from the chooser row, it
        // shows it.
        assertEquals(View.GONE, d.findViewById(R.id.right_now_pay).getVisibility());
        click(d.findViewById(R.id.join_shoppingcar), R.id.join_shoppingcar);
        waitUntil(() -> "加入购物车成功".equals(toast()));
        click(root(detail), R.id.to_shopping_car);
        // Going to the cart finishes the detail screen and shows the cart tab in the main
        // activity.
        assertTrue(detail.isFinishing() && cartTabShown(main));
        // The cart loads asynchronously, so the new row is waited for rather than asserted at
        // once.
        waitUntil(() -> inCart("海苔脆片") != null);

        // A second product is opened from the home list so that the home jump is checked from a
        // fresh detail screen.
        row((RecyclerView) main.findViewById(R.id.home_hot_sales), 0).performClick();
        CommodityDetailActivity other = next(main, CommodityDetailActivity.class);
        click(root(other), R.id.to_home);
        assertTrue(other.isFinishing() && !cartTabShown(main));
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomePageFragment && !f.isHidden()));
    }

    @Test
    public void tastesAreChosenForTheCart() {
        CommodityDetailActivity detail = product(true, 0, "每日坚果");
        CommoditySpecificationDialog d = choose(detail, R.id.add_shoppingcar, "25g×30袋");
        // One add raises the count to 2. Joining the cart then opens the taste picker instead of
        // adding straight away, and its title names 2 boxes.
        click(d.findViewById(R.id.btn_add), R.id.btn_add);
        click(d.findViewById(R.id.join_shoppingcar), R.id.join_shoppingcar);
        waitUntil(() -> shown(SelectedTasteDialog.class) != null);
        SelectedTasteDialog tastes = dialog(SelectedTasteDialog.class);
        assertEquals("可任选2盒产品", ((TextView) tastes.findViewById(R.id.title)).getText().toString());
        // Paying with no taste picked is refused with a toast.
        click(tastes.findViewById(R.id.now_pay), R.id.now_pay);
        assertEquals("请选择！", toast());
        // Row 1 is the honey taste. Three adds go past the limit of 2, and the third is refused.
        View honey = row((RecyclerView) tastes.findViewById(R.id.taste_list), 1);
        click(honey, R.id.taste_add);
        click(honey, R.id.taste_add);
        click(honey, R.id.taste_add);
        assertEquals("最多可选2盒", toast());
        click(tastes.findViewById(R.id.now_pay), R.id.now_pay);
        waitUntil(() -> "加入购物车成功".equals(toast()));
        assertFalse(tastes.isShowing());
        // Opening the cart tab makes the cart list load, so the new row can be read.
        click(root(main), R.id.gongxiangjiancha_layout);
        waitUntil(() -> inCart("每日坚果") != null);
        ShoppingCarBean.DataBean added = inCart("每日坚果");
        // The cart row records the taste with its count, and its quantity matches the chosen count
        // of 2.
        assertEquals("蜂蜜味×2", added.getTaste_title());
        assertEquals(2, added.getNum());
    }

    @Test
    public void buysNowIntoTheOrder() {
        CommodityDetailActivity detail = product(true, 6, "五常大米");
        // Opened from buy now, the dialog hides the join-cart button.
        CommoditySpecificationDialog d = choose(detail, R.id.pay_btn, "10kg");
        assertEquals(View.GONE, d.findViewById(R.id.join_shoppingcar).getVisibility());
        click(d.findViewById(R.id.btn_add), R.id.btn_add);
        click(d.findViewById(R.id.right_now_pay), R.id.right_now_pay);
        // The order screen starts only after an asynchronous step, so the test waits for the
        // started Intent before reading it.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        CommitOrderActivity order = next(detail, CommitOrderActivity.class);
        // The count travels as a string extra, while the item travels inside a serialized
        // ShoppingCarBean.
        assertEquals("2", order.getIntent().getStringExtra("num"));
        ShoppingCarBean.DataBean item = ((ShoppingCarBean) order.getIntent().getSerializableExtra("selectShoppingCar")).getData().get(0);
        assertEquals("五常大米", item.getTitle());
        assertEquals("10kg", item.getShuxing());
        // With a count of 2, the total of 219.80 is twice the specification's price.
        assertEquals("￥219.80", text(order, R.id.should_pay_total_price));
        // the server takes the order at the specification's price × count
        waitUntil(() -> text(order, R.id.receive_name_phone).contains("张伟"));
        click(root(order), R.id.commit_order);
        waitUntil(() -> shown(ChoosePaywayDialog.class) != null);
        // The placed order is read back from the server as user 13800000001 with status 10, to
        // check the stored price and count.
        String placed = post("User/order_list", "status", "10", "token", server.tokenFor("13800000001"));
        assertTrue(placed, placed.contains("\"price\":\"219.80\"") && placed.contains("\"g_num\":2"));
    }

    @Test
    public void sharesTheInviteTextToWeChat() {
        CommodityDetailActivity detail = product(true, 0, "每日坚果");
        click(root(detail), R.id.share_btn);
        click(dialog(ShareDialog.class).getWindow().getDecorView(), R.id.share_chat);
        Intent share = shadowOf(detail).getNextStartedActivity();
        // Sharing to chat starts an Intent addressed to WeChat's package, carrying the text as
        // EXTRA_TEXT.
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The share text ends with the invite code cached in SharedPreferences, which the next
        // line pins to ZW0001.
        assertTrue(text, text.contains("张伟邀您加入") && text.endsWith("官方登录邀请码：" + SharedPreferencesManager.getValue("xincheninvite_code")));
        assertEquals("ZW0001", SharedPreferencesManager.getValue("xincheninvite_code"));
        click(root(detail), R.id.share_btn);
        // Sharing to moments shows a toast that WeChat is not installed instead of starting
        // anything.
        click(dialog(ShareDialog.class).getWindow().getDecorView(), R.id.share_pengyouquan);
        assertEquals("您还没有安装微信", toast());
    }
}
