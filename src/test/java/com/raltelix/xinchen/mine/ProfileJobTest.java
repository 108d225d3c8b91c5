/*
 * Edits the profile screen reached from the Mine tab and saves it to the server. One-line fields
 * go through CommonModifyActivity, whose result is handed back by hand, and gender is picked in a
 * dialog. The avatar goes through a permission grant, a sheet, SelectPhotoActivity and a faked
 * gallery pick. Saving shows CustomLoadingDialog and finishes the screen on success, and reopening
 * the Mine tab shows what the server stored, down to the uploaded avatar's bytes fetched over
 * HTTP. The second test covers an empty field, sex 0, an expired login and a stopped server, each
 * of which keeps the screen open.
 */
package com.raltelix.xinchen.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.JobTestBase;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.CommonModifyActivity;
import com.raltelix.xinchen.activity.MainActivity;
import com.raltelix.xinchen.activity.MineUserInfoActivity;
import com.raltelix.xinchen.activity.SelectPhotoActivity;
import com.raltelix.xinchen.bean.MyInfoBean;
import com.raltelix.xinchen.customview.CustomLoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Editing name, ID number, gender and avatar, then saving to User/update, with its loading dialog. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest extends JobTestBase {

    /** Opens CommonModifyActivity from the row, types the value and hands its result back. */
    private static void modify(MineUserInfoActivity info, int row, String value) {
        click(root(info), row);
        // Peek leaves the intent queued, so next() still finds it. The copy kept here is needed to
        // route the editor's result back.
        Intent request = shadowOf(info).peekNextStartedActivity();
        CommonModifyActivity edit = next(info, CommonModifyActivity.class);
        type(edit, R.id.common_single_text, value);
        ((EasyTitleBar) edit.findViewById(R.id.common_single_modity)).getRightLayout(0).performClick();
        assertTrue(edit.isFinishing());
        // Results do not flow between these activities on their own, so the editor's result code
        // and intent are delivered to the info screen explicitly.
        shadowOf(info).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    private static void save(MineUserInfoActivity info) {
        ((EasyTitleBar) info.findViewById(R.id.mine_info_titleBar)).getRightLayout(0).performClick();
    }

    @Test
    public void editsNameIdNumberGenderAndAvatarAndSavesThem() throws Exception {
        MainActivity main = mineTab("13800000001");
        click(root(main), R.id.mine_info);
        MineUserInfoActivity info = next(main, MineUserInfoActivity.class);
        assertEquals("张伟", text(info, R.id.nick_tv));
        assertEquals("男", text(info, R.id.gender_tv));
        assertEquals("110101198501011234", text(info, R.id.idcard_tv));

        modify(info, R.id.nick_ll, "张伟民");
        modify(info, R.id.idcard_layout, "11010119850101123X");
        assertEquals("张伟民", text(info, R.id.nick_tv));
        assertEquals("11010119850101123X", text(info, R.id.idcard_tv));

        click(root(info), R.id.gender_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.gender_female).performClick();
        // The gender text changes as soon as it is picked, before anything is saved.
        assertEquals("女", text(info, R.id.gender_tv));

        // avatar: the system grants camera and storage, the sheet offers the album, the gallery picks a file
        click(root(info), R.id.head_ll);
        String[] asked = shadowOf(info).getLastRequestedPermission().requestedPermissions;
        shadowOf(info.getApplication()).grantPermissions(asked);
        // The grant array must match the asked array in length. Three entries are given for the
        // three permissions the screen requests.
        info.onRequestPermissionsResult(shadowOf(info).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) sheet.getChildAt(0)).performItemClick(null, 1, 1);
        Intent selectRequest = shadowOf(info).peekNextStartedActivity();
        assertEquals(1, selectRequest.getIntExtra("ForWhat", 0));
        SelectPhotoActivity select = next(info, SelectPhotoActivity.class);
        Intent pick = shadowOf(select).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = File.createTempFile("avatar", ".png");
        // Only the bytes are compared after upload, so a short file that begins like a PNG header
        // is enough.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(select.isFinishing());
        // The selector returns its choice as an "oriPathList" string list whose first entry is the
        // picked file's path.
        assertEquals(photo.getPath(), shadowOf(select).getResultIntent().getStringArrayListExtra("oriPathList").get(0));
        shadowOf(info).receiveResult(selectRequest, Activity.RESULT_OK, shadowOf(select).getResultIntent());

        save(info);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog is up before the request completes, and it must be closed once the
        // screen finishes.
        assertTrue(loading instanceof CustomLoadingDialog && loading.isShowing());
        waitUntil(info::isFinishing);
        assertEquals("保存信息成功", toast());
        assertFalse(loading.isShowing());

        MainActivity again = mineTab("13800000001");
        MyInfoBean.DataBean saved = again.myInfoBean.getData();
        assertEquals("张伟民", saved.getNickname());
        assertEquals("11010119850101123X", saved.getCard());
        // Sex 2 is the female pick made above. Sex 0 shows as unknown in the second test, and 1 is
        // the valid value picked there.
        assertEquals(2, saved.getSex());
        // The stored avatar URL carries the user id 1 in its file name.
        assertTrue(saved.getAvatar(), saved.getAvatar().contains("/uploads/avatar-1-"));
        // Downloading the saved URL and comparing bytes proves the picked file's content reached
        // the server unchanged.
        byte[] uploaded = new OkHttpClient().newCall(new Request.Builder().url(saved.getAvatar()).build()).execute().body().bytes();
        assertTrue(Arrays.equals(Files.readAllBytes(photo.toPath()), uploaded));
    }

    @Test
    public void emptyValuesAndUnknownGenderAreRefusedAndFailedSavesKeepTheScreen() throws Exception {
        // the one-line editor refuses an empty value
        Intent edit = new Intent().putExtra("commonText", "张伟").putExtra("commonMaxCount", 15).putExtra("commonType", 2002);
        CommonModifyActivity modify = Robolectric.buildActivity(CommonModifyActivity.class,
                edit.setClass(org.robolectric.RuntimeEnvironment.getApplication(), CommonModifyActivity.class)).setup().get();
        // The clear button empties the field, so the confirm below sees no content.
        click(root(modify), R.id.common_single_clear);
        ((EasyTitleBar) modify.findViewById(R.id.common_single_modity)).getRightLayout(0).performClick();
        assertEquals("请输入内容", toast());
        assertFalse(modify.isFinishing());

        // a profile with no gender yet (sex 0) cannot be saved until one is picked
        loggedInAs(server.tokenFor("13800000006"));
        // Building the profile from JSON gives a sex of 0 without depending on server data.
        MyInfoBean.DataBean noGender = new Gson().fromJson("{\"id\":6,\"nickname\":\"赵磊\",\"sex\":0}", MyInfoBean.DataBean.class);
        MineUserInfoActivity info = Robolectric.buildActivity(MineUserInfoActivity.class, new Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), MineUserInfoActivity.class).putExtra("myInfo", noGender)).setup().get();
        assertEquals("未知", text(info, R.id.gender_tv));
        save(info);
        assertEquals("请选择性别", toast());
        // Picking gender 1 directly gets later saves past the local check, so they reach the
        // server.
        info.genderSelect(1);

        // the server refuses an expired login: its message shows and the screen stays open
        loggedInAs("tok-expired");
        save(info);
        waitUntil(() -> "请先登录".equals(toast()));
        assertFalse(info.isFinishing());

        // no answer at all: "保存信息失败", the loading dialog closes, the screen stays for a retry
        server.stop();
        save(info);
        waitUntil(() -> "保存信息失败".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(info.isFinishing());
        // Port 0 lets the system pick a free port, and the field is reassigned so the new server
        // is the one used afterwards.
        server = backend.BackendServer.start(0);
    }
}
