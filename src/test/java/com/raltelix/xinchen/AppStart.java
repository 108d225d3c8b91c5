/*
 * Starts the local test server, points the app's two configurable hosts at it, and launches the
 * Activity named by the manifest's launcher intent under Robolectric. After giving the first
 * requests time to answer, it draws the window to a PNG and writes the visible view tree as
 * indented text. The server is stopped in a finally block whether or not the run succeeds.
 */
package com.raltelix.xinchen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

/**
 * The start (README): runs the backend stand-in, points the app at it, launches the manifest's launcher
 * Activity with its Application under Robolectric, and writes what the first screen shows to
 * target/first-screen.png and target/first-screen.txt. Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // backend.port picks the port; 0, the default, lets the server take any free one.
        BackendServer server = BackendServer.start(Integer.getInteger("backend.port", 0));
        // The hosts are set before the Activity starts, since its first requests go out during
        // setup.
        System.setProperty(CommonAclient.HOST_KEY, server.baseUrl());
        // The trailing slash matters because getWxHost's value has paths appended directly.
        System.setProperty(WXEntryActivity.WX_HOST_KEY, "http://127.0.0.1:" + server.port() + "/");
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The launcher intent gives the start Activity without naming it in code.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // setup() runs create, start, resume and makes the window visible, so the views get
            // laid out.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            // About 200 × 10 ms ≈ 2 s. Each pass runs the callbacks that network threads posted to
            // the main looper.
            for (int i = 0; i < 200; i++) { // let the first requests answer
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size. The qualifiers give a 360 dp width
            // at xhdpi (2 px per dp), i.e. 720 px.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // buildDir, or "target" by default; the folder must already exist for the
            // FileOutputStreams.
            File dir = new File(System.getProperty("buildDir", "target"));
            try (OutputStream out = new FileOutputStream(new File(dir, "first-screen.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            try (OutputStream out = new FileOutputStream(new File(dir, "first-screen.txt"))) {
                out.write(tree(root, "").getBytes(StandardCharsets.UTF_8));
            }
            System.out.println("first screen of " + activity.getClass().getSimpleName() + " written to "
                    + new File(dir, "first-screen.png").getAbsolutePath());
        } finally {
            // Runs even when launching or drawing throws, so the port is freed.
            server.stop();
        }
    }

    /**
     * One line per shown view, indented two spaces per level, with a TextView's text in quotes. A
     * LinearLayout holding a TextView showing OK gives "LinearLayout" then "  TextView \"OK\"".
     */
    private static String tree(View v, String indent) {
        // isShown also checks the ancestors, and a hidden view's whole subtree is skipped.
        if (!v.isShown()) return "";
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v instanceof android.widget.TextView) sb.append(" \"").append(((android.widget.TextView) v).getText()).append('"');
        sb.append('\n');
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(tree(g.getChildAt(i), indent + "  "));
        }
        return sb.toString();
    }
}
