/*
 * Covers the VIP member screen, started directly by an Intent as user 1, and the screens it leads
 * to. It checks the sales totals, the tab counts and the rows of both tabs, then narrows them by
 * level and join month. From a member row it opens the member's detail and their sales by day. It
 * also lists my own sales by date, and opens a member's detail from a group search.
 */
package com.raltelix.xinchen.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.MineSaleActivity;
import com.raltelix.xinchen.activity.MineVipActivity;
import com.raltelix.xinchen.activity.MyGroupSearchActivity;
import com.raltelix.xinchen.activity.UserSaleActivity;
import com.raltelix.xinchen.activity.VipUserDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** My VIP members, group search, member detail, my sales and a member's sales. */
@RunWith(RobolectricTestRunner.class)
public class VipJobTest extends TeamTestBase {

    /** MineVipActivity has no caller in the app: started by an Intent, as its host would. */
    private MineVipActivity openVip() {
        // The screen reads the login on start, so the token is stored before it is built.
        loggedInAs(server.tokenFor("13800000001"));
        MineVipActivity vip = Robolectric.buildActivity(MineVipActivity.class).setup().get();
        // The totals fill only once the reply has arrived.
        waitUntil(() -> text(vip, R.id.team_sale_number).length() > 0);
        return vip;
    }

    @Test
    public void myVipMembersByTabLevelAndMonth() {
        MineVipActivity vip = openVip();
        assertEquals("9", text(vip, R.id.team_sale_number));
        assertEquals("6", text(vip, R.id.mine_sale_number));
        // The tab labels carry two spaces before the bracketed count.
        assertEquals("专属会员  (2)", text(vip, R.id.exclusive_vip_text));
        assertEquals("普通会员  (2)", text(vip, R.id.ordinary_vip_text));
        RecyclerView list = vip.findViewById(R.id.mine_vip_list);
        String direct = rows(list);
        // The first tab lists only direct members, so the lower-level member is absent.
        assertTrue(direct, direct.contains("李娜") && direct.contains("刘洋") && !direct.contains("王芳"));

        click(root(vip), R.id.vip_total_num);
        // On this screen the level popup reuses the month list's id.
        clickText(popupList(R.id.recyleview_month), "业务员");
        // The tab count follows the level filter, here from 2 to 1.
        assertEquals("专属会员  (1)", text(vip, R.id.exclusive_vip_text));
        assertFalse(rows(list).contains("刘洋"));
        click(root(vip), R.id.vip_total_num);
        // Resets the level so the later checks see every member.
        clickText(popupList(R.id.recyleview_month), "全部");

        // The ordinary tab loads its own list, hence the wait.
        click(root(vip), R.id.ordinary_vip_layout);
        waitUntil(() -> rows(list).contains("陈静"));
        assertTrue(rows(list).contains("王芳"));
        // 陈静 joined 10 days ago, 王芳 40 days ago: the month filter keeps those of that month
        LocalDate chen = LocalDate.now().minusDays(10), wang = LocalDate.now().minusDays(40);
        click(root(vip), R.id.join_in_time);
        clickText(popupList(R.id.recyleview_month), chen.getMonthValue() + "月");
        // Only the month numbers are compared. On the 25th of a month, 10 days back is the 15th of
        // that month, and 40 days back falls in the previous month, so the count is 1; on days
        // where both land in one month it is 2.
        boolean same = chen.getMonthValue() == wang.getMonthValue();
        assertEquals("普通会员  (" + (same ? 2 : 1) + ")", text(vip, R.id.ordinary_vip_text));
        assertTrue(rows(list).contains("陈静"));
        assertEquals(same, rows(list).contains("王芳"));
    }

    @Test
    public void memberDetailAndThatMembersSales() {
        MineVipActivity vip = openVip();
        clickText(vip.findViewById(R.id.mine_vip_list), "李娜");
        VipUserDetailActivity detail = next(vip, VipUserDetailActivity.class);
        waitUntil(() -> text(detail, R.id.vip_user_nick).equals("李娜"));
        assertEquals("ID：2", text(detail, R.id.vip_user_id));
        assertEquals("13800000002", text(detail, R.id.vip_user_phone));
        assertEquals("张伟", text(detail, R.id.vip_user_invite_name));
        // The member's personal sales are 0 and team sales 3 in the test data.
        assertEquals("0", text(detail, R.id.personal_sale));
        assertEquals("3", text(detail, R.id.team_sale));
        assertEquals("0人", text(detail, R.id.team_salesman_number));

        click(root(detail), R.id.vip_user_detail_sale);
        UserSaleActivity sales = next(detail, UserSaleActivity.class);
        RecyclerView list = sales.findViewById(R.id.mine_sale_list);
        // The member has sales on two days, so the list waits for two rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        String days = rows(list);
        // Rows show dates as LocalDate.toString gives them, year-month-day.
        assertTrue(days, days.contains(LocalDate.now().minusDays(6).toString()) && days.contains(LocalDate.now().minusDays(20).toString()));
    }

    @Test
    public void mySalesByDate() {
        MineVipActivity vip = openVip();
        click(root(vip), R.id.team_sale_layout);
        MineSaleActivity sales = next(vip, MineSaleActivity.class);
        RecyclerView list = sales.findViewById(R.id.mine_sale_list);
        // My sales span six days in the test data.
        waitUntil(() -> list.getAdapter().getItemCount() == 6);
        // two orders of my own two days ago: 2 personal, 2 team
        assertTrue(rows(list), rows(list).contains(LocalDate.now().minusDays(2) + "\n2\n2\n"));
    }

    @Test
    public void groupSearchOpensTheMembersDetail() {
        loggedInAs(server.tokenFor("13800000001"));
        MyGroupSearchActivity s = Robolectric.buildActivity(MyGroupSearchActivity.class).setup().get();
        // Searching by the button with a one-character keyword.
        search(s, "陈");
        RecyclerView list = s.findViewById(R.id.vip_search_list);
        waitUntil(() -> rows(list).contains("陈静"));
        clickText(list, "陈静");
        VipUserDetailActivity detail = next(s, VipUserDetailActivity.class);
        waitUntil(() -> text(detail, R.id.vip_user_nick).equals("陈静"));
        // The detail names the member's inviter, a member lower in user 1's team.
        assertEquals("王芳", text(detail, R.id.vip_user_invite_name));
    }
}
