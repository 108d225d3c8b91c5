/*
 * Drives the category tab and the two category list screens under Robolectric and checks what they
 * show against data from the test server. Screens start either from MainActivity or from an
 * explicit Intent. Each step waits with waitUntil for the asynchronous load before asserting, then
 * follows a click into the next screen. The first test covers paging and refresh on a three-item
 * category, ending on the detail and search screens. The second covers the grid variant, its
 * detail extras, the hidden search action, and the single-column empty state for catoId 5.
 */
package com.raltelix.xinchen.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.CatogoryList2Activity;
import com.raltelix.xinchen.activity.CatogoryListActivity;
import com.raltelix.xinchen.activity.CommodityDetailActivity;
import com.raltelix.xinchen.activity.HomepageSearchActivity;
import com.raltelix.xinchen.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The category tab and a category's paged products. */
@RunWith(RobolectricTestRunner.class)
public class CategoryJobTest extends ShopTestBase {

    @Test
    public void categoryTabOpensTheCategorysProducts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(root(main), R.id.jiankangweihu_layout);
        RecyclerView categories = main.findViewById(R.id.classify_list);
        // The tab's list is read only after all five categories arrive. Clicking row 2 picks the
        // third category, whose title the next screen shows.
        waitUntil(() -> data(categories).size() == 5);
        row(categories, 2).performClick();
        CatogoryListActivity page = next(main, CatogoryListActivity.class);
        assertTrue(texts(page.findViewById(R.id.catogary_titleBar)).contains("粮油调味"));
        RecyclerView list = page.findViewById(R.id.catogary_list);
        waitUntil(() -> data(list).size() == 3);
        // The returned row is not used; the call comes before the list's texts are read.
        row(list, 2);
        assertTrue(texts(list).contains("五常大米") && texts(list).contains("燕麦片"));
        SmartRefreshLayout refresh = page.findViewById(R.id.catogary_refresh);
        // Asking for more after the three items leaves the count at 3, so this category has no
        // second page.
        refresh.autoLoadMore();
        waitUntil(() -> !refresh.isLoading());
        assertEquals(3, data(list).size());
        // Refreshing reloads the first page in place rather than appending to it, so the count
        // stays at 3 instead of becoming 6.
        refresh.autoRefresh();
        waitUntil(() -> !refresh.isRefreshing());
        assertEquals(3, data(list).size());
        row(list, 0).performClick();
        // The first product passes id 7 to the detail screen; the default 0 would show up if the
        // extra were missing.
        assertEquals(7, next(page, CommodityDetailActivity.class).getIntent().getIntExtra("id", 0));
        ((EasyTitleBar) page.findViewById(R.id.catogary_titleBar)).getRightLayout(0).performClick();
        // The title bar's first right-side action leads to the search screen.
        next(page, HomepageSearchActivity.class);
    }

    @Test
    public void secondListShowsACategoryWithoutSearch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CatogoryList2Activity.class)
                .putExtra("catoId", 4).putExtra("catoTitle", "茶叶冲饮");
        CatogoryList2Activity page = Robolectric.buildActivity(CatogoryList2Activity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.catogary_list);
        waitUntil(() -> data(list).size() == 2);
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        row(list, 0).performClick();
        // The started Intent is read directly, since only its extras are checked here.
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(9, detail.getIntExtra("id", 0));
        // The default of true makes this check fail if isVip is absent, so the extra must be
        // present and set to false.
        assertFalse(detail.getBooleanExtra("isVip", true));
        // This screen hides the search action that the first list screen uses; it is INVISIBLE,
        // not GONE.
        assertEquals(View.INVISIBLE, ((EasyTitleBar) page.findViewById(R.id.catogary_titleBar)).getRightLayout(0).getVisibility());

        // the member gifts are not normal products: the category is empty and the list turns single-column
        intent.putExtra("catoId", 5);
        CatogoryList2Activity gifts = Robolectric.buildActivity(CatogoryList2Activity.class, intent).setup().get();
        RecyclerView giftList = gifts.findViewById(R.id.catogary_list);
        // The wait ends on the layout manager change rather than on a count, because an empty list
        // gives no size to wait for.
        waitUntil(() -> !(giftList.getLayoutManager() instanceof GridLayoutManager));
        assertTrue(data(giftList).isEmpty());
        // A row at position 0 is asked for even though the data list is empty; this comes before
        // the empty-data text is checked.
        row(giftList, 0);
        assertTrue(texts(giftList).contains("暂无数据"));
    }
}
