/*
 * Tests the rewarded-ad screens against a server fixture reached through the shared base class.
 * Each test logs a user in, either through the Mine tab or directly with a token, and builds the
 * ad, video, record or team screens with Robolectric. It then taps views and waits for each
 * request to answer before asserting. Most checks go through watch and counts: watch taps the
 * video button, waits for the reward request, then pauses and resumes the screen so it reloads,
 * and counts reads the refreshed numbers. Every expected count follows one rule: remaining equals
 * ten minus today.
 */
package com.raltelix.xinchen.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.BQTADIncomeActivity;
import com.raltelix.xinchen.activity.BQTVideoActivity;
import com.raltelix.xinchen.activity.CSJADIncomeActivity;
import com.raltelix.xinchen.activity.CSJVideoActivity;
import com.raltelix.xinchen.activity.MainActivity;
import com.raltelix.xinchen.activity.QIJU360VideoActivity;
import com.raltelix.xinchen.activity.QJ360ADIncomeActivity;
import com.raltelix.xinchen.activity.TeamIncomeActivity;
import com.raltelix.xinchen.activity.TeamUserActivity;
import com.raltelix.xinchen.activity.WatchRecordActivity;
import com.raltelix.xinchen.activity.WithdrawActivity;
import com.raltelix.xinchen.activity.YLHADIncomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Watching rewarded ads for points, the watch records, team ad income and members. */
@RunWith(RobolectricTestRunner.class)
public class AdIncomeJobTest extends IncomeJobBase {

    /** Waits for the counts (today / remaining / month) the ad screen shows. */
    static void counts(Activity a, String today, String remaining) {
        // The counts arrive from an asynchronous request, so today is polled. Remaining is then
        // asserted directly, because it is shown from the same answer.
        waitUntil(() -> text(a, R.id.today_watch_num).equals(today));
        assertEquals(remaining, text(a, R.id.remaining_watch_num));
    }

    /** Taps the video button; the stand-in SDK plays at once and the reward asks the server for points. */
    static void watch(ActivityController<? extends Activity> c) {
        click(root(c.get()), R.id.incentive_video);
        // Blocks until the reward request's loading dialog closes, so the credit is stored before
        // the screen reloads.
        requestDone();
        // the real SDK's full-screen player covers the screen and uncovers it on close
        c.pause().resume();
    }

