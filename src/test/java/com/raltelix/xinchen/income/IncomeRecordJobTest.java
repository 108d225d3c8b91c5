/*
 * Tests the income screens against the server fixture: monthly income, grouped promotion income,
 * resale income, the older record screen with its category buttons, filtered and single-type
 * lists, and today's rebate and commission. Most tests build or reach a screen, wait until its
 * RecyclerView has enough rows, then check either the joined row text or the adapter's data beans.
 * THIS_MONTH is the header text the month lists should start with, and BalanceJobTest uses it too.
 * right opens whatever a screen's title bar button leads to and lets the start run.
 */
package com.raltelix.xinchen.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.IncomeAllDetailActivity;
import com.raltelix.xinchen.activity.IncomeDetailActivity;
import com.raltelix.xinchen.activity.IncomeFilterActivity;
import com.raltelix.xinchen.activity.IncomeRecordActivity;
import com.raltelix.xinchen.activity.IncomeSingleActivity;
import com.raltelix.xinchen.activity.MainActivity;
import com.raltelix.xinchen.activity.NewIncomeRecordActivity;
import com.raltelix.xinchen.activity.SecondIncomeDetailActivity;
import com.raltelix.xinchen.activity.TodayFugouActivity;
import com.raltelix.xinchen.activity.WithdrawActivity;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.bean.InComeMonthBean;
import com.raltelix.xinchen.bean.IncomeRecordBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Income by month, promotion and resale income, the older record screen and its details. */
@RunWith(RobolectricTestRunner.class)
public class IncomeRecordJobTest extends IncomeJobBase {

    /**
     * Computed once when the class loads, from the default clock and locale. It has a four-digit
     * year, 年, a two-digit month and 月.
     */
    static final String THIS_MONTH = new SimpleDateFormat("yyyy年MM月").format(new Date());

    static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    static void right(Activity a, int titleBar) {
        ((EasyTitleBar) a.findViewById(titleBar)).getRightLayout(0).performClick();
        // Lets the click's started activity or dialog be queued before the caller looks for it.
        idle();
    }

    @Test
    public void incomeByMonthThenPromotionIncomeGroupedByMonth() {
        MainActivity main = mineTab("13800000001");
        click(root(main), R.id.to_income_detail);
        NewIncomeRecordActivity months = next(main, NewIncomeRecordActivity.class);
        RecyclerView monthList = list(months, R.id.income_list);
        waitForRows(monthList, 1);
        double total = 0;
        // Sums getSum_price over every month bean. The total must be 275.90 within 0.001, which
        // absorbs double rounding.
        for (Object o : data(monthList)) total += Double.parseDouble(((InComeMonthBean.DataBean) o).getSum_price());
        assertEquals(275.90, total, 0.001);
        assertTrue(rows(monthList).startsWith(THIS_MONTH + "\n"));

        right(months, R.id.income_record_titleBar);
        IncomeAllDetailActivity detail = next(months, IncomeAllDetailActivity.class);
        RecyclerView groups = list(detail, R.id.income_detail_list);
        waitForRows(groups, 1);
        String rows = rows(groups);
        // Promotion income is grouped under month headers, with an ad-points income row of
        // +200.00.
        assertTrue(rows, rows.startsWith(THIS_MONTH + "\n") && rows.contains("广告积分收益\n") && rows.contains("+200.00"));
    }

    @Test
    public void resaleIncomeListsRebatesAndSpending() {
        MainActivity main = mineTab("13800000001");
        click(root(main), R.id.rlo_fenrun_money);
        RecyclerView rows = list(next(main, SecondIncomeDetailActivity.class), R.id.income_detail_list);
        waitForRows(rows, 2);
        String text = rows(rows);
        // Resale rows start with spending: a -69.00 purchase, followed by a rebate, and the list
        // ends on +125.00.
        assertTrue(text, text.startsWith("购物消费") && text.contains("-69.00\n复购返利") && text.endsWith("+125.00\n"));
    }

    @Test
    public void olderRecordScreenOpensCategoriesDetailsAndWithdraw() {
        loggedInAs(server.tokenFor("13800000001"));
        IncomeRecordActivity record = Robolectric.buildActivity(IncomeRecordActivity.class).setup().get();
        RecyclerView months = list(record, R.id.income_record_list);
        waitForRows(months, 1);
        // The withdrawable amount is set separately from the list, so it is waited for on its own.
        waitUntil(() -> text(record, R.id.can_withdraw_price).equals("1280.50"));
        rows(months);
        // The first month's timec is what each category screen should receive as its time extra.
        String timec = String.valueOf(((IncomeRecordBean.DataBean) data(months).get(0)).getTimec());
        // The buttons and type codes pair up by index: direct, indirect, repurchase and
        // performance map to 1, 2, 3 and 7.
        int[] buttons = {R.id.direct_recommendation_layout, R.id.indirect_recommendation_layout, R.id.fugou_layout, R.id.performance_pay_layout};
        String[] types = {"1", "2", "3", "7"};
        for (int i = 0; i < 4; i++) {
            months.getChildAt(0).findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes each intent off the queue, so every pass checks the
            // intent from its own click.
            Intent intent = shadowOf(record).getNextStartedActivity();
            assertEquals(IncomeSingleActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getStringExtra("type"));
            assertEquals(timec, intent.getStringExtra("time"));
        }
        right(record, R.id.income_record_titleBar);
        open(record, IncomeDetailActivity.class);
        click(root(record), R.id.to_withdraw);
        WithdrawActivity withdraw = next(record, WithdrawActivity.class);
        assertEquals("当前可提现余额1280.5元", text(withdraw, R.id.balace_tv));
        // Reached from this screen, the fee view holds just the percentage, not the sentence shown
        // elsewhere.
        assertEquals("10%", text(withdraw, R.id.poundage_tv));
    }

