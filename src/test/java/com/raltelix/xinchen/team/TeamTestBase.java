package com.raltelix.xinchen.team;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.raltelix.xinchen.JobTestBase;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.MainActivity;
import com.raltelix.xinchen.activity.MineGroupActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps shared by the team tests: opening my group from the Mine tab, reading and clicking list rows. */
public abstract class TeamTestBase extends JobTestBase {

    /** Mine tab → llo_my_group, as the user of this phone, once the group has answered. */
    MineGroupActivity openGroup(String phone) {
        loggedInAs(server.tokenFor(phone));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> main.myInfoBean != null);
        click(main.getWindow().getDecorView(), R.id.message_layout);
        click(main.getWindow().getDecorView(), R.id.llo_my_group);
        MineGroupActivity group = next(main, MineGroupActivity.class);
        waitUntil(() -> text(group, R.id.team_sale_number).length() > 0);
        return group;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The list with this id in the popup last shown. */
    static RecyclerView popupList(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Lays the list out and returns the text of its rows. */
    static String rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return texts(list);
    }

    /** Clicks the row view showing exactly this text (or the row holding it, if the text itself takes no clicks). */
    static void clickText(RecyclerView list, String label) {
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = find(list.getChildAt(i), label);
            if (v != null) {
                (v.hasOnClickListeners() ? v : list.getChildAt(i)).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + label + " in " + texts(list));
    }

    private static View find(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), label);
            if (f != null) return f;
        }
        return null;
    }

    static void search(Activity a, String key) {
        ((EditText) a.findViewById(R.id.search_result_input)).setText(key);
        click(a.getWindow().getDecorView(), R.id.search_result_search);
    }
}
