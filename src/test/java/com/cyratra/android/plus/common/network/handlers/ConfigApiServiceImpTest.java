/*
 * Runs a local HTTP server that records each request's URI and tracking header, answers 200 with a
 * config JSON for one exact raw path and 404 with "missing" for every other path, and sends back a
 * token numbered by how many requests it has seen. The SDK is pointed at this server through a
 * system property. Each test builds a DynamicRequest from a config service and passes it to send,
 * which idles the main looper until the request's callback hands over a response or an error.
 */
package com.cyratra.android.plus.common.network.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyratra.android.monitor.MonitorLocalState;
import com.cyratra.android.plus.common.global_components.blison.Blison;
import com.cyratra.android.plus.core.SdkPlusConfig;
import com.cyratra.androidinternal.api.HttpError;
import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.HttpResponse;
import com.cyratra.androidinternal.api.dynamic_url.DynamicRequest;
import com.cyratra.lightnetwork.utils.TBLServerSetting;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Recommendation SDK job: its remote config is requested from the config service (the SDK's
 * server setting points it at a server in this process) and read into SdkPlusConfig, as the
 * SDK's ConfigHandler does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class ConfigApiServiceImpTest {

    private HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Concatenation turns an absent header into the text "null", which the assertions
            // match.
            requests.add(exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("x-taboola-data"));
            // The raw path is compared, so the space in the publisher name must arrive encoded as
            // %20.
            boolean known = exchange.getRequestURI().getRawPath().equals("/mobile-config/my%20pub/v2_0/acc/config.json");
            byte[] body = (known ? "{\"core\":{\"_configVersion\":\"7\",\"taboolaApiKey\":\"k\"},"
                    + "\"pushNotifications\":{\"enabled\":true}}" : "missing").getBytes(StandardCharsets.UTF_8);
            // Counted after the add, so the first answer carries token1 and the second token2.
            exchange.getResponseHeaders().add("X-Taboola-Data", "token" + requests.size());
            exchange.getResponseHeaders().add("Cache-Control", "no-store");
            exchange.sendResponseHeaders(known ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Set once the port is known; unreachableServerIsAnError overrides it, and @After clears
        // it either way.
        System.setProperty(TBLServerSetting.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty(TBLServerSetting.SERVER_PROPERTY);
        server.stop(0);
    }

    /**
     * Returns the HttpError or HttpResponse from the callback, or null when nothing arrives after
     * 1000 rounds of idling and a 20 ms poll (at least 20 s).
     */
    private static Object send(DynamicRequest request) throws InterruptedException {
        // A blocking queue gives a thread-safe handoff wherever the callback runs, and lets the
        // loop wait with a timeout.
        final LinkedBlockingQueue<Object> outcome = new LinkedBlockingQueue<>();
        request.execute(new HttpManager.NetworkResponse() {
            @Override public void onError(HttpError e) { outcome.add(e); }
            @Override public void onResponse(HttpResponse response) { outcome.add(response); }
        });
        // The answer comes on the main thread.
        Object result = null;
        for (int i = 0; i < 1000 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            result = outcome.poll(20, TimeUnit.MILLISECONDS);
        }
        return result;
    }

    @Test
    public void sdkConfigIsFetchedAndRead() throws Exception {
        Map<String, String> test = new LinkedHashMap<>();
        test.put("variant", "b");
        // The null-valued entry does not appear in the query, as the URL check shows: only
        // variant=b remains.
        test.put("skipped", null);
        ConfigApiServiceImp service = new ConfigApiServiceImp(new HttpManager(RuntimeEnvironment.getApplication()));
        DynamicRequest request = service.getConfigRequest("my pub", "acc", test);
        assertTrue(request.getFinalUrl().endsWith("/mobile-config/my%20pub/v2_0/acc/config.json?variant=b"));

        HttpResponse response = (HttpResponse) send(request);
        // Reads the answer's message text into the SDK config type.
        SdkPlusConfig config = new Blison().fromJson(response.mMessage, SdkPlusConfig.class);

        assertEquals(200, response.mCode);
        // The first request has no earlier answer, so it carries no tracking header.
        assertEquals("/mobile-config/my%20pub/v2_0/acc/config.json?variant=b null", requests.get(0));
        assertEquals("7", config.getCoreConfig().getConfigVersion());
        assertEquals("k", config.getCoreConfig().getTaboolaApiKey());
        assertTrue(config.getPushNotificationsConfig().optBoolean("enabled"));
    }

    @Test
    public void trackedHeaderOfTheLastAnswerIsSentBackAndFailuresReachTheCaller() throws Exception {
        ConfigApiServiceImp service = new ConfigApiServiceImp(new HttpManager(RuntimeEnvironment.getApplication()));
        // The localization path is not the known one, so this answer is a 404 whose body is kept
        // in the error.
        HttpError missing = (HttpError) send(service.getLanguagesConfigRequest("other", null));
        send(service.getConfigRequest("my pub", "acc", null));

        assertEquals(404, missing.mCode);
        assertEquals("missing", missing.mMessage);
        assertTrue(requests.get(0).startsWith("/mobile-config/other/localization.json null"));
        // The second request sends back the token from the first answer, even though that answer
        // was a 404.
        assertTrue(requests.get(1).endsWith(" token1"));
    }

    @Test
    public void monitorModeWithNoUrlOfItsOwnStillAsksThePublishersConfig() throws Exception {
        HttpManager httpManager = new HttpManager(RuntimeEnvironment.getApplication());
        // The monitor service is built around a plain service and a new local state. The 200 below
        // shows that the request reached the publisher's config path, the only one the server
        // answers with 200.
        ConfigApiServiceMonitorImp service = new ConfigApiServiceMonitorImp(httpManager, new ConfigApiServiceImp(httpManager), new MonitorLocalState());
        HttpResponse response = (HttpResponse) send(service.getConfigRequest("my pub", "acc", null));

        assertEquals(200, response.mCode);
    }

    @Test
    public void unreachableServerIsAnError() throws Exception {
        // Points the SDK at a port where this test starts no server, so the request fails and send
        // returns an HttpError.
        System.setProperty(TBLServerSetting.SERVER_PROPERTY, "http://127.0.0.1:1");
        ConfigApiServiceImp service = new ConfigApiServiceImp(new HttpManager(RuntimeEnvironment.getApplication()));
        assertTrue(send(service.getConfigRequest("p", "a", null)) instanceof HttpError);
    }
}