    @Test
    public void incomeByPeriodShowsCategoryAmountsAndTheTypeFilter() {
        loggedInAs(server.tokenFor("13800000001"));
        IncomeDetailActivity detail = Robolectric.buildActivity(IncomeDetailActivity.class).setup().get();
        RecyclerView periods = list(detail, R.id.income_detail_list);
        waitForRows(periods, 1);
        String rows = rows(periods);
        assertTrue(rows, rows.contains("直推奖励") && rows.contains("+35.50") && rows.contains("+19.95"));
        // The loading dialog must close first, otherwise getLatestDialog below would still return
        // it instead of the type chooser.
        requestDone();
        right(detail, R.id.income_detail_titleBar);
        View choose = dialog().findViewById(R.id.common_choose_list);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The chooser lists all types first, then direct and indirect income.
        assertTrue(texts(choose).startsWith("全部\n直推收益\n间推收益\n"));
    }

    @Test
    public void incomeOfOneFilterType() {
        loggedInAs(server.tokenFor("13800000001"));
        // type "1" selects direct income. title only sets the screen's heading.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncomeFilterActivity.class)
                .putExtra("type", "1").putExtra("title", "直推收益");
        IncomeFilterActivity filter = Robolectric.buildActivity(IncomeFilterActivity.class, intent).setup().get();
        RecyclerView rows = list(filter, R.id.income_detail_list);
        waitForRows(rows, 1);
        // a pull to refresh keeps the type
        SmartRefreshLayout refresh = filter.findViewById(R.id.income_detail_refresh);
        refresh.autoRefresh();
        waitUntil(() -> !refresh.isRefreshing());
        // After a pull to refresh there is still one row, so the refreshed request used type 1.
        assertEquals(1, data(rows).size());
        String text = rows(rows);
        assertTrue(text, text.contains("直推收益") && text.contains("+35.50"));
    }

    @Test
    public void incomeOfOneTypeInOneMonth() {
        loggedInAs(server.tokenFor("13800000001"));
        IncomeRecordActivity record = Robolectric.buildActivity(IncomeRecordActivity.class).setup().get();
        RecyclerView months = list(record, R.id.income_record_list);
        waitForRows(months, 1);
        rows(months);
        int row = 0;
        while (((IncomeRecordBean.DataBean) data(months).get(row)).getJx().equals("0.00")) row++;
        months.getChildAt(row).findViewById(R.id.performance_pay_layout).performClick();
        IncomeSingleActivity single = next(record, IncomeSingleActivity.class);
        RecyclerView entries = list(single, R.id.income_detail_list);
        waitForRows(entries, 2);
        String text = rows(entries);
        // The single-type list starts with a performance header and has a 200.00 performance
        // entry.
        assertTrue(text, text.startsWith("业绩奖励(") && text.contains("200.00\n业绩奖励\n") && text.endsWith("+200.00\n"));
    }

    @Test
    public void todaysRebateAndCommission() {
        String token = server.tokenFor("13800000001");
        loggedInAs(token);
        // today's repurchase rebate: the user confirms receipt of a shipped order
        CommonAclient.getApiService(RuntimeEnvironment.getApplication(), false).comfireReceived(token, "3").toBlocking().first();
        TodayFugouActivity rebate = Robolectric.buildActivity(TodayFugouActivity.class).setup().get();
        RecyclerView rows = list(rebate, R.id.income_detail_list);
        waitForRows(rows, 1);
        assertTrue(rows(rows).startsWith("新会员 ID：张伟\n"));
        // The isPromote extra switches the same activity to today's commission view, which the
        // fixture leaves empty.
        Intent promote = new Intent(RuntimeEnvironment.getApplication(), TodayFugouActivity.class).putExtra("isPromote", true);
        TodayFugouActivity commission = Robolectric.buildActivity(TodayFugouActivity.class, promote).setup().get();
        requestDone();
        assertTrue(texts(root(commission)).contains("今日推广佣金"));
        assertEquals(0, data(list(commission, R.id.income_detail_list)).size());
    }
}