    @Test
    public void watchingAnAdOnEachProviderScreenRaisesTheCounts() {
        MainActivity main = mineTab("13800000001");
        click(root(main), R.id.ad_view);
        // The ad button starts one of three provider screens. The intent is only recorded, so the
        // test builds that screen itself from the same intent.
        Intent picked = shadowOf(main).getNextStartedActivity();
        // the provider is picked at random; the other two screens are then opened the same way
        List<Class<? extends Activity>> screens = new ArrayList<>(Arrays.asList(
                CSJADIncomeActivity.class, BQTADIncomeActivity.class, YLHADIncomeActivity.class));
        // remove returns false, and fails the test, when the picked class is none of the three.
        // After it, the list holds just the two screens still to visit.
        assertTrue(screens.remove(classOf(picked)));
        // The fixture user starts the day with two views, so the first screen should read 2
        // watched and 8 remaining.
        int today = 2;
        ActivityController<? extends Activity> c = Robolectric.buildActivity(classOf(picked), picked).setup();
        // Runs screens.size() + 1 = 3 times, and the count carries from screen to screen. i=0
        // checks 2/8 then 3/7 and builds screens.get(0). i=1 goes from 3/7 to 4/6. i=2 goes from
        // 4/6 to 5/5, then breaks before get(2) would be out of range.
        for (int i = 0; ; i++) {
            counts(c.get(), "" + today, "" + (10 - today));
            // The month total is read before watching, so only its increase by one is checked,
            // whatever the fixture's starting value.
            String month = text(c.get(), R.id.month_watch_num);
            watch(c);
            today++;
            counts(c.get(), "" + today, "" + (10 - today));
            assertEquals("" + (Integer.parseInt(month) + 1), text(c.get(), R.id.month_watch_num));
            if (i == screens.size()) break;
            c = Robolectric.buildActivity(screens.get(i)).setup();
        }
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Resolves the explicit component class named in the intent, so it can be handed to
            // Robolectric.buildActivity.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Wrapping in AssertionError fails the test without forcing throws clauses on every
            // caller.
            throw new AssertionError(e);
        }
    }

    @Test
    public void the360ScreenOpensItsVideoScreenWhichCreditsAndCloses() {
        loggedInAs(server.tokenFor("13800000001"));
        ActivityController<QJ360ADIncomeActivity> c = Robolectric.buildActivity(QJ360ADIncomeActivity.class).setup();
        counts(c.get(), "2", "8");
        click(root(c.get()), R.id.incentive_video);
        // This provider opens a separate video activity instead of playing in place.
        QIJU360VideoActivity video = next(c.get(), QIJU360VideoActivity.class);
        // idle lets the video screen's startup run, and requestDone then waits for its credit
        // request.
        idle();
        requestDone();
        // The video screen finishes itself once the credit is answered.
        assertTrue(video.isFinishing());
        c.pause().resume();
        counts(c.get(), "3", "7");
    }

    @Test
    public void singleVideoScreensCreditAndClose() {
        loggedInAs(server.tokenFor("13800000001"));
        // Each of these video screens credits one view on its own as soon as it is built. Two of
        // them take the user from 2 to 4, which a fresh ad screen then shows as 4 and 6.
        for (Class<? extends Activity> cls : Arrays.asList(CSJVideoActivity.class, BQTVideoActivity.class)) {
            Activity video = Robolectric.buildActivity(cls).setup().get();
            idle();
            requestDone();
            assertTrue(video.isFinishing());
        }
        counts(Robolectric.buildActivity(CSJADIncomeActivity.class).setup().get(), "4", "6");
    }

    @Test
    public void watchRecordsListMyRewards() {
        MainActivity main = mineTab("13800000001");
        click(root(main), R.id.ad_view);
        Intent picked = shadowOf(main).getNextStartedActivity();
        Activity ad = Robolectric.buildActivity(classOf(picked), picked).setup().get();
        ((EasyTitleBar) ad.findViewById(R.id.ad_income_titleBar)).getRightLayout(0).performClick();
        // The records screen is opened from the first right-hand item of the ad screen's title
        // bar.
        RecyclerView list = next(ad, WatchRecordActivity.class).findViewById(R.id.watch_record_list);
        waitForRows(list, 2);
        String rows = rows(list);
        // Expects a provider label on the first row, and a +10 reward followed by the next row's
        // provider label.
        assertTrue(rows, rows.startsWith("百度\n") && rows.contains("+10\n穿山甲\n"));
    }

    @Test
    public void dailyLimitStopsCreditingAndTheCountsStopAtTheLimit() {
        loggedInAs(server.tokenFor("13800000001"));
        ActivityController<BQTADIncomeActivity> c = Robolectric.buildActivity(BQTADIncomeActivity.class).setup();
        counts(c.get(), "2", "8");
        // Eight more views take today from 2 to 10, the daily limit.
        for (int i = 0; i < 8; i++) {
            click(root(c.get()), R.id.incentive_video);
            requestDone();
        }
        // A ninth tap is refused with a toast saying the day's views are used up.
        click(root(c.get()), R.id.incentive_video);
        requestDone();
        assertEquals("今日观看次数已用完", toast());
        c.pause().resume();
        // After the reload the counts stop at 10 and 0, not 11 and -1.
        counts(c.get(), "10", "0");
    }

    @Test
    public void teamIncomeShowsMembersPointsAndOpensWithdrawAndMembers() {
        MainActivity main = mineTab("13800000001");
        click(root(main), R.id.my_team);
        TeamIncomeActivity team = next(main, TeamIncomeActivity.class);
        // The member count comes from a request, so it is polled. The team's watch total of 30 is
        // then read directly.
        waitUntil(() -> text(team, R.id.team_user_num).equals("2"));
        assertEquals("30", text(team, R.id.today_watch_num));
        click(root(team), R.id.withdraw);
        WithdrawActivity withdraw = next(team, WithdrawActivity.class);
        // The withdraw screen reached from the team screen shows the same balance, points and fee
        // text.
        assertEquals("当前可提现余额1280.5元", text(withdraw, R.id.balace_tv));
        assertEquals("当前账户总积分30", text(withdraw, R.id.integral_tv));
        assertEquals("提现手续费10%，最低提现10.00元", text(withdraw, R.id.poundage_tv));
        // The team screen's views can still be clicked after the withdraw screen was started,
        // because nothing here moves it to the background.
        click(root(team), R.id.team_user);
        open(team, TeamUserActivity.class);
    }

    @Test
    public void extractingAMembersPointsZeroesThemAndTheirRecordsShowIt() {
        loggedInAs(server.tokenFor("13800000001"));
        TeamUserActivity users = Robolectric.buildActivity(TeamUserActivity.class).setup().get();
        RecyclerView list = users.findViewById(R.id.watch_record_list);
        waitForRows(list, 2);
        String rows = rows(list);
        // Both fixture members are listed, and the second shows its phone and 30 points.
        assertTrue(rows, rows.contains("李娜") && rows.contains("刘洋\n13800000004\n30"));
        // Extract on the second row zeroes that member's points. Once the success toast appears,
        // the row reads 0 instead of 30.
        click(list.getChildAt(1), R.id.extract);
        waitUntil(() -> "积分已提取".equals(toast()));
        assertTrue(rows(list).contains("刘洋\n13800000004\n0"));
        list.getChildAt(1).performClick();
        WatchRecordActivity records = next(users, WatchRecordActivity.class);
        RecyclerView recordList = records.findViewById(R.id.watch_record_list);
        // The member's records list now has five rows. The newest row names who extracted the
        // points and carries -30.
        waitForRows(recordList, 5);
        assertTrue(rows(recordList).startsWith("积分被张伟提取\n"));
        assertTrue(rows(recordList).contains("-30"));
    }
}
