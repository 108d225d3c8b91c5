package com.raltelix.xinchen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * Starts the backend stand-in for each test and points the app's run-time host settings at it;
 * helpers drive the screens as a user would and wait for the app's requests to answer.
 */
public abstract class JobTestBase {

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(CommonAclient.HOST_KEY, server.baseUrl());
        System.setProperty(WXEntryActivity.WX_HOST_KEY, "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void stopServer() {
        System.clearProperty(CommonAclient.HOST_KEY);
        System.clearProperty(WXEntryActivity.WX_HOST_KEY);
        server.stop();
    }

    /** Stores the token of a seeded user as a finished login would. */
    protected void loggedInAs(String token) {
        SharedPreferencesManager.setValue("xinchentoken", token);
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void waitUntil(Callable<Boolean> condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) return;
                Thread.sleep(10);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity started, created and resumed with its intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        idle();
    }

    /** Text of every TextView under the view, one per line. */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
