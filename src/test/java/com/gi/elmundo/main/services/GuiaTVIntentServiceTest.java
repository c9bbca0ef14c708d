/*
 * Drives GuiaTVIntentService.onHandleIntent against a local HttpServer that serves numbered pages
 * of a channel's schedule. Connections' replacement domains redirect the app's static host to that
 * server. requestSchedule starts the server, sends the request intent and returns the last
 * broadcast intent, and stop resets the domains and the server after each test. The tests check
 * four things: pages merge into a map keyed by end time, a JSONP-wrapped page is unwrapped, a
 * missing page does not end the merge, and a channel with no readable programs gives no item.
 */
package com.gi.elmundo.main.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.gi.elmundo.main.guiatv.datatypes.EmisionCanalItem;
import com.sun.net.httpserver.HttpServer;
import com.ue.projects.framework.ueconnectivity.Connections;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * TV guide job: the schedule of a channel is downloaded page by page (from a server in this
 * process, reached through the app's replacement domains), merged and broadcast back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class GuiaTVIntentServiceTest {

    /**
     * The action and the extra-key prefix must match the strings the service reads and broadcasts.
     */
    private static final String ACTION = "com.gi.elmundo.main.services.action.GET_PROGRAMACION";
    private static final String PARAMS = "com.gi.elmundo.main.services.params.";
    private HttpServer server;

    @After
    public void stop() {
        // Replacement domains are static state, so they are reset to keep later tests from being
        // redirected to a stopped server.
        Connections.setReplacementDomains(null);
        server.stop(0);
    }

    private Intent requestSchedule(String channel, String... pages) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/television/programacion-tv/emisiones/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The page number is read as the single digit six characters from the end of the path,
            // so this handler only serves pages 0 to 9 on paths with a five-character ending after
            // the digit.
            int page = path.charAt(path.length() - 6) - '0';
            // A page beyond the given ones, or one given as null, gets an empty body with status
            // 404.
            byte[] body = (page < pages.length && pages[page] != null ? pages[page] : "").getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body.
            exchange.sendResponseHeaders(page < pages.length && pages[page] != null ? 200 : 404, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Connections.setReplacementDomains(Collections.singletonMap("https://static.example",
                "http://127.0.0.1:" + server.getAddress().getPort()));

        GuiaTVIntentService service = Robolectric.buildIntentService(GuiaTVIntentService.class).create().get();
        // POSITION 3 is expected back unchanged in the reply.
        service.onHandleIntent(new Intent(ACTION).putExtra(PARAMS + "ID_CANAL", channel).putExtra(PARAMS + "POSITION", 3));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast is taken as the service's reply.
        return sent.get(sent.size() - 1);
    }

    @Test
    public void scheduleOfAChannelIsMergedFromItsPages() throws Exception {
        // Page 0 is plain JSON, page 1 is wrapped in a callback, page 2 is a 404, and page 3 has
        // an empty list. Programs are keyed by hf, giving a=200, b=100, c=300 and d=100; d
        // replaces b at key 100, which leaves 3 entries with d first. A d of 60 is stored as
        // 60000, 1000 times larger.
        Intent reply = requestSchedule("5",
                "{\"id\":\"5\",\"programas\":[{\"id\":\"a\",\"n\":\"News\",\"d\":60,\"hf\":200},{\"id\":\"b\",\"hf\":100}]}",
                "jsonEmisionCanal_1({\"id\":\"5\",\"programas\":[{\"id\":\"c\",\"hf\":300},{\"id\":\"d\",\"hf\":100}]});",
                null, "{\"id\":\"5\",\"programas\":[]}");

        EmisionCanalItem schedule = reply.getParcelableExtra(PARAMS + "EMISION_CANAL_ITEM");
        assertEquals(ACTION, reply.getAction());
        assertEquals(3, reply.getIntExtra(PARAMS + "POSITION", -1));
        assertEquals("5", reply.getStringExtra(PARAMS + "ID_CANAL"));
        assertEquals(3, schedule.getProgramas().size());
        assertEquals("d", schedule.getProgramas().firstEntry().getValue().getId());
        assertEquals("News", schedule.getProgramas().get(200L).getNombrePrograma());
        assertEquals(60000, schedule.getProgramas().get(200L).getDuracion());
    }

    @Test
    public void channelWithoutScheduleIsAnsweredWithNothing() throws Exception {
        // Page 0 is not JSON and page 1 has no programas, so the reply carries no schedule item.
        Intent reply = requestSchedule("9", "not json", "{\"id\":\"9\"}");
        assertNull(reply.getParcelableExtra(PARAMS + "EMISION_CANAL_ITEM"));
    }
}
