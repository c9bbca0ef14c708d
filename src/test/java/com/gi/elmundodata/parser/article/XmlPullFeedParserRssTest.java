/*
 * Serves a two-item RSS feed from a local HttpServer and checks that XmlPullFeedParserRss.parse
 * turns it into Article objects and stamps the section with the feed's update time. The
 * content-server system property redirects the feed URL to the local server. The default time zone
 * is forced to UTC so that the stamp taken from lastBuildDate does not depend on the machine.
 * stopServer restores both after each test.
 */
package com.gi.elmundodata.parser.article;

import static org.junit.Assert.assertEquals;

import com.gi.elmundo.main.config.ServerSettings;
import com.gi.elmundodata.dao.articles.Section;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Section feed job: ArticleManager.updateSection downloads a section's RSS (the content.server
 * setting points it at a server in this process) and reads it into articles, stamping the section
 * with the feed's update time; a feed whose update time the section already holds is not read again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class XmlPullFeedParserRssTest {

    /**
     * The first item carries creator, pubDate, a media:content image and an audio enclosure; the
     * second has only a title and a link, so the optional fields are left empty.
     */
    private static final String FEED = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<rss xmlns:media=\"http://search.yahoo.com/mrss/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><channel>\n"
            + "<title>Portada</title>\n"
            + "<lastBuildDate>Mon, 14 Dec 2026 10:05:00 +0000</lastBuildDate>\n"
            + "<item><title>Uno</title><link>http://localhost/1.html</link><dc:creator>Ana</dc:creator>"
            + "<pubDate>Mon, 14 Dec 2026 09:00:00 +0000</pubDate>"
            + "<media:content url=\"http://localhost/1.jpg\" medium=\"image\" type=\"image/jpeg\"/>"
            + "<enclosure url=\"http://localhost/1.mp3\" length=\"10\" type=\"audio/mpeg\"/></item>\n"
            + "<item><title>Dos</title><link>http://localhost/2.html</link></item>\n"
            + "</channel></rss>";

    private HttpServer server;
    private TimeZone zone;

    @Before
    public void startServer() throws Exception {
        // The previous default zone is kept so stopServer can restore it for the other tests in
        // the run.
        zone = TimeZone.getDefault();
        // lastBuildDate is 10:05 at +0000, which shows as "Act. 10:05h" only when local time is
        // UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context answers every path with FEED, whatever feed URL is requested.
        server.createContext("/", exchange -> {
            byte[] body = FEED.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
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
        TimeZone.setDefault(zone);
    }

    @Test
    public void sectionFeedIsDownloadedIntoArticles() {
        Section section = new Section();
        // A new section holds no update stamp, so the feed is read rather than skipped.
        List<Article> articles = new XmlPullFeedParserRss("https://feeds.example/portada.xml", section)
                .parse(RuntimeEnvironment.getApplication());

        assertEquals(2, articles.size());
        Article first = articles.get(0);
        assertEquals("Uno", first.getTitle());
        assertEquals("http://localhost/1.html", first.getLink().toString());
        assertEquals("Ana", first.getCreator());
        // Media entries are read back by field key, and "TX_url_content" holds the image url.
        assertEquals("http://localhost/1.jpg", first.getMedias().get(0).getString("TX_url_content"));
        assertEquals("http://localhost/1.mp3", first.getEnclosureUrl());
        // The order in the server is the zero-based position of the item, so the second item has
        // 1.
        assertEquals(1, articles.get(1).getOrderInServer());
        assertEquals(section, articles.get(1).getParentSection());
        // The section's stamp is built from lastBuildDate as "Act. " plus hours and minutes plus
        // "h".
        assertEquals("Act. 10:05h", section.getString("TX_pubdate_section"));
    }

    @Test
    public void itemWhoseThumbnailGivesOnlyItsUrlIsRead() {
        // A media:thumbnail that has only a url attribute is added to the first item.
        String feed = FEED.replace("<dc:creator>Ana</dc:creator>",
                "<dc:creator>Ana</dc:creator><media:thumbnail url=\"http://localhost/1_t.jpg\"/>");
        // HttpServer picks the longest matching context, so this path gets the edited feed while
        // other paths still get FEED.
        server.createContext("/feeds.example/thumbs.xml", exchange -> {
            byte[] body = feed.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        List<Article> articles = new XmlPullFeedParserRss("https://feeds.example/thumbs.xml", new Section())
                .parse(RuntimeEnvironment.getApplication());

        // The thumbnail does not stop parsing: both items are still read.
        assertEquals(2, articles.size());
        assertEquals("Uno", articles.get(0).getTitle());
    }
}
