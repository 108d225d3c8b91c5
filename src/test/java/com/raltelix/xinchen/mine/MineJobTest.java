/*
 * Checks what the Mine tab shows for two test users and where each entry leads, reading
 * Robolectric's record of started intents instead of running the target screens. One test clicks
 * through a table of view id, expected activity and optional int "type" extra, and checks the
 * extras some targets receive. Other tests copy the invite code through the clipboard service and
 * call customer service through the runtime permission callback and the call dialog. The second
 * user's profile hides the team entry and shows the female icon, and a denied permission ends in a
 * toast instead of the call dialog.
 */
package com.raltelix.xinchen.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltelix.xinchen.JobTestBase;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.*;
import com.raltelix.xinchen.bean.MyInfoBean;
import com.raltelix.xinchen.customview.CallPhoneDialog2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Mine tab's figures and entries, copying the invite code, calling customer service. */
@RunWith(RobolectricTestRunner.class)
public class MineJobTest extends JobTestBase {

    @Test
    public void mineTabShowsTheFiguresAndEachEntryOpensItsScreen() {
        MainActivity main = mineTab("13800000001");
        assertEquals("邀请码：ZW0001", text(main, R.id.mine_invite_code));
        assertEquals("ID:1", text(main, R.id.mine_id));
        assertEquals("56.00", text(main, R.id.tv_fen_money));
        assertEquals("400-800-6688", text(main, R.id.kefu_phone));
        assertTrue(Double.parseDouble(text(main, R.id.money)) > 0);
        ImageView gender = main.findViewById(R.id.mine_gender);
        // getCreatedFromResId tells which mipmap the drawable was loaded from, which is how the
        // male icon is identified.
        assertEquals(R.mipmap.account_gender_male, shadowOf(gender.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_team).getVisibility());
        // The unread dot is visible because this user's messages start unread, as MessageJobTest
        // shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.unread_msg).getVisibility());

        // Each row holds a view id and the activity it must start, plus an optional third element
        // giving the expected int "type" extra. The six order entries use types 1 to 6.
        Object[][] entries = {
                {R.id.mine_info, MineUserInfoActivity.class}, {R.id.setting, SettingActivity.class},
                {R.id.mine_message, MessageActivity.class}, {R.id.all_order, MyOrderActivity.class, 1},
                {R.id.wait_pay, MyOrderActivity.class, 2}, {R.id.wait_send, MyOrderActivity.class, 3},
                {R.id.wait_receive, MyOrderActivity.class, 4}, {R.id.wait_take, MyOrderActivity.class, 5},
                {R.id.order_completed, MyOrderActivity.class, 6}, {R.id.rlo_jifen_money, AccountBlanceActivity.class},
                {R.id.rlo_fenrun_money, SecondIncomeDetailActivity.class}, {R.id.to_income_detail, NewIncomeRecordActivity.class},
                {R.id.my_team, TeamIncomeActivity.class}, {R.id.llo_my_group, MineGroupActivity.class},
                {R.id.prize_pool, FundPoolActivity.class}, {R.id.become_vip, VIPAreaActivity.class},
                {R.id.address_manange, AddressManageActivity.class}};
        View root = root(main);
        for (Object[] e : entries) {
            click(root, (Integer) e[0]);
            // getNextStartedActivity removes the intent from the record, so each click is checked
            // only against the start it caused. A click that starts nothing yields null and fails
            // on getComponent.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), started.getComponent().getClassName());
            // The default of 0 makes a missing extra fail against the expected values 1 to 6.
            if (e.length > 2) assertEquals(e[2], started.getIntExtra("type", 0));
            // Three targets get extras from the loaded profile. The info screen receives the whole
            // profile as a Serializable "myInfo", while the balance and the level id are passed as
            // strings.
            if (e[1] == MineUserInfoActivity.class) {
                assertEquals("张伟", ((MyInfoBean.DataBean) started.getSerializableExtra("myInfo")).getNickname());
            }
            if (e[1] == AccountBlanceActivity.class) assertEquals("1280.50", started.getStringExtra("balance"));
            if (e[1] == FundPoolActivity.class) assertEquals("5", started.getStringExtra("user_level_id"));
        }
        click(root, R.id.ad_view);
        String ad = shadowOf(main).getNextStartedActivity().getComponent().getClassName();
        // The ad entry may start any of three ad income screens, so only the class-name suffix is
        // checked.
        assertTrue(ad, ad.endsWith("CSJADIncomeActivity") || ad.endsWith("BQTADIncomeActivity") || ad.endsWith("YLHADIncomeActivity"));
    }

    @Test
    public void copyingTheInviteCodePutsItOnTheClipboard() {
        MainActivity main = mineTab("13800000001");
        click(root(main), R.id.code_copy);
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the bare code, without the label prefix that mine_invite_code
        // displays.
        assertEquals("ZW0001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板", toast());
    }

    @Test
    public void callingCustomerServiceAsksForThePhonePermissionThenDials() {
        MainActivity main = mineTab("13800000001");
        click(root(main), R.id.kefu_phone);
        // the system's permission prompt is the host: the user allows the call
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // The permission is granted on the application shadow so later checks pass. The callback
        // is then delivered by hand with the recorded request code, so it matches what the
        // activity asked for.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Idling runs work posted by the callback, which is what shows the call dialog.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("400-800-6688", ((TextView) dialog.findViewById(R.id.phone)).getText().toString());
        // Confirming must start an ACTION_CALL with a tel: URI and dismiss the dialog.
        dialog.findViewById(R.id.call_phone_comfire).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-6688", call.getDataString());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void theTeamEntryAndGenderIconFollowTheProfileAndADeniedCallIsRefused() {
        MainActivity main = mineTab("13800000002");
        assertEquals(View.GONE, main.findViewById(R.id.my_team).getVisibility());
        ImageView gender = main.findViewById(R.id.mine_gender);
        assertEquals(R.mipmap.account_gender_female, shadowOf(gender.getDrawable()).getCreatedFromResId());
        click(root(main), R.id.kefu_phone);
        // Nothing is granted here, and the callback reports a denial for the same request code.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("权限不通过!", toast());
        // instanceof is false on null too, so this passes whether no dialog was ever shown or only
        // a different kind.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof CallPhoneDialog2));
    }
}
