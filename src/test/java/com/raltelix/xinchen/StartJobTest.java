/*
 * Checks the app's first screens against the server's seeded data. With no token stored, the home
 * tab lists at least ten products and shows the login entry. With a seeded user's token, the Mine
 * tab shows that user's nickname and balance.
 */
package com.raltelix.xinchen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.raltelix.xinchen.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the shell opens on the home tab; the Mine tab shows the stored user. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest extends JobTestBase {

    @Test
    public void opensOnTheHomeTabListingTheProducts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.home_hot_sales);
        // The list fills from an asynchronous request, so the test waits for ten rows before
        // reading them.
        waitUntil(() -> list.getAdapter().getItemCount() >= 10);
        assertTrue(rows(list).contains("每日坚果"));
        assertTrue(main.findViewById(R.id.to_login).isShown());
    }

    @Test
    public void mineTabShowsTheStoredUsersNameAndBalances() {
        // mineTab stores this phone's token, waits for the start's requests to answer, and
        // switches to the Mine tab.
        MainActivity main = mineTab("13800000001");
        assertEquals("张伟", text(main, R.id.mine_nick));
        assertEquals("1280.50", text(main, R.id.tv_account_money));
    }
}
