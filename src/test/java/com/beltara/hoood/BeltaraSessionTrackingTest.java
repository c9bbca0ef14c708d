/*
 * Runs a local HTTP server that records every request as method, URI and body, points the SDK at
 * it through a system property, then starts the SDK and checks the session posts it sends.
 * Robolectric runs main-looper work only when the looper is idled, so each wait idles it, sleeps
 * 10 ms and checks again, for up to 300 rounds. The server threads add to the shared request list
 * while the test thread reads it under the list's lock.
 */
package com.beltara.hoood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.beltara.hoood.transport.BeltaraServerSetting;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.RemoteConfig;

/**
 * Push SDK job (the recommendation SDK's push part starts it: a fresh RemoteConfig, then init):
 * the SDK starts with the config it has when the remote config cannot be fetched, and every
 * session event goes to the activity endpoint (the SDK's server setting points it at a server in
 * this process) with the event before it as referrer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BeltaraSessionTrackingTest {

    private HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the property is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads the whole request body; the loop ends when read returns -1 at the end of the
            // stream.
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            // The space-separated layout is what body() splits on: the JSON starts after the
            // second space.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + body.toString(StandardCharsets.UTF_8.name()));
            // Every path gets 200 with an empty JSON object, so no SDK call fails at the HTTP
            // level.
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // Set only once the server has started and its port is known, and before init, which reads
        // it.
        System.setProperty(BeltaraServerSetting.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // Cleared so that a later test does not send to a server that has stopped.
        System.clearProperty(BeltaraServerSetting.SERVER_PROPERTY);
        server.stop(0);
    }

    /**
     * Each round rebuilds the list from all requests so far. It returns as soon as count posts
     * have arrived, or with fewer after about 3 s, which the callers' size checks report.
     */
    private List<String> sessionPosts(int count) throws InterruptedException {
        List<String> posts = new ArrayList<>();
        for (int i = 0; i < 300 && posts.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            posts.clear();
            // Iterating a synchronized list needs its lock, because the server threads may add at
            // the same moment.
            synchronized (requests) {
                for (String r : requests) {
                    if (r.startsWith("POST /v2/activity?type=mobile ") && r.contains("\"code\":205")) posts.add(r);
                }
            }
        }
        return posts;
    }

    private static JSONObject body(String request) throws Exception {
        // For "POST /v2/activity?type=mobile {...}" the first space is at 4 and the second at 29,
        // so the JSON is read from index 30.
        return new JSONObject(request.substring(request.indexOf(' ', request.indexOf(' ') + 1) + 1));
    }

    @Test
    public void sessionEventsReachTheActivityEndpointInOrder() throws Exception {
        BeltaraHoood.setContextProvider(RuntimeEnvironment.getApplication());
        BeltaraHoood hoood = BeltaraHoood.getInstance();
        // Replaces the instance's config with a new one, so init starts from an empty config.
        hoood.mConfig = new RemoteConfig();
        // no config address yet: the fetch fails and the SDK starts with the config it has
        hoood.init("key1");
        for (int i = 0; i < 300 && !hoood.isInitFinished(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(hoood.isInitFinished());

        hoood.sessionEvent("home");
        // Waits until the first post is seen before the second event is sent; the returned list is
        // not used.
        sessionPosts(1);
        hoood.sessionEvent("article");
        List<String> posts = sessionPosts(2);

        assertEquals(requests.toString(), 2, posts.size());
        JSONObject first = body(posts.get(0));
        JSONObject second = body(posts.get(1));
        // the two posts may arrive in either order (a pool sends them)
        if (!"home".equals(first.getString("dl"))) {
            JSONObject t = first; first = second; second = t;
        }
        assertEquals("home", first.getString("dl"));
        // The first event has nothing before it, so its referrer is empty.
        assertEquals("", first.getString("dr"));
        assertEquals("article", second.getString("dl"));
        assertEquals("home", second.getString("dr"));
    }

    @Test
    public void aSessionEventOutsideAsciiArrivesIntact() throws Exception {
        BeltaraHoood.setContextProvider(RuntimeEnvironment.getApplication());
        BeltaraHoood hoood = BeltaraHoood.getInstance();
        hoood.mConfig = new RemoteConfig();
        hoood.init("key1");
        for (int i = 0; i < 300 && !hoood.isInitFinished(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(hoood.isInitFinished());

        // a custom event leaves the session's event list as it was
        hoood.customSessionEvent("seccion", new JSONObject().put("nombre", "España"));
        List<String> posts = sessionPosts(1);

        assertEquals(requests.toString(), 1, posts.size());
        // dl holds the custom event as JSON text, so it is parsed again; the ñ checks that the
        // body survives UTF-8 encoding and decoding.
        assertEquals("España", new JSONObject(body(posts.get(0)).getString("dl")).getJSONObject("seccion").getString("nombre"));
    }
}
