/*
 * Covers the refusals under the team screens. An empty keyword is turned away on both search
 * screens before any request is sent. Server replies other than success, from the member detail, a
 * member's sales and my group, show the server's message and leave the views empty. On my group, a
 * user without an inviter and a month picked without a year are both refused without a dialog or
 * label change.
 */
package com.raltelix.xinchen.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.MineGroupActivity;
import com.raltelix.xinchen.activity.MyGroupSearchActivity;
import com.raltelix.xinchen.activity.UserSaleActivity;
import com.raltelix.xinchen.activity.VipSearchActivity;
import com.raltelix.xinchen.activity.VipUserDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules and error paths under the team jobs. */
@RunWith(RobolectricTestRunner.class)
public class TeamRulesTest extends TeamTestBase {

    @Test
    public void anEmptyKeywordIsRefusedWithoutARequest() {
        loggedInAs(server.tokenFor("13800000001"));
        VipSearchActivity members = Robolectric.buildActivity(VipSearchActivity.class).setup().get();
        // Searching with an empty keyword by the search button.
        search(members, "");
        assertEquals("请输入搜索内容", toast());
        // Toasts are cleared so the second check cannot pass on the first screen's toast.
        ShadowToast.reset();
        MyGroupSearchActivity group = Robolectric.buildActivity(MyGroupSearchActivity.class).setup().get();
        ((EditText) group.findViewById(R.id.search_result_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Runs posted work, so a request would already have shown its loading dialog.
        idle();
        assertEquals("请输入搜索内容", toast());
        // Requests show a loading dialog, so no dialog at all means no request was sent.
        assertNull("a request showed its loading dialog", ShadowDialog.getLatestDialog());
    }

    @Test
    public void repliesOtherThan200ShowTheServersMessage() {
        loggedInAs(server.tokenFor("13800000002"));
        // 张伟 is 李娜's inviter, not in her team
        Intent upline = new Intent(RuntimeEnvironment.getApplication(), VipUserDetailActivity.class).putExtra("id", "1");
        VipUserDetailActivity detail = Robolectric.buildActivity(VipUserDetailActivity.class, upline).setup().get();
        waitUntil(() -> "该用户不在您的团队中".equals(toast()));
        // On a refusal nothing from the reply reaches the view, so the name stays empty.
        assertEquals("", text(detail, R.id.vip_user_nick));

        ShadowToast.reset();
        Intent stranger = new Intent(RuntimeEnvironment.getApplication(), UserSaleActivity.class).putExtra("id", "6");
        UserSaleActivity sales = Robolectric.buildActivity(UserSaleActivity.class, stranger).setup().get();
        waitUntil(() -> "该用户不在您的团队中".equals(toast()));
        // The sales list stays empty on a refusal.
        assertEquals(0, ((RecyclerView) sales.findViewById(R.id.mine_sale_list)).getAdapter().getItemCount());

        // A token the test server does not know, so my group is refused with a login prompt.
        loggedInAs("tok-expired");
        MineGroupActivity group = Robolectric.buildActivity(MineGroupActivity.class).setup().get();
        waitUntil(() -> "请先登录".equals(toast()));
        assertEquals("", text(group, R.id.team_sale_number));
    }

    @Test
    public void noInviterAndAMonthWithoutAYearAreRefusedOnMyGroup() {
        MineGroupActivity group = openGroup("13800000001");
        // User 1 has no inviter: a toast and no card dialog.
        click(root(group), R.id.look_over_invite_people);
        assertEquals("没有上级！", toast());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // Kept to prove the refused month leaves the label unchanged.
        String label = text(group, R.id.join_in_time_text);
        click(root(group), R.id.join_in_time);
        clickText(popupList(R.id.recyleview_month), "3月");
        // A month needs a year first; the popup stays open for the year to be chosen.
        assertEquals("请选择年", toast());
        assertEquals(label, text(group, R.id.join_in_time_text));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
