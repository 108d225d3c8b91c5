package com.raltelix.xinchen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raltelix.xinchen.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1.1/1.2 and the start: the shell opens on the home tab; the Mine tab shows the stored user. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest extends JobTestBase {

    @Test
    public void opensOnTheHomeTabListingTheProducts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.home_hot_sales);
        waitUntil(() -> list.getAdapter().getItemCount() >= 10);
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertTrue(texts(list).contains("每日坚果"));
        assertTrue(main.findViewById(R.id.to_login).isShown());
    }

    @Test
    public void mineTabShowsTheStoredUsersNameAndBalances() {
        loggedInAs(server.tokenFor("13800000001"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> main.myInfoBean != null);
        click(main.getWindow().getDecorView(), R.id.message_layout);
        waitUntil(() -> main.findViewById(R.id.mine_nick) != null
                && "张伟".equals(((TextView) main.findViewById(R.id.mine_nick)).getText().toString()));
        assertEquals("1280.50", ((TextView) main.findViewById(R.id.tv_account_money)).getText().toString());
    }
}
