package com.raltelix.xinchen.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raltelix.xinchen.JobTestBase;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.AccountBlanceActivity;
import com.raltelix.xinchen.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Shared steps of the income jobs: the Mine tab of a seeded user, the next screen with its controller, lists laid out. */
abstract class IncomeJobBase extends JobTestBase {

    /** The app started as the seeded user, on the Mine tab once the user's info is shown. */
    MainActivity mineTab(String phone) {
        loggedInAs(server.tokenFor(phone));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> main.myInfoBean != null);
        click(main.getWindow().getDecorView(), R.id.message_layout);
        waitUntil(() -> main.findViewById(R.id.mine_nick) != null && text(main, R.id.mine_nick).length() > 0);
        return main;
    }

    /** The balance screen opened from the Mine tab. */
    AccountBlanceActivity balance(String phone) {
        MainActivity main = mineTab(phone);
        click(main.getWindow().getDecorView(), R.id.rlo_jifen_money);
        return started(main, AccountBlanceActivity.class).get();
    }

    /** The screen the activity started, with its controller (for pause/resume and results). */
    static <T extends Activity> ActivityController<T> started(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the request behind the latest loading dialog has answered. */
    static void requestDone() {
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The latest dialog, after a frame has laid it out and attached its views (ButterKnife's click debouncing needs that). */
    static Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return ShadowDialog.getLatestDialog();
    }

    /** Lays the list out so its rows exist, and returns the text of all rows. */
    static String rows(RecyclerView list) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return texts(list);
    }

    static void waitForRows(RecyclerView list, int n) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n);
    }
}
