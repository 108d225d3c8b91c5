package com.raltelix.xinchen.team;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raltelix.xinchen.JobTestBase;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.MainActivity;
import com.raltelix.xinchen.activity.MineGroupActivity;

import org.robolectric.RuntimeEnvironment;

/** Steps shared by the team tests: opening my group from the Mine tab, clicking list rows. */
public abstract class TeamTestBase extends JobTestBase {

    /** Mine tab → llo_my_group, as the user of this phone, once the group has answered. */
    MineGroupActivity openGroup(String phone) {
        MainActivity main = mineTab(phone);
        click(root(main), R.id.llo_my_group);
        MineGroupActivity group = next(main, MineGroupActivity.class);
        waitUntil(() -> text(group, R.id.team_sale_number).length() > 0);
        return group;
    }

    /** The list with this id in the popup last shown. */
    static RecyclerView popupList(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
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

    static void search(Activity a, String key) {
        type(a, R.id.search_result_input, key);
        click(root(a), R.id.search_result_search);
    }
}
