/*
 * Checks the base layer that screens and requests pass through. A screen built on the base classes
 * gets a presenter and the BaseApplication context. A request made through CommonAclient and
 * BasePresenter goes to the host in the CommonAclient.HOST_KEY system property and reports back
 * through SubscriberCallBack on the main thread. A local HttpServer echoes each request's path and
 * form body, so the answer shows what was sent; tearDown clears the property and stops any server.
 */
package com.raltelix.xinchen.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.raltelix.xinchen.activity.UserAgreementActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class BaseTest {

    /**
     * Only the echo test starts a server, so this stays null in the other tests.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        // Clear the host property so a later test does not send requests to this test's host.
        System.clearProperty(CommonAclient.HOST_KEY);
        if (server != null) server.stop(0);
    }

    @Test
    public void screenOpensThroughTheBaseClasses() {
        UserAgreementActivity activity = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
        assertNotNull(activity.mvpPresenter);
        assertTrue(activity.getApplication() instanceof BaseApplication);
        assertEquals(activity.getApplicationContext(), BaseApplication.context);
    }

    @Test
    public void requestGoesToTheConfiguredHostAndAnswersOnTheMainThread() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the host.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The \A delimiter makes the scanner read the whole body as one token; an empty body
            // would make next() throw.
            String form = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            // Echo the path and form joined by "?", for example /api/ plus GET_MY_INFO, then
            // ?token=tok.
            byte[] body = (exchange.getRequestURI().getPath() + "?" + form).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.start();
        System.setProperty(CommonAclient.HOST_KEY, "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");

        AtomicReference<String> answer = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        BasePresenter<Object> presenter = new BasePresenter<>(new Object());
        presenter.addSubscription(CommonAclient.getApiService(RuntimeEnvironment.getApplication(), false).getMyInfo("tok"),
                new SubscriberCallBack<String>(RuntimeEnvironment.getApplication(), false) {
                    @Override protected void onSuccess(String result) { answer.set(result); thread.set(Thread.currentThread()); }
                    @Override protected void onError() { answer.set("error"); }
                });
        // Polls up to 250 times at 20 ms each, about five seconds. Each round idles the main
        // looper, since the callback is only delivered when that looper runs.
        for (int i = 0; i < 250 && answer.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("/api/" + ApiService.GET_MY_INFO + "?token=tok", answer.get());
        // The callback must run on the main looper's thread, not on the network thread.
        assertEquals(Looper.getMainLooper().getThread(), thread.get());
    }

    @Test
    public void failedRequestEndsInOnError() throws Exception {
        // Port 1 on loopback, where the request cannot connect, so SubscriberCallBack reports
        // onError.
        System.setProperty(CommonAclient.HOST_KEY, "http://127.0.0.1:1/api/");
        AtomicReference<String> answer = new AtomicReference<>();
        new BasePresenter<>(new Object()).addSubscription(
                CommonAclient.getApiService(RuntimeEnvironment.getApplication(), false).getMyInfo("tok"),
                new SubscriberCallBack<String>(RuntimeEnvironment.getApplication(), false) {
                    @Override protected void onSuccess(String result) { answer.set(result); }
                    @Override protected void onError() { answer.set("error"); }
                });
        // Uses the same five-second poll as above; answer stays null if neither callback runs.
        for (int i = 0; i < 250 && answer.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("error", answer.get());
    }
}
