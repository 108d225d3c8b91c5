/*
 * Tests the search screen and its results screen. The search screen is built from the Intent that
 * MainActivity started, and each search starts HomepageSearchResultActivity; results reads the
 * query from that Intent. History is read after pausing and resuming the controller. The results
 * test pages and refreshes a two-item result, switches to a query with no hits to show the empty
 * page and then back, and checks that clearing the input blocks the search.
 */
package com.raltelix.xinchen.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.donkingliang.labels.LabelsView;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.HomepageSearchActivity;
import com.raltelix.xinchen.activity.HomepageSearchResultActivity;
import com.raltelix.xinchen.activity.MainActivity;
import com.raltelix.xinchen.customview.DeleteHistoryDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Search with history and hot searches, the paged results and the empty page. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest extends ShopTestBase {

    /**
     * Takes the next started Intent, fails unless it targets the results screen, and returns the
     * content extra it carries.
     */
    private static String results(HomepageSearchActivity search) {
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(HomepageSearchResultActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("content");
    }

    @Test
    public void searchesKeepHistoryAndHotSearchesSearchAtOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(root(main), R.id.homepage_search_input);
        ActivityController<HomepageSearchActivity> c = Robolectric.buildActivity(HomepageSearchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        HomepageSearchActivity search = c.get();
        View root = root(search);
        LabelsView hot = search.findViewById(R.id.hot_search);
        LabelsView history = search.findViewById(R.id.history_search);
        // Eight hot searches come from the server; the first four are checked in order.
        waitUntil(() -> hot.getChildCount() == 8);
        assertTrue(texts(hot).startsWith("坚果\n牛奶\n龙井\n全脂纯牛奶\n"));
        // History starts empty, and its delete button is hidden.
        assertEquals(0, history.getChildCount());
        assertEquals(View.GONE, search.findViewById(R.id.delete_history_record).getVisibility());

        type(search, R.id.homepage_search_input, "牛奶");
        click(root, R.id.homepage_search);
        assertEquals("牛奶", results(search));
        clickText(hot, "龙井");
        assertEquals("龙井", results(search));
        // History is read only after the screen is paused and resumed.
        c.pause().resume();
        // The newest search comes first: 龙井, searched last, comes before 牛奶.
        assertEquals("龙井\n牛奶\n", texts(history));
        assertEquals(View.VISIBLE, search.findViewById(R.id.delete_history_record).getVisibility());
        clickText(history, "牛奶");
        assertEquals("牛奶", results(search));
        // Searching 牛奶 again from history keeps one entry per term and does not move it to the
        // front.
        c.pause().resume();
        assertEquals("龙井\n牛奶\n", texts(history));

        click(root, R.id.delete_history_record);
        click(dialog(DeleteHistoryDialog.class).getWindow().getDecorView(), R.id.delete_history_comfire);
        // Confirming clears the labels at once, and the cleared history stays empty after a
        // resume.
        assertEquals(0, history.getChildCount());
        c.pause().resume();
        assertEquals(0, history.getChildCount());
        assertEquals(View.GONE, search.findViewById(R.id.delete_history_record).getVisibility());

        // nothing typed: no search
        type(search, R.id.homepage_search_input, "");
        click(root, R.id.homepage_search);
        assertEquals("请输入搜索内容", toast());
        // A null Intent shows that no screen was started for the empty query.
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void resultsArePagedAndAnEmptySearchShowsTheEmptyPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomepageSearchResultActivity.class).putExtra("content", "果");
        HomepageSearchResultActivity page = Robolectric.buildActivity(HomepageSearchResultActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.search_result_list);
        View empty = page.findViewById(R.id.search_empty_page);
        // The query 果 matches two products.
        waitUntil(() -> data(list).size() == 2);
        row(list, 1);
        assertTrue(texts(list).contains("每日坚果") && texts(list).contains("芒果干"));
        SmartRefreshLayout refresh = page.findViewById(R.id.search_result_refresh);
        refresh.autoLoadMore();
        waitUntil(() -> !refresh.isLoading());
        // Asking for more finds no second page, so the count stays at 2.
        assertEquals(2, data(list).size());

        EditText input = page.findViewById(R.id.search_result_input);
        input.setText("火星");
        click(root(page), R.id.search_result_search);
        // A query with no hits empties the list and shows the empty page.
        waitUntil(() -> data(list).isEmpty());
        assertEquals(View.VISIBLE, empty.getVisibility());
        input.setText("礼包");
        click(root(page), R.id.search_result_search);
        waitUntil(() -> data(list).size() == 2);
        // A query with hits hides the empty page again.
        assertEquals(View.GONE, empty.getVisibility());
        refresh.autoRefresh();
        waitUntil(() -> !refresh.isRefreshing());
        assertEquals(2, data(list).size());

        // The clear button empties the input, so the search that follows only shows a toast.
        click(root(page), R.id.search_result_input_clear);
        click(root(page), R.id.search_result_search);
        assertEquals("请输入搜索内容", toast());
    }
}
