package com.raltelix.xinchen.shop;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.raltelix.xinchen.JobTestBase;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.CommodityDetailActivity;
import com.raltelix.xinchen.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Small helpers shared by the shop tests: a product's detail and dialogs of a class. */
abstract class ShopTestBase extends JobTestBase {

    protected MainActivity main;

    /** Starts the shell (as user 1 when logIn) and opens the home list's product at position. */
    protected CommodityDetailActivity product(boolean logIn, int position, String title) {
        if (logIn) loggedInAs(server.tokenFor("13800000001"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.home_hot_sales);
        waitUntil(() -> data(list).size() == 10 && (!logIn || main.myInfoBean != null));
        row(list, position).performClick();
        CommodityDetailActivity detail = next(main, CommodityDetailActivity.class);
        waitUntil(() -> title.equals(text(detail, R.id.commodity_detail_name)));
        return detail;
    }

    /** The latest shown dialog of the class (loading dialogs come and go in between), or null. */
    static <T extends Dialog> T shown(Class<T> cls) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (cls.isInstance(all.get(i)) && all.get(i).isShowing()) return cls.cast(all.get(i));
        }
        return null;
    }

    static <T extends Dialog> T dialog(Class<T> cls) {
        T d = shown(cls);
        assertNotNull("no " + cls.getSimpleName() + " shown", d);
        return d;
    }
}
