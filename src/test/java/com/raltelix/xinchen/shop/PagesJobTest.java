/*
 * Builds CommonWebViewActivity from an Intent carrying a URL and a title. It checks that the
 * WebView loads that URL with JavaScript on, that the title bar shows the title, and that back
 * with no earlier page finishes the screen. With the isText extra added, the same Intent loads no
 * URL.
 */
package com.raltelix.xinchen.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A web page with its title; a text page loads nothing; back leaves when there is no page behind. */
@RunWith(RobolectricTestRunner.class)
public class PagesJobTest extends ShopTestBase {

    @Test
    public void showsTheWebPageUnderItsTitle() {
        String url = server.baseUrl() + "agreement.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra(CommonWebViewActivity.COMMON_WEB_URL, url).putExtra(CommonWebViewActivity.COMMON_WEB_TITLE, "用户协议");
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.mWebView);
        // Robolectric's shadow records loadUrl calls; the page itself is served by the test
        // server.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(texts(page.findViewById(R.id.titleBar)).contains("用户协议"));
        // The WebView has no earlier page to go back to, so back finishes the activity.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());

        // putExtra changes the same Intent object, so this screen also gets the URL and title;
        // only isText differs.
        CommonWebViewActivity text = Robolectric.buildActivity(CommonWebViewActivity.class, intent.putExtra("isText", true)).setup().get();
        assertNull(shadowOf((WebView) text.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }
}
