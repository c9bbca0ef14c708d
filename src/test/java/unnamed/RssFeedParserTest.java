/*
 * Parses a one-item RSS string and checks that the XML entities in the title and link come back
 * decoded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An RSS feed read into its items. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RssFeedParserTest {

    @Test
    public void readsTextWithEscapedCharactersWhole() {
        // Besides the XML, the call passes -1, null and false. The link's &amp; between query
        // parameters must come back as a plain & for the URL to work.
        ContentList items = new RssFeedParser().parseContentPage("<rss><channel><item>"
                + "<title>Sol &amp; sombra</title>"
                + "<link>https://www.portal.example/noticia.html?a=1&amp;b=2</link>"
                + "<description>Texto &lt;breve&gt;</description>"
                + "</item></channel></rss>", -1, null, false);

        assertEquals(1, items.size());
        assertEquals("Sol & sombra", items.get(0).getTitulo());
        assertEquals("https://www.portal.example/noticia.html?a=1&b=2", items.get(0).getLink());
    }
}
