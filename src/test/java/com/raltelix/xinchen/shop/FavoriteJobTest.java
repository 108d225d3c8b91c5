/*
 * Checks favouriting and the favourites screen against the test server for the base's logged-in
 * user. A product favourited from its detail screen appears first in the list, and asking for more
 * adds nothing beyond three. A row opens its detail, and deleting with confirmation removes one
 * row. A second test logs in with an expired token and expects a login toast and an empty list.
 */
package com.raltelix.xinchen.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.CommodityDetailActivity;
import com.raltelix.xinchen.activity.MyFavoriteActivity;
import com.raltelix.xinchen.customview.CustomLoadingDialog;
import com.raltelix.xinchen.customview.DeleteFavoriteDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Favouriting from a product's detail; the favourites list, opening and removing one. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteJobTest extends ShopTestBase {

    @Test
    public void favouritesAProductThenOpensAndRemovesFavourites() {
        CommodityDetailActivity detail = product(true, 3, "全脂纯牛奶");
        click(root(detail), R.id.commodity_favorite);
        // The favourite request counts as finished once the loading dialog is gone, which is what
        // the wait checks.
        waitUntil(() -> shown(CustomLoadingDialog.class) == null);

        MyFavoriteActivity favourites = Robolectric.buildActivity(MyFavoriteActivity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.mine_favorite_list);
        waitUntil(() -> data(list).size() == 3);
        // The newly favourited product is the first row.
        assertTrue(texts(row(list, 0)).contains("全脂纯牛奶"));
        SmartRefreshLayout more = favourites.findViewById(R.id.mine_favorite_smartRefresh);
        more.autoLoadMore();
        waitUntil(() -> !more.isLoading());
        // Three favourites make up the whole list, so asking for more leaves three.
        assertEquals(3, data(list).size());

        row(list, 0).performClick();
        CommodityDetailActivity opened = next(favourites, CommodityDetailActivity.class);
        waitUntil(() -> "全脂纯牛奶".equals(text(opened, R.id.commodity_detail_name)));

        assertTrue(texts(row(list, 1)).contains("明前西湖龙井"));
        click(row(list, 1), R.id.mine_favorite_delete);
        click(dialog(DeleteFavoriteDialog.class).getWindow().getDecorView(), R.id.delete_favorite_comfire);
        // After the delete is confirmed, the list drops from 3 rows to 2 and a toast confirms it.
        waitUntil(() -> data(list).size() == 2);
        assertEquals("已取消收藏", toast());
        row(list, 1);
        assertFalse(texts(list).contains("明前西湖龙井"));
    }

    @Test
    public void anExpiredLoginIsToldByTheServer() {
        // With this token the server answers as not logged in, so the screen shows a toast and
        // leaves the list empty.
        loggedInAs("tok-expired");
        MyFavoriteActivity favourites = Robolectric.buildActivity(MyFavoriteActivity.class).setup().get();
        waitUntil(() -> "请先登录".equals(toast()));
        assertTrue(data((RecyclerView) favourites.findViewById(R.id.mine_favorite_list)).isEmpty());
    }
}
