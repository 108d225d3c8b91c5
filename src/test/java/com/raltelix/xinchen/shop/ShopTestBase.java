package com.raltelix.xinchen.shop;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltelix.xinchen.JobTestBase;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.CommodityDetailActivity;
import com.raltelix.xinchen.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Small helpers shared by the shop tests: list rows, dialogs and toasts. */
abstract class ShopTestBase extends JobTestBase {

    protected MainActivity main;

    /** Starts the shell (as user 1 when logIn) and opens the home list's product at position. */
    protected CommodityDetailActivity product(boolean logIn, int position, String title) {
        if (logIn) loggedInAs(server.tokenFor("13800000001"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.home_hot_sales);
        waitUntil(() -> rows(list).size() == 10 && (!logIn || main.myInfoBean != null));
        row(list, position).performClick();
        CommodityDetailActivity detail = next(main, CommodityDetailActivity.class);
        waitUntil(() -> title.equals(text(detail, R.id.commodity_detail_name)));
        return detail;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lays the list out at full height so every row is bound; returns the row at position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** Clicks the TextView under root whose text is exactly text. */
    static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no text " + text, v);
        v.performClick();
        idle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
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
