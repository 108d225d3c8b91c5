/*
 * Drives the message centre and the per-category detail screens against the test backend held by
 * JobTestBase, waiting for each asynchronous load with waitUntil. The centre shows each category's
 * latest text, time and unread badge. Tapping a row starts MessageDetailActivity with a string
 * "type" extra, and reading a category clears its badge once the centre resumes. The detail list
 * pages through SmartRefreshLayout: loading more appends the next page and refreshing goes back to
 * the first. A token the server refuses ends in its login toast on both screens.
 */
package com.raltelix.xinchen.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raltelix.xinchen.JobTestBase;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.MainActivity;
import com.raltelix.xinchen.activity.MessageActivity;
import com.raltelix.xinchen.activity.MessageDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The message centre with its unread counts, and each category's messages, paged. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobTest extends JobTestBase {

    /**
     * The adapter's item count is the number of rows shown. Loads finish asynchronously, so tests
     * poll this count as their readiness signal.
     */
    private static int rows(MessageDetailActivity detail) {
        return ((RecyclerView) detail.findViewById(R.id.message_detail_list)).getAdapter().getItemCount();
    }

    /** The category's screen as the message centre opens it, once its first page is shown. */
    private static MessageDetailActivity category(String type, int rows) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class).putExtra("type", type);
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get();
        // Waits for exactly the given count, so callers must pass the number of rows the first
        // page really holds. A smaller partial count would not match.
        waitUntil(() -> rows(detail) == rows);
        rows((RecyclerView) detail.findViewById(R.id.message_detail_list));
        return detail;
    }

    @Test
    public void messageCentreShowsEachCategorysLatestMessageAndUnreadCount() {
        MainActivity main = mineTab("13800000001");
        click(root(main), R.id.mine_message);
        // The controller is kept so the later pause and resume can drive the same centre instance
        // through its lifecycle again.
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        MessageActivity centre = controller.get();
        // The details text is empty until the server's answer arrives, so a non-empty value means
        // the centre has loaded.
        waitUntil(() -> text(centre, R.id.details).length() > 0);
        assertEquals("门店自提服务已开通，下单时可选择到店自取", text(centre, R.id.details));
        assertEquals("刘洋(138****0004)通过您的邀请码注册成为会员", text(centre, R.id.details_yaoqing));
        assertEquals("订单202401030930000003已由顺丰速运发出", text(centre, R.id.details_wuliu));
        assertTrue(text(centre, R.id.time).endsWith("09:00:00"));
        // Each of the three categories starts with one unread message for this user.
        assertEquals("1", text(centre, R.id.button));
        assertEquals("1", text(centre, R.id.button_yaoqing));
        assertEquals("1", text(centre, R.id.button_wuliu));

        click(root(centre), R.id.containt);
        Intent system = shadowOf(centre).getNextStartedActivity();
        // The centre passes the category as a string: "1" for the first row, "2" for the invite
        // row and "3" for the logistics row. Category "4" is reachable only by opening the detail
        // screen directly.
        assertEquals("1", system.getStringExtra("type"));
        click(root(centre), R.id.containt_yaoqing);
        assertEquals("2", shadowOf(centre).getNextStartedActivity().getStringExtra("type"));
        click(root(centre), R.id.containt_wuliu);
        assertEquals("3", shadowOf(centre).getNextStartedActivity().getStringExtra("type"));

        // reading the system messages clears their count when the centre shows again
        MessageDetailActivity read = Robolectric.buildActivity(MessageDetailActivity.class, system).setup().get();
        waitUntil(() -> rows(read) == 2);
        // Pause then resume reruns the centre's resume path. The system badge is only expected to
        // hide after that, while the logistics badge, still unread, stays visible.
        controller.pause().resume();
        waitUntil(() -> centre.findViewById(R.id.button).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, centre.findViewById(R.id.button_wuliu).getVisibility());
        // once every category the centre opens is read, the Mine tab's unread dot is off
        category("2", 2);
        category("3", 1);
        assertEquals(View.GONE, mineTab("13800000001").findViewById(R.id.unread_msg).getVisibility());
    }

    @Test
    public void eachCategoryListsItsMessagesTenAPage() {
        loggedInAs(server.tokenFor("13800000001"));
        String all = texts(root(category("1", 2)));
        assertTrue(all, all.contains("系统消息") && all.contains("欢迎加入") && all.contains("门店自提服务已开通"));
        all = texts(root(category("2", 2)));
        assertTrue(all, all.contains("邀请通知") && all.contains("李娜(138****0002)通过您的邀请码注册成为会员"));
        all = texts(root(category("3", 1)));
        assertTrue(all, all.contains("物流详情") && all.contains("五常大米") && all.contains("物流编号：SF1234567890"));
        all = texts(root(category("4", 1)));
        assertTrue(all, all.contains("优惠券") && all.contains("您获得一张满100减10元优惠券"));

        // eleven transfers from 张伟 give 李娜 eleven system messages: ten on the first page, one more on the next
        String from = server.tokenFor("13800000001");
        // Amounts run from 1 to 11, so the newest transfer is 11.00. Finding it among the first
        // ten rows shows the list puts the newest first, leaving one older message for the second
        // page.
        for (int i = 1; i <= 11; i++) {
            // The payer's pay code is the one the transfer endpoint accepts before any change, as
            // PayPasswordJobTest also relies on.
            post("user/balance_transfer", "token", from, "money", i + "", "user_id", "2", "user_phone", "13800000002", "pay_code", "123456");
        }
        loggedInAs(server.tokenFor("13800000002"));
        // The receiving user ends up with eleven system messages in all. Ten on the first page
        // shows the page size.
        MessageDetailActivity detail = category("1", 10);
        assertTrue(texts(root(detail)).contains("张伟向您转账11.00元"));
        SmartRefreshLayout refresh = detail.findViewById(R.id.message_detail_refresh);
        refresh.autoLoadMore();
        // Waiting until loading has also stopped keeps the refresh that follows from overlapping a
        // load still in progress.
        waitUntil(() -> rows(detail) == 11 && !refresh.isLoading());
        refresh.autoRefresh();
        // A refresh replaces the list with the first page, so the count drops back from 11 to 10.
        waitUntil(() -> rows(detail) == 10 && !refresh.isRefreshing());
    }

    @Test
    public void aRefusedLoginShowsTheServersMessage() {
        // The backend refuses this token, and each screen should show the server's message as a
        // toast.
        loggedInAs("tok-expired");
        Robolectric.buildActivity(MessageActivity.class).setup();
        waitUntil(() -> "请先登录".equals(toast()));
        // Without the reset, the second wait would already be satisfied by the centre's toast.
        ShadowToast.reset();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class).putExtra("type", "1");
        Robolectric.buildActivity(MessageDetailActivity.class, open).setup();
        waitUntil(() -> "请先登录".equals(toast()));
    }
}
