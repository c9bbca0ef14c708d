/*
 * Serves a configuration plist from a local HttpServer and checks that PlistParser.parse turns
 * each plist type into a Java value. The ServerSettings content-server system property points the
 * app at that server. startServer and stopServer bracket every test and clear the property so the
 * redirect does not outlast it. The server answers 200 for one exact path and 404 with an HTML
 * body for any other, which the second test relies on.
 */
package com.gi.elmundodata.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gi.elmundo.main.config.ServerSettings;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Configuration job: UpdaterSectionsWithServer downloads the app's configuration plist (the
 * content.server setting points it at a server in this process) and reads it into a map of its
 * values (text, numbers, flags, lists and nested dicts).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class PlistParserTest {

    /**
     * The padded " 300 " checks that integers are trimmed, true and false become Booleans, and the
     * array of dicts becomes a list of maps. "España" checks that non-ASCII text survives the
     * UTF-8 body.
     */
    private static final String PLIST = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<!DOCTYPE plist PUBLIC \"-//Apple//DTD PLIST 1.0//EN\" \"http://www.apple.com/DTDs/PropertyList-1.0.dtd\">\n"
            + "<plist version=\"1.0\"><dict>\n"
            + "  <key>version</key><string>3.2</string>\n"
            + "  <key>refresco</key><integer> 300 </integer>\n"
            + "  <key>paywall</key><true/>\n"
            + "  <key>secciones</key><array>\n"
            + "    <dict><key>titulo</key><string>Portada</string><key>orden</key><integer>1</integer></dict>\n"
            + "    <dict><key>titulo</key><string>España</string><key>visible</key><false/></dict>\n"
            + "  </array>\n"
            + "</dict></plist>";

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean known = exchange.getRequestURI().getPath().equals("/config.news.example/movil/apps/configuration.plist");
            byte[] body = (known ? PLIST : "<html>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(known ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty(ServerSettings.PROPERTY_CONTENT_SERVER, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty(ServerSettings.PROPERTY_CONTENT_SERVER);
        server.stop(0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void configurationPlistIsReadIntoItsValues() {
        Map<String, Object> config = new PlistParser("http://config.news.example/movil/apps/configuration.plist").parse();

        assertEquals("3.2", config.get("version"));
        // Plist integers come back as Long, so 300L and not 300.
        assertEquals(300L, config.get("refresco"));
        assertEquals(Boolean.TRUE, config.get("paywall"));
        List<Object> secciones = (List<Object>) config.get("secciones");
        assertEquals(2, secciones.size());
        assertEquals(1L, ((Map<String, Object>) secciones.get(0)).get("orden"));
        assertEquals("España", ((Map<String, Object>) secciones.get(1)).get("titulo"));
        assertEquals(Boolean.FALSE, ((Map<String, Object>) secciones.get(1)).get("visible"));
    }

    @Test
    public void missingConfigurationGivesAnEmptyMap() {
        // A 404 for an unknown plist gives an empty map rather than null or an exception.
        assertTrue(new PlistParser("http://config.news.example/movil/apps/paywall.plist").parse().isEmpty());
    }
}
