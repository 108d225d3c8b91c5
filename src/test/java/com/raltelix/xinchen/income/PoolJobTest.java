/*
 * Checks the fund pool opened from the Mine tab and the prize pool built directly. Each test waits
 * for the server-filled level and amounts and then checks how they are formatted. rulesPage checks
 * that both screens lead, through the first right-hand item of their title bar, to the rules page
 * describing the monthly 3% extraction into the pool.
 */
package com.raltelix.xinchen.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.AboutUsActivity;
import com.raltelix.xinchen.activity.FundPoolActivity;
import com.raltelix.xinchen.activity.MainActivity;
import com.raltelix.xinchen.activity.PrizePoolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The fund pool and the prize pool with their rules page. */
@RunWith(RobolectricTestRunner.class)
public class PoolJobTest extends IncomeJobBase {

    /**
     * Both pool screens use the same title bar id. The rules text loads by request, so it is
     * polled.
     */
    static void rulesPage(Activity pool) {
        ((EasyTitleBar) pool.findViewById(R.id.prize_pool_titleBar)).getRightLayout(0).performClick();
        AboutUsActivity rules = next(pool, AboutUsActivity.class);
        waitUntil(() -> text(rules, R.id.about_us_content).contains("每月从平台已支付订单金额中提取3%进入资金池"));
    }

    @Test
    public void fundPoolFromMineShowsPartnersAndPoolWithItsRules() {
        MainActivity main = mineTab("13800000001");
        click(root(main), R.id.prize_pool);
        FundPoolActivity pool = next(main, FundPoolActivity.class);
        assertEquals("合伙人", text(pool, R.id.tv_mylevel));
        assertEquals("2", text(pool, R.id.platfom_num));
        // The pool amount must equal the value the Mine tab already loaded into myInfoBean.
        assertEquals(main.myInfoBean.getData().getFund_pool_price(), text(pool, R.id.tv_money));
        // It must also have exactly two decimals, as in "12.50".
        assertTrue(text(pool, R.id.tv_money).matches("\\d+\\.\\d\\d"));
        rulesPage(pool);
    }

    @Test
    public void prizePoolShowsTheManagersPoolsAndAssessment() {
        loggedInAs(server.tokenFor("13800000001"));
        PrizePoolActivity pool = Robolectric.buildActivity(PrizePoolActivity.class).setup().get();
        // The level comes from a request, so it is polled. At this level the manager section is
        // visible and has a two-decimal amount.
        waitUntil(() -> text(pool, R.id.mine_level).equals("业务经理"));
        assertEquals(View.VISIBLE, pool.findViewById(R.id.prize_pool_manager).getVisibility());
        assertTrue(text(pool, R.id.manager_money).matches("\\d+\\.\\d\\d"));
        rulesPage(pool);
    }
}
