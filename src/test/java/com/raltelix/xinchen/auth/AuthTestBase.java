package com.raltelix.xinchen.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.raltelix.xinchen.JobTestBase;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.LoginActivity;
import com.raltelix.xinchen.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the sign-in jobs: reach the screens, type, ask for SMS codes. */
abstract class AuthTestBase extends JobTestBase {

    /** Clicks and waits for the next toast; returns its text. */
    static String toastAfterClick(Activity a, int id) {
        int n = ShadowToast.shownToastCount();
        click(root(a), id);
        waitUntil(() -> ShadowToast.shownToastCount() > n);
        return toast();
    }

    /** Clicks and waits until the request it sends has answered (its loading dialog is gone). */
    static void clickAndWait(Activity a, int id) {
        click(root(a), id);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
    }

    /** Types the phone, asks for a code and types the code the stand-in sent to it. */
    void askCode(Activity a, int phoneId, String phone, int buttonId, int codeId) {
        type(a, phoneId, phone);
        assertTrue("code button still counting down", a.findViewById(buttonId).isEnabled());
        assertEquals("已发送", toastAfterClick(a, buttonId));
        String code = server.lastCode(phone);
        assertNotNull(code);
        type(a, codeId, code);
    }

    /** The shell without a token: the Mine tab opens the login screen. */
    static ActivityController<LoginActivity> loginScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(root(main), R.id.message_layout);
        return open(main, LoginActivity.class);
    }
}
