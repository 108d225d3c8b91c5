/*
 * Tests MainActivity as the app's shell: caching the profile after login, switching tabs by
 * showing and hiding fragments, login prompts without a token, exiting with a double back press,
 * and the keep-fans reminder and page that lead to the VIP area. Tab state is read through shown,
 * which looks for an attached, non-hidden fragment of a class. The reminder test restarts the
 * shared test server from a modified copy of its data file and points the app's host property at
 * it before building the screen.
 */
package com.raltelix.xinchen.shop;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.flyco.dialog.widget.NormalDialog;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.BaoFenActivity;
import com.raltelix.xinchen.activity.CommodityDetailActivity;
import com.raltelix.xinchen.activity.LoginActivity;
import com.raltelix.xinchen.activity.MainActivity;
import com.raltelix.xinchen.activity.VIPAreaActivity;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.fragment.ClassifyFragment;
import com.raltelix.xinchen.fragment.HomePageFragment;
import com.raltelix.xinchen.fragment.ShoppingCartFragment;
import com.raltelix.xinchen.util.AppValues;
import com.raltelix.xinchen.util.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;

/** The shell, its tabs, leaving, the keep-fans reminder and page, the VIP area. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobTest extends ShopTestBase {

    /**
     * Returns the first attached fragment of cls that is not hidden, or null, so a tab counts as
     * shown only while it is not hidden.
     */
    private static Fragment shown(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && !f.isHidden()) return f;
        }
        return null;
    }

    @Test
    public void cachesTheProfileAndSwitchesTabs() {
        loggedInAs(server.tokenFor("13800000001"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After login the profile is cached: invite code, mobile number and the is_wx flag. The
        // wait uses the invite code as the sign that the profile has arrived.
        waitUntil(() -> "ZW0001".equals(SharedPreferencesManager.getValue("xincheninvite_code")));
        assertEquals("13800000001", SharedPreferencesManager.getValue("xinchenuser_mobile"));
        assertEquals("1", AppValues.is_wx);
        View root = root(main);
        // With a token, the cart tab opens in place and no login screen is started.
        click(root, R.id.gongxiangjiancha_layout);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(shown(main, ShoppingCartFragment.class) != null && shown(main, HomePageFragment.class) == null);
        click(root, R.id.jiankangweihu_layout);
        assertTrue(shown(main, ClassifyFragment.class) != null && shown(main, ShoppingCartFragment.class) == null);
        click(root, R.id.yunxingyi_layout);
        assertTrue(shown(main, HomePageFragment.class) != null && shown(main, ClassifyFragment.class) == null);
    }

    @Test
    public void cartAndMineAskForLoginWithoutAToken() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = root(main);
        // Without a token, the cart and mine entries both start LoginActivity, and the home tab
        // stays shown.
        click(root, R.id.gongxiangjiancha_layout);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(root, R.id.message_layout);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shown(main, HomePageFragment.class) != null && shown(main, ShoppingCartFragment.class) == null);
    }

    @Test
    public void aSecondBackPressLeavesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only shows a toast and leaves the activity open.
        main.onBackPressed();
        assertEquals("再按一次退出应用", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        Intent home = shadowOf(main).getNextStartedActivity();
        // The second press sends the user to the launcher through a CATEGORY_HOME Intent and also
        // finishes the activity.
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(main.isFinishing());
    }

    @Test
    public void keepFansReminderLeadsToTheVipArea() throws Exception {
        // 王芳 is a VIP whose last paid order is more than 30 days old
        server.stop();
        File seed = File.createTempFile("seed", ".json");
        seed.deleteOnExit();
        // The copied data has -20d replaced by -40d, making the last paid order old enough to
        // trigger the reminder.
        Files.write(seed.toPath(), new String(Files.readAllBytes(BackendServer.dataFile().toPath()), UTF_8)
                .replace("-20d 11:30:00", "-40d 11:30:00").getBytes(UTF_8));
        server = BackendServer.start(0, seed);
        // The restarted server's base URL is set as the app's host, so requests reach the new
        // instance.
        System.setProperty(CommonAclient.HOST_KEY, server.baseUrl());
        // 13800000003 is the VIP user, and its token is issued by the restarted server.
        loggedInAs(server.tokenFor("13800000003"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The test waits for myInfoBean to be set before looking for the reminder dialog.
        waitUntil(() -> main.myInfoBean != null);
        NormalDialog reminder = dialog(NormalDialog.class);
        assertTrue(texts(reminder.getWindow().getDecorView()).contains("为了不影响您的分润请及时保分？"));
        clickText(reminder.getWindow().getDecorView(), "去保分");
        assertFalse(reminder.isShowing());
        // Choosing 去保分 closes the reminder and opens the VIP area.
        VIPAreaActivity vip = next(main, VIPAreaActivity.class);
        RecyclerView list = vip.findViewById(R.id.vip_area_list);
        waitUntil(() -> data(list).size() == 2);
        row(list, 0).performClick();
        CommodityDetailActivity detail = next(vip, CommodityDetailActivity.class);
        // An item from the VIP area opens the detail screen with isVip set to true. That screen
        // shows a member-price label and hides the discount row.
        assertTrue(detail.getIntent().getBooleanExtra("isVip", false));
        waitUntil(() -> "VIP会员礼包".equals(text(detail, R.id.commodity_detail_name)));
        assertEquals("会员价", text(detail, R.id.commodity_price_flag));
        assertEquals(View.GONE, detail.findViewById(R.id.commodity_detail_discount_layout).getVisibility());
    }

    @Test
    public void keepFansPageShowsTheVipTimesAndOpensTheVipArea() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaoFenActivity.class)
                .putExtra("addVipTime", "2024-01-07").putExtra("VipTime", "2024-02-06");
        BaoFenActivity page = Robolectric.buildActivity(BaoFenActivity.class, intent).setup().get();
        // Both times are passed as extras and shown unchanged.
        assertEquals("2024-01-07", text(page, R.id.become_vip_time));
        assertEquals("2024-02-06", text(page, R.id.baofen_effective_time));
        click(root(page), R.id.to_baofen);
        VIPAreaActivity vip = next(page, VIPAreaActivity.class);
        RecyclerView list = vip.findViewById(R.id.vip_area_list);
        waitUntil(() -> data(list).size() == 2);
        // Row 1 is asked for before the second gift's title is looked for in the list.
        row(list, 1);
        assertTrue(texts(list).contains("VIP尊享礼包"));
    }
}
