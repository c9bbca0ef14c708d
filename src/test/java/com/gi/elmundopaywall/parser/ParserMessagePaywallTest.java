/*
 * Posts a login form through ParserMessagePaywall to a local HttpServer and checks how the XML
 * answer fills a MessagePaywall. The server records each request's method, URI and form body in
 * posted and replies with whatever answer holds; login sets answer before each parse. The
 * content-server property redirects the paywall URL to the local server and is cleared after each
 * test.
 */
package com.gi.elmundopaywall.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gi.elmundo.main.config.ServerSettings;
import com.gi.elmundopaywall.parser.data.MessagePaywall;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Paywall login job: the login form is posted to the paywall service (the content server setting
 * points it at a server in this process) and its XML answer is read into the message shown to the user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class ParserMessagePaywallTest {

    private HttpServer server;
    /**
     * The server thread fills this list, and the test reads it only after parse has returned.
     */
    private final List<String> posted = new ArrayList<>();
    private String answer;

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                // The whole request body is read before the reply is sent, so the recorded form is
                // complete.
                in.transferTo(body);
            }
            // Each entry is recorded as "METHOD URI body" and compared as one string.
            posted.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body.toString("UTF-8"));
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty(ServerSettings.PROPERTY_CONTENT_SERVER, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        System.clearProperty(ServerSettings.PROPERTY_CONTENT_SERVER);
        server.stop(0);
    }

    private MessagePaywall login(String xml) {
        // The handler reads answer when a request arrives, so it must be set before parse runs.
        answer = xml;
        List<NameValuePair> form = Arrays.<NameValuePair>asList(new BasicNameValuePair("user", "ana@b.es"),
                new BasicNameValuePair("pass", "a&b"));
        return new ParserMessagePaywall("https://paywall.example/login?v=2", form).parse(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loginAnswerIsRead() {
        MessagePaywall message = login("<?xml version=\"1.0\"?><r><code>3</code><message>Hola</message>"
                + "<purchase_url>http://localhost/buy</purchase_url><nil>u1</nil><evar10/></r>");

        // The request is a POST, the query string v=2 is kept, and the original host appears as
        // the first path segment.
        assertEquals("POST /paywall.example/login?v=2 user=ana%40b.es&pass=a%26b", posted.get(0));
        assertEquals(3, message.getCode());
        assertEquals("Hola", message.getMessage());
        assertEquals("http://localhost/buy", message.getPurchaseUrl());
        // The nil element fills the id, and the empty evar10 element leaves it null.
        assertEquals("u1", message.getId());
        assertNull(message.getEvar10());
    }

    @Test
    public void unreadableCodeStopsTheReadingButKeepsTheMessage() {
        // The code "x" is not a number: the message read before it is kept, the code stays 0, and
        // prop26, which comes after it, is never read.
        MessagePaywall message = login("<r><message>Antes</message><code>x</code><prop26>after</prop26></r>");
        assertEquals("Antes", message.getMessage());
        assertEquals(0, message.getCode());
        assertNull(message.getProp26());
    }
}
