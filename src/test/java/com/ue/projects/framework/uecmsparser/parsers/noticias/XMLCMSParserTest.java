/*
 * The tests run one RSS fixture through the XML list call and check the items it yields. They then
 * pass the parsed list back to the refresh overload, and finally an empty answer. The parse helper
 * fixes every argument except the content, so the tests differ only in what they feed.
 */
package com.ue.projects.framework.uecmsparser.parsers.noticias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSList;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Section list job for XML feeds: the list parser of the XML service (UECMSParser.getInstance(XML))
 * reads a section's RSS into news items with their picture, thumbnail, signature and section.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class XMLCMSParserTest {

    /**
     * The fixture has three items: a full one with media, creator and a CDATA description, one
     * with only a link, and a video item keyed by idKaltura.
     */
    private static final String RSS = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<rss xmlns:media=\"http://search.yahoo.com/mrss/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><channel>\n"
            + "<title>Portada</title>\n"
            + "<item>\n"
            + "  <title>Primera</title>\n"
            + "  <link>http://localhost/1.html</link>\n"
            + "  <guid>g1</guid>\n"
            + "  <media:title>Espana|Madrid</media:title>\n"
            + "  <dc:creator>Ana</dc:creator>\n"
            + "  <media:content type=\"image/jpeg\" url=\"http://localhost/1.jpg\" width=\"640\" height=\"360\"/>\n"
            + "  <media:thumbnail url=\"http://localhost/1t.jpg\" width=\"80\" height=\"45\"/>\n"
            + "  <description><![CDATA[<img src=\"x.jpg\"/>Entradilla <a href=\"http://localhost/1.html\">Leer</a>]]></description>\n"
            + "</item>\n"
            + "<item><link>http://localhost/sin-titulo.html</link></item>\n"
            + "<item><title>Video</title><link>http://localhost/2.html</link>"
            + "<media:content type=\"video\" idKaltura=\"k2\"/></item>\n"
            + "</channel></rss>";

    private static CMSList parse(String content) {
        return UECMSParser.getInstance(UECMSParser.TypeService.XML)
                .parseList(content, "normal", false, 0, "portada", "Portada");
    }

    @Test
    public void sectionFeedBecomesNewsItems() {
        CMSList list = parse(RSS);

        // Two items come back, because the link-only item has no title and is dropped.
        assertEquals(2, list.getCMSListItems().size());
        NoticiaItem first = (NoticiaItem) list.getCMSListItems().get(0);
        assertEquals("Primera", first.getTitulo());
        assertEquals("http://localhost/1.html", first.getLink());
        // media:title holds names split by '|', and the first of them, Espana, becomes the section
        // name.
        assertEquals("Espana", first.getSectionName());
        assertEquals("Ana", first.getFirmas().get(0).getName());
        // The CDATA description loses its img and link markup, leaving Entradilla with its
        // trailing space.
        assertEquals("Entradilla ", first.getEntradilla());
        assertEquals(CMSItem.ITEM_TYPE_NOTICIA, first.getType());
        // The media:content image is stored under the key Principal, with its height read as a
        // number.
        MultimediaImage picture = (MultimediaImage) first.getMultimediaItem("Principal");
        assertEquals("http://localhost/1.jpg", picture.getUrl());
        assertEquals(360, (int) picture.getHeight());
        // The thumbnail is looked up through the item's own thumbnail key.
        assertEquals("http://localhost/1t.jpg", ((MultimediaImage) first.getMultimediaItem(first.getThumbnailKey())).getUrl());

        CMSItem video = list.getCMSListItems().get(1);
        // A video media:content becomes a MultimediaVideo whose private id is the idKaltura value.
        assertEquals("k2", ((MultimediaVideo) video.getMultimediaItem("Principal")).getPrivateId());
    }

    @Test
    public void refreshKeepingTheShownListGivesTheFeedItems() {
        CMSList shown = parse(RSS);
        // This refresh overload takes a flag and the list already on screen.
        CMSList refreshed = UECMSParser.getInstance(UECMSParser.TypeService.XML)
                .parseList(RSS, "normal", false, 0, true, "portada", "Portada", shown);

        // The same feed refreshed still gives two items, so the shown list's items are not added
        // again.
        assertEquals(2, refreshed.getCMSListItems().size());
    }

    @Test
    public void emptyAnswerGivesNoList() {
        // An empty answer gives no list at all rather than an empty one.
        assertNull(parse(""));
    }
}
