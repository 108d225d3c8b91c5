/*
 * Drives the my-group screen for users of the test data, reached through the Mine tab. It checks
 * the sales totals and member rows, then narrows the list by join year and month. A member type
 * filter is then applied on top of that join time. It also opens the member card dialog from the
 * inviter button and from a member row, and searches members from the group screen.
 */
package com.raltelix.xinchen.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.MineGroupActivity;
import com.raltelix.xinchen.activity.VipSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** My group: sales, members, filters and the inviter; member search from it; the member card and the inviter dialog. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobTest extends TeamTestBase {

    @Test
    public void myGroupShowsSalesMembersAndNarrowsByJoinTimeAndType() {
        MineGroupActivity group = openGroup("13800000001");
        // The team and personal sales totals the test data gives user 1.
        assertEquals("9", text(group, R.id.team_sale_number));
        assertEquals("6", text(group, R.id.mine_sale_number));
        RecyclerView list = group.findViewById(R.id.mine_vip_list);
        String all = rows(list);
        assertTrue(all, all.contains("李娜") && all.contains("刘洋") && all.contains("ID：4"));

        // join time: the year and month 刘洋 joined leave only 刘洋
        LocalDate joined = LocalDate.now().minusDays(15);
        // The join-time popup has separate year and month lists; the year is picked first, as a
        // month alone is refused.
        click(root(group), R.id.join_in_time);
        clickText(popupList(R.id.recyleview_year), String.valueOf(joined.getYear()));
        clickText(popupList(R.id.recyleview_month), joined.getMonthValue() + "月");
        // The filter reloads the list, so the test waits for the earlier member to drop out.
        waitUntil(() -> !rows(list).contains("李娜"));
        assertTrue(rows(list).contains("刘洋"));
        assertEquals(joined.getYear() + "年" + joined.getMonthValue() + "月", text(group, R.id.join_in_time_text));

        // member type from the server's list, within the chosen join time: 业务员 leaves no one
        click(root(group), R.id.vip_total_num);
        // The type list is filled by a request, so the test waits until the popup exists and holds
        // all six types.
        waitUntil(() -> popupList(R.id.recyleview) != null && popupList(R.id.recyleview).getAdapter().getItemCount() == 6);
        RecyclerView types = popupList(R.id.recyleview);
        clickText(types, "业务员");
        // The type filter keeps the chosen join time, so no member remains.
        waitUntil(() -> !rows(list).contains("刘洋"));
        assertFalse(rows(list).contains("李娜"));
        assertEquals("业务员", text(group, R.id.vip_total_num_text));
    }

    @Test
    public void inviterAndMembersOpenTheMemberCard() {
        // User 2 has an inviter, so the inviter button opens a card instead of a refusal.
        MineGroupActivity group = openGroup("13800000002");
        click(root(group), R.id.look_over_invite_people);
        // texts joins all text in the dialog's view tree, so the card is checked as one string.
        String card = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(card, card.contains("张伟") && card.contains("电话：13800000001") && card.contains("ID：ZW0001") && card.contains("业务经理"));

        // The card is closed first, so the next getLatestDialog returns the member's card and not
        // this one.
        ShadowDialog.getLatestDialog().findViewById(R.id.vip_user_detail_close).performClick();
        clickText(group.findViewById(R.id.mine_vip_list), "王芳");
        card = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(card, card.contains("王芳") && card.contains("电话：13800000003") && card.contains("ID：3") && card.contains("VIP会员"));
    }

    @Test
    public void searchFromMyGroupFindsMembersDownTheTeam() {
        MineGroupActivity group = openGroup("13800000001");
        click(root(group), R.id.to_vip_search);
        VipSearchActivity s = next(group, VipSearchActivity.class);
        // The keyword matches members further down the team, not just direct ones.
        search(s, "王");
        RecyclerView list = s.findViewById(R.id.vip_search_list);
        waitUntil(() -> rows(list).contains("王芳"));
        assertFalse(rows(list).contains("李娜"));
        // Result rows also show the member's level.
        assertTrue(rows(list).contains("VIP会员"));
    }
}
