/*
 * Tests MainActivity's home page: banner indicators, categories, notices and a paged product list
 * served by the test server, plus which entries need a login. Paging is triggered by laying out
 * the root at 1080×1920 and scrolling far past the end. Refresh goes through pullDown, which
 * reaches the screen's listener by reflection. The entry test checks that without a token the
 * login and message entries lead to LoginActivity, and that a new activity built after login shows
 * the unread badge and opens messages.
 */
package com.raltelix.xinchen.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.HomepageSearchActivity;
import com.raltelix.xinchen.activity.LoginActivity;
import com.raltelix.xinchen.activity.MainActivity;
import com.raltelix.xinchen.activity.MessageActivity;
import com.raltelix.xinchen.fragment.ClassifyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The home page, its paged product list and its entries. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest extends ShopTestBase {

    /** What SwipeRefreshLayout does when a pull down is let go: calls the listener the screen set. */
    private static void pullDown(SwipeRefreshLayout v) throws Exception {
        // mListener is SwipeRefreshLayout's private listener field. Reading it by reflection runs
        // the screen's own refresh code without a touch gesture.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        // Refreshing is switched on first, so the later wait on isRefreshing sees the screen turn
        // it off when the reload finishes.
        v.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(v)).onRefresh();
    }

    /**
     * Takes the next started Intent off the queue, so each call sees only screens started after
     * the previous check.
     */
    private static String nextScreen(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsBannerCategoriesNoticesAndPagesTheProducts() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.home_hot_sales);
        RecyclerView categories = main.findViewById(R.id.home_catogary);
        // Both lists are waited on together because each loads separately.
        waitUntil(() -> data(list).size() == 10 && data(categories).size() == 5);
        // There is one indicator view per banner picture, three in all.
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.ll_indicator)).getChildCount());
        assertTrue(texts(main.findViewById(R.id.marqueeView)).contains("门店自提服务已开通"));
        row(categories, 1);
        assertTrue(texts(categories).contains("乳品饮料"));
        // scrolling to the end loads the next page under the first
        NestedScrollView scroll = main.findViewById(R.id.homepage_scroll);
        View root = root(main);
        // Measuring and laying out the root gives the scroll view a size, so scrollTo can reach
        // the bottom; 100000 is far past any content height.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        scroll.scrollTo(0, 100000);
        // The second page adds 2 items under the first 10, making 12.
        waitUntil(() -> data(list).size() == 12);
        row(list, 11);
        assertTrue(texts(list).contains("燕麦片") && texts(list).contains("每日坚果"));
        // pulling down reloads the first page
        SwipeRefreshLayout refresh = main.findViewById(R.id.homepage_refresh);
        pullDown(refresh);
        // The reload replaces the list with the first page, so it goes back from 12 to 10.
        waitUntil(() -> data(list).size() == 10 && !refresh.isRefreshing());
    }

    @Test
    public void entriesFollowTheLoginState() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = root(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.homepage_not_login_tip).getVisibility());
        click(root, R.id.to_login);
        assertEquals(LoginActivity.class.getName(), nextScreen(main));
        click(root, R.id.homepage_message);
        assertEquals(LoginActivity.class.getName(), nextScreen(main));
        click(root, R.id.homepage_search_input);
        assertEquals(HomepageSearchActivity.class.getName(), nextScreen(main));
        // The pay shortcut switches to the category tab in place.
        click(root, R.id.click_to_pay);
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ClassifyFragment && !f.isHidden()));

        // A new MainActivity is built after logging in, so the login state is read when the screen
        // is created.
        loggedInAs(server.tokenFor("13800000001"));
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The unread badge appears only after the message count has loaded, so it serves as the
        // sign that loading is done.
        waitUntil(() -> again.findViewById(R.id.unread_msg).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.homepage_not_login_tip).getVisibility());
        click(root(again), R.id.homepage_message);
        assertEquals(MessageActivity.class.getName(), nextScreen(again));
    }
}
