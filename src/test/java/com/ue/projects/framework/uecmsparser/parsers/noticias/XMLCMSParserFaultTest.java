package com.ue.projects.framework.uecmsparser.parsers.noticias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ue.projects.framework.uecmsparser.datatypes.CMSList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Faults of the XML section list parser (fail until XMLCMSParser.readText/parseFeed are mended):
 * an element whose text holds an entity or whose CDATA is surrounded by line breaks loses the whole
 * item; a CDATA on its own line is read as its leading blank; a feed cut short or with a
 * mismatched end tag gives a (partial) list instead of null.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class XMLCMSParserFaultTest {

    private static CMSList parse(String content) {
        return UECMSParser.getInstance(UECMSParser.TypeService.XML)
                .parseList(content, "normal", false, 0, "portada", "Portada");
    }

    @Test
    public void titleWithAnEntityIsKept() {
        CMSList list = parse("<rss><channel><item><title>Madrid &amp; Barcelona</title>"
                + "<link>http://localhost/3.html</link></item></channel></rss>");
        assertEquals(1, list.getCMSListItems().size());
        assertEquals("Madrid & Barcelona", list.getCMSListItems().get(0).getTitulo());
    }

    @Test
    public void cdataOnItsOwnLineIsRead() {
        CMSList list = parse("<rss><channel><item><title>Uno</title><link>http://localhost/3.html</link>"
                + "<description>\n  <![CDATA[Texto]]>\n</description></item></channel></rss>");
        assertEquals(1, list.getCMSListItems().size());
        assertEquals("Texto", list.getCMSListItems().get(0).getEntradilla().trim());
    }

    @Test
    public void malformedFeedGivesNoList() {
        assertNull(parse("<rss><channel><item><title>Uno</title></item>"));
        assertNull(parse("<rss><channel><item><title>Uno</title></itm></channel></rss>"));
    }
}
