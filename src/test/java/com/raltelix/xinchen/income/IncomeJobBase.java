package com.raltelix.xinchen.income;

import android.support.v7.widget.RecyclerView;

import com.raltelix.xinchen.JobTestBase;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.AccountBlanceActivity;
import com.raltelix.xinchen.activity.MainActivity;

import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the income jobs: the balance screen, requests answered, lists filled. */
abstract class IncomeJobBase extends JobTestBase {

    /** The balance screen opened from the Mine tab. */
    AccountBlanceActivity balance(String phone) {
        MainActivity main = mineTab(phone);
        click(root(main), R.id.rlo_jifen_money);
        return next(main, AccountBlanceActivity.class);
    }

    /** Waits until the request behind the latest loading dialog has answered. */
    static void requestDone() {
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    static void waitForRows(RecyclerView list, int n) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n);
    }
}
