/*
 * Starts an HTTP server in this process on a free loopback port and runs the channel-list task
 * against it twice: once for a path that returns a two-channel JSON array, and once for a path the
 * server does not serve. The load helper sends each run's result through the task's listener and
 * pumps the Robolectric main looper until that result arrives. The test expects the parsed
 * channels in feed order for the served file and null for the missing one.
 */
package com.gi.elmundo.main.asyncs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gi.elmundo.main.guiatv.datatypes.CanalItem;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * TV guide job, channel grid: the channel list is downloaded (from a server in this process) and
 * read in the background, the list reaching the grid on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class GetChannelsListAsyncTaskTest {

    private static ArrayList<CanalItem> load(String url) throws InterruptedException {
        // Holds each value postExecute delivers, so the size check below fails if the task never
        // answered within the wait.
        List<ArrayList<CanalItem>> out = new ArrayList<>();
        new GetChannelsListAsyncTask(new GetChannelsListAsyncTask.OnGetChannelsListListener() {
            @Override public void preExecute() { }
            @Override public void postExecute(ArrayList<CanalItem> canalItems) { out.add(canalItems); }
            @Override public void cancelled() { }
        }, url).executeOnExecutor(RuntimeEnvironment.getApplication());
        // Waits up to 500 rounds of 10 ms, about five seconds, because the task works on another
        // thread; each idle() runs what was posted to the main looper, so a result delivered there
        // reaches out.
        for (int i = 0; i < 500 && out.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, out.size());
        return out.get(0);
    }

    @Test
    public void channelListIsDownloadedAndRead() throws Exception {
        // Port 0 lets the system pick a free port, and the real port is read back from
        // getAddress() when base is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/canales.json", exchange -> {
            // Two channels, so checking the second one's nombre also shows that order is kept.
            byte[] body = "[{\"id\":\"5\",\"nombre\":\"Cinco\"},{\"id\":\"9\",\"nombre\":\"Nueve\"}]".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            ArrayList<CanalItem> channels = load(base + "/canales.json");
            assertEquals(2, channels.size());
            assertEquals("Nueve", channels.get(1).getNombre());
            // No context matches /missing.json, so the server answers with its default 404, and
            // the task is expected to deliver null rather than an empty list.
            assertNull(load(base + "/missing.json"));
        } finally {
            // Runs even when an assertion fails, so the port is released.
            server.stop(0);
        }
    }
}
