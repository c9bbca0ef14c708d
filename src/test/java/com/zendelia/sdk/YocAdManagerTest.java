/*
 * Runs the ad manager against a local HTTP server to check the request it sends for a banner and
 * what it does with the reply. The server records each request path and query and answers either
 * with fixed ad HTML or, when status is changed, with an empty error. The system property set in
 * startServer points the SDK at that server, so it must be set before showBanner builds the
 * manager and cleared afterwards. The tracker records each callback as a string, and waitFor
 * drains the main looper until an event with the wanted prefix shows up.
 */
package com.zendelia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;
import com.zendelia.sdk.util.AdSize;
import com.zendelia.sdk.util.URLUtil;
import com.zendelia.sdk.view.category.ActionTracker;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Ad SDK job (com/example's banner): an ad space asks the ad server for its YOC tag (the SDK's
 * server setting points it at a server in this process), and the ad HTML of the answer is laid
 * into the ad's web view inside the ad space, scaled by a viewport tag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class YocAdManagerTest {

    /**
     * Fixed ad markup; its div is later looked for in the HTML handed to the web view.
     */
    private static final String AD_HTML = "<html><head></head><body><div id='ad'>AD</div></body></html>";

    private HttpServer server;
    /**
     * Written from the server's handler thread and read from the test thread, hence the
     * synchronized list.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Volatile because the handler thread reads it. A test sets it before the request: 200 sends
     * AD_HTML, and any other value sends an empty body with that status.
     */
    private volatile int status = 200;

    /**
     * Callback names in arrival order, prefixed so waitFor can match them; synchronized like
     * requests.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private final ActionTracker tracker = new ActionTracker() {
        @Override public void onAdRequestStarted(YocAdManager sender) { events.add("requestStarted"); }
        @Override public void onAdResponseReceived(YocAdManager sender, String message) { events.add("response:" + message); }
        @Override public void onAdLoadingStarted(YocAdManager sender) { events.add("loadingStarted"); }
        @Override public void onAdLoadingFinished(YocAdManager sender, String creativeAsset) { events.add("loadingFinished"); }
        @Override public void onAdLoadingFailed(YocAdManager sender, String errorMessage, boolean ignoreAllTries) {
            events.add("failed:" + errorMessage + ":" + ignoreAllTries);
        }
    };

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the server
        // address; backlog 0 takes the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getRawQuery());
            byte[] body = (status == 200 ? AD_HTML : "").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            // A length of -1 tells HttpServer there is no body, so only a 200 writes the markup.
            exchange.sendResponseHeaders(status, status == 200 ? body.length : -1);
            if (status == 200) {
                exchange.getResponseBody().write(body);
            }
            // Closing the exchange ends the response; without it the client would keep waiting for
            // data.
            exchange.close();
        });
        server.start();
        // Must happen before a manager is built so that its requests reach this server.
        System.setProperty(URLUtil.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // Cleared so later test classes do not inherit the local address; the server then stops
        // without waiting for open exchanges.
        System.clearProperty(URLUtil.SERVER_PROPERTY);
        server.stop(0);
    }

    private YocAdManager showBanner() {
        // setup() takes the activity through create, start and resume so views can be attached.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        // BANNER_TABLET_600x100 is the size whose 600 and 100 appear in the request query.
        YocAdManager manager = new YocAdManager(activity, "tag1", AdSize.BANNER_TABLET_600x100, tracker);
        // Attaching the container to the window's root lets it be measured; the first test later
        // expects containerSize to be set.
        root.addView(manager.getYocAdViewContainer(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return manager;
    }

    private void waitFor(String prefix) throws InterruptedException {
        // Runs up to 300 rounds of 10 ms, about 3 seconds. On timeout it returns quietly, and the
        // asserts that follow report the failure.
        for (int i = 0; i < 300; i++) {
            // Runs everything posted to the main looper, so callbacks queued there are delivered.
            shadowOf(Looper.getMainLooper()).idle();
            // Iterating a synchronized list needs its lock; otherwise a concurrent add could throw
            // ConcurrentModificationException.
            synchronized (events) {
                for (String e : events) {
                    if (e.startsWith(prefix)) return;
                }
            }
            Thread.sleep(10);
        }
    }

    @Test
    public void theAdOfTheTagIsLaidIntoTheAdSpace() throws Exception {
        YocAdManager manager = showBanner();
        waitFor("response:");
        // One more drain for work posted after the response event, such as building and loading
        // the web view.
        shadowOf(Looper.getMainLooper()).idle();

        // The only request made; its path carries the tag and its query carries the available
        // size.
        String request = requests.get(0);
        assertTrue(request, request.startsWith("/api/ads/tag1.html?"));
        assertTrue(request, request.contains("resolution.available.width=600"));
        assertTrue(request, request.contains("resolution.available.height=100"));
        assertTrue(events.toString(), events.contains("response:" + AD_HTML));

        // the ad space got its size, so the ad was set up in a fresh web view of the ad space
        assertNotNull(manager.containerSize);
        assertEquals(AD_HTML, manager.adHTML);
        // the SDK tells the app the request start once and the loading start through onAdLoadingStarted
        assertEquals(events.toString(), 1, Collections.frequency(events, "requestStarted"));
        assertTrue(events.toString(), events.contains("loadingStarted"));
        assertEquals(manager.getYocAdViewContainer(), manager.webView.getParent());
        // The Robolectric shadow keeps the last loadDataWithBaseURL arguments, so the exact markup
        // given to the web view can be checked.
        String loaded = shadowOf(manager.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(loaded, loaded.contains("<div id='ad'>AD</div>"));
        // Only the fixed prefix of the viewport tag is matched, since the scale value after it is
        // not asserted.
        assertTrue(loaded, loaded.contains("<meta name=\"viewport\" content=\"initial-scale="));
    }

    @Test
    public void anUnknownAdSpaceIsReportedAsFinalFailure() throws Exception {
        // Set before the manager exists so that the very first request gets a 404 with no body.
        status = 404;
        showBanner();
        waitFor("failed:");

        // The message and the true flag mark the failure as final, and the single recorded request
        // shows that no retry followed.
        assertTrue(events.toString(), events.contains("failed:The requested ad space could not be found.:true"));
        assertEquals(1, requests.size());
    }
}
