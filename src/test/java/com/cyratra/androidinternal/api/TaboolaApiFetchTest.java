/*
 * Starts a loopback HTTP server, points the SDK's server property at it, runs the SDK's global
 * init and then the API's init, and has each test drive fetchRecommendations and check both what
 * the server recorded and what the callback got. The server handler runs on its own thread and
 * shares queries, cookies, status and setCookie with the test thread, so the lists are
 * synchronized and the flags volatile. fetch turns the asynchronous callback into a return value
 * by idling the main looper and polling a queue. Teardown clears the API, the property and the
 * server, in that order, so no later test reaches a stopped server.
 */
package com.cyratra.androidinternal.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyratra.androidinternal.Taboola;
import com.cyratra.androidinternal.global_components.eventsmanager.EventQueue;
import com.cyratra.androidinternal.global_components.eventsmanager.EventsManager;
import com.cyratra.androidinternal.global_components.eventsmanager.events.TaboolaMobileEvent;
import com.cyratra.androidinternal.utils.SharedPrefUtil;
import com.cyratra.lightnetwork.utils.TBLServerSetting;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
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
 * Recommendation SDK job: the publisher's placements are fetched through the SDK's API
 * (TaboolaApi.init, then fetchRecommendations) from the recommendations service (the SDK's server
 * setting points it at a server in this process) and handed to the callback by placement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class TaboolaApiFetchTest {

    /**
     * Canned body with session "s1" and one placement holding one item; the assertions on name,
     * branding and session read these values back through the response objects.
     */
    private static final String ANSWER = "{\"session\":\"s1\",\"Below Article\":{\"id\":\"p1\",\"list\":["
            + "{\"id\":\"i1\",\"name\":\"Rec\",\"url\":\"http://localhost/r1\",\"branding\":\"Marca\","
            + "\"thumbnail\":[{\"url\":\"http://localhost/t1.jpg\"}]}]}}";

    /**
     * Bound to port 0 so the system picks a free port; a new server is made for each test.
     */
    private HttpServer server;
    /**
     * The i-th entry is the query string of the i-th recommendations fetch, in arrival order.
     */
    private final List<String> queries = Collections.synchronizedList(new ArrayList<>());
    /**
     * Any value other than 200 makes the handler send that code with an "error" body instead of
     * ANSWER.
     */
    private volatile int status = 200;
    /**
     * A request with no Cookie header is stored as the text "null", because String.valueOf turns
     * the null header into that.
     */
    private final List<String> cookies = Collections.synchronizedList(new ArrayList<>());
    /**
     * While null, no Set-Cookie header is added to the answer.
     */
    private volatile String setCookie = null;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only this path is recorded and answered with ANSWER; every other path gets 404 and
            // an "error" body.
            boolean fetch = exchange.getRequestURI().getPath().equals("/1.2/json/pub/recommendations.multiple-get");
            if (fetch) {
                queries.add(exchange.getRequestURI().getQuery());
                cookies.add(String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")));
                if (setCookie != null) {
                    exchange.getResponseHeaders().add("Set-Cookie", setCookie);
                }
            }
            // For example, with status 500 a fetch gets "error" with code 500, and an unknown path
            // gets "error" with 404.
            byte[] body = (fetch && status == 200 ? ANSWER : "error").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(fetch ? status : 404, body.length);
            exchange.getResponseBody().write(body);
            // Closing ends the exchange; without it the client would keep waiting for the rest of
            // the response.
            exchange.close();
        });
        server.start();
        // Set only after start, because the port is known only once the server is bound.
        System.setProperty(TBLServerSetting.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        // The SDK's content provider starts its global components at process start.
        Taboola.internalGlobalInit(RuntimeEnvironment.getApplication());
        // Runs after the global init, so the API starts on components that already exist.
        TaboolaApi.getInstance().init(RuntimeEnvironment.getApplication(), "pub", "key");
    }

    @After
    public void stopServer() {
        TaboolaApi.getInstance().clear();
        System.clearProperty(TBLServerSetting.SERVER_PROPERTY);
        server.stop(0);
    }

    /**
     * Returns the response on success, the Throwable on failure, or null if no callback comes in
     * time.
     */
    private static Object fetch() throws InterruptedException {
        final LinkedBlockingQueue<Object> outcome = new LinkedBlockingQueue<>();
        TBRecommendationsRequest request = new TBRecommendationsRequest("http://localhost/page.html", "text");
        request.addPlacementRequest(new TBPlacementRequest("Below Article", 2));
        TaboolaApi.getInstance().fetchRecommendations(request, new TBRecommendationRequestCallback() {
            @Override public void onRecommendationsFetched(TBRecommendationsResponse response) { outcome.add(response); }
            @Override public void onRecommendationsFailed(Throwable error) { outcome.add(error); }
        });
        Object result = null;
        // At most 500 rounds of a 20 ms poll, so roughly ten seconds before giving up with null.
        for (int i = 0; i < 500 && result == null; i++) {
            // Idling runs whatever the SDK posted to the main thread, which is where the callback
            // can arrive.
            shadowOf(Looper.getMainLooper()).idle();
            result = outcome.poll(20, TimeUnit.MILLISECONDS);
        }
        return result;
    }

    @Test
    public void placementsAreFetchedAndTheSessionIsSentBack() throws Exception {
        // A failure Throwable here would throw ClassCastException rather than fail an assertion.
        TBRecommendationsResponse response = (TBRecommendationsResponse) fetch();

        String query = queries.get(0);
        assertTrue(query, query.contains("placement1.name=Below Article"));
        assertTrue(query, query.contains("placement1.rec-count=2"));
        assertTrue(query, query.contains("source.url=http://localhost/page.html"));
        TBPlacement placement = response.getPlacementsMap().get("Below Article");
        assertEquals("Below Article", placement.getPlacementKey());
        TBRecommendationItem item = placement.getItems().get(0);
        assertEquals("Rec", item.getName());
        assertEquals("Marca", item.getBranding());
        assertEquals("pub", item.getPublisherId());
        assertEquals("s1", response.getSession());

        // The second fetch must carry the session "s1" from the first answer.
        fetch();
        assertTrue(queries.get(1), queries.get(1).contains("user.session=s1"));
    }

    @Test
    public void cookiesOfEarlierAnswersAreSentWithLaterFetches() throws Exception {
        setCookie = "first=1";
        fetch();
        setCookie = "second=2";
        fetch();
        setCookie = null;
        // The third answer sets no cookie, so the third request shows only cookies that were
        // stored earlier.
        fetch();

        // Index 2 is the third fetch; it must hold both cookies, so a later Set-Cookie adds to the
        // stored ones rather than replacing them.
        String cookie = cookies.get(2);
        assertTrue(cookie, cookie.contains("first=1"));
        assertTrue(cookie, cookie.contains("second=2"));
    }

    @Test
    public void clearedEventsAreNotKeptForTheNextStart() {
        // A new EventQueue and EventsManager over the same application, independent of the API set
        // up in startServer.
        EventQueue queue = new EventQueue(RuntimeEnvironment.getApplication());
        EventsManager eventsManager = new EventsManager(null, queue);
        queue.addEvent(new TaboolaMobileEvent(new HashMap<>()));
        eventsManager.clearEventsInQueue();

        // After clearing, the stored queue reads back as an empty string.
        assertEquals("", SharedPrefUtil.loadEventsQueue(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void serverErrorReachesTheCallbackAsFailure() throws Exception {
        // Read by the handler thread on the next request, which then answers 500.
        status = 500;
        assertTrue(fetch() instanceof Throwable);
    }
}
