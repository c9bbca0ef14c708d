/*
 * Each test builds its own JSON parser from getInstance with the flags it needs, then reads the
 * resulting NoticiaItem back through its element list. The paths covered are rule-driven cutting
 * of the html body, reading the normalizedtext atoms in place of the body, splitting without
 * rules, and list parsing. The article helper builds the same minimal item for every test, so only
 * the body or the wrapping changes from test to test.
 */
package com.ue.projects.framework.uecmsparser.parsers.noticias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementCitas;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementLadillo;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTexto;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementUList;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementYoutube;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ParagraphElement;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Article job: the body ("texto" html) of a CMS news item is cut by the notice rules into its
 * elements, through the parser call of the article detail task (ParseCMSTask).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class JSONCMSParserBodyTest {

    /**
     * Each rule pairs an html tag with the element kind named in valor. img is matched through its
     * src attribute and iframe through a youtube attribute.
     */
    private static final String RULES = "[{\"tag\":\"p\",\"atributo\":\"\",\"valor\":\"texto\"},"
            + "{\"tag\":\"h2\",\"atributo\":\"\",\"valor\":\"ladillo\"},"
            + "{\"tag\":\"blockquote\",\"atributo\":\"\",\"valor\":\"citas\"},"
            + "{\"tag\":\"ul\",\"atributo\":\"\",\"valor\":\"ulist\"},"
            + "{\"tag\":\"img\",\"atributo\":\"src\",\"valor\":\"imagen\"},"
            + "{\"tag\":\"iframe\",\"atributo\":\"youtube\",\"valor\":\"youtube\"}]";

    /**
     * It builds the smallest article JSON read as a noticia: id, type, titulo, url and the given
     * texto body.
     */
    private static String article(String texto) throws Exception {
        return new JSONObject()
                .put("id", "n1")
                .put("type", "noticia")
                .put("titulo", "Titular")
                .put("url", "http://localhost/n1.html")
                .put("texto", texto)
                .toString();
    }

    @Test
    public void cutsTheBodyIntoItsElements() throws Exception {
        // The first line is bare text outside any <p>, and it is still expected as the first text
        // element.
        String texto = "Primer párrafo con <strong>negrita</strong>.\n"
                + "<h2>Un ladillo</h2>\n"
                + "<p>Segundo párrafo.</p>\n"
                + "<blockquote><p>Una cita</p><p class=\"author\">Autora</p></blockquote>\n"
                + "<ul><li>uno</li><li>dos</li></ul>\n"
                + "<img src=\"http://localhost/i.jpg\" alt=\"Foto\"/>\n"
                + "<iframe src=\"https://www.youtube.com/embed/abc123?rel=0\"></iframe>";

        CMSItem item = UECMSParser.getInstance(UECMSParser.TypeService.JSON, false, false)
                .parseItem(article(texto), true, false, false, RULES, null);

        assertTrue(item instanceof NoticiaItem);
        NoticiaItem noticia = (NoticiaItem) item;
        assertEquals("Titular", noticia.getTitulo());
        List<ParagraphElement> body = noticia.getElementsArray();
        // There are seven elements, one per top-level piece: bare text, h2, p, blockquote, ul, img
        // and iframe.
        assertEquals(7, body.size());
        assertEquals(7, noticia.getParagraphCount());

        // Inline markup is kept, and the expected text has a space before the period that follows
        // </strong>.
        assertEquals("Primer párrafo con <strong>negrita</strong> .", ((ElementTexto) body.get(0)).getTexto());
        assertEquals("Un ladillo", ((ElementLadillo) body.get(1)).getTexto());
        assertEquals("Segundo párrafo.", ((ElementTexto) body.get(2)).getTexto());
        // The blockquote splits in two: the plain p is the quote and the p with class author is
        // the author.
        ElementCitas cita = (ElementCitas) body.get(3);
        assertEquals("Una cita", cita.getTexto());
        assertEquals("Autora", cita.getAutor());
        assertEquals(2, ((ElementUList) body.get(4)).getTexts().size());
        assertEquals("dos", ((ElementUList) body.get(4)).getTexts().get(1));
        // The image becomes a MultimediaImage that carries the src.
        assertEquals("http://localhost/i.jpg", ((MultimediaImage) body.get(5)).getUrl());
        // The video id is taken from the embed path, without its query string.
        assertEquals("abc123", ((ElementYoutube) body.get(6)).getVideoId());

        // Each element is a paragraph of its own, numbered in body order.
        for (int i = 0; i < body.size(); i++) {
            assertEquals(Integer.valueOf(i), body.get(i).getNumParagraph());
            assertEquals(i, noticia.getParagraphBeginning(i));
        }
    }

    @Test
    public void readsTheAtomosWhenAskedFor() throws Exception {
        JSONArray atomos = new JSONArray()
                .put(new JSONObject().put("type", "paragraph").put("content", "Uno"))
                .put(new JSONObject().put("type", "ad-slot"))
                .put(new JSONObject().put("type", "headline").put("content", "Ladillo"))
                .put(new JSONObject().put("type", "youtube").put("id", "abc123"));
        // A body is set as well, but the atoms should be read instead, so ignorado must not
        // appear.
        String json = new JSONObject(article("<p>ignorado</p>")).put("normalizedtext", atomos).toString();

        // With both getInstance flags on, this instance is expected to read normalizedtext.
        NoticiaItem noticia = (NoticiaItem) UECMSParser.getInstance(UECMSParser.TypeService.JSON, true, true)
                .parseItem(json, true, false, false, RULES, null);

        List<ParagraphElement> body = noticia.getElementsArray();
        // Four atoms give three body elements, because the ad-slot atom goes to the ads list.
        assertEquals(3, body.size());
        assertEquals("Uno", ((ElementTexto) body.get(0)).getTexto());
        assertEquals("Ladillo", ((ElementLadillo) body.get(1)).getTexto());
        assertEquals("abc123", ((ElementYoutube) body.get(2)).getVideoId());
        // The ad slot goes after the first paragraph.
        assertEquals(1, noticia.getAds().size());
        // The ad's paragraph number is 1, which is the count of body elements placed before it.
        assertEquals(Integer.valueOf(1), noticia.getAds().get(0).getNumParagraph());
    }

    @Test
    public void withoutRulesTheBodyIsSplitIntoTexts() throws Exception {
        // This is the shorter parseItem overload, which passes no rules.
        NoticiaItem noticia = (NoticiaItem) UECMSParser.getInstance(UECMSParser.TypeService.JSON, false, false)
                .parseItem(article("<p>Uno</p><p>Dos</p>"), null, null);

        assertNotNull(noticia);
        List<ParagraphElement> body = noticia.getElementsArray();
        assertEquals(2, body.size());
        assertEquals("Uno", ((ElementTexto) body.get(0)).getTexto());
        assertEquals("Dos", ((ElementTexto) body.get(1)).getTexto());
    }

    @Test
    public void listItemsCarryNoBody() throws Exception {
        // A list answer wraps its items in a cts array.
        String list = new JSONObject().put("id", "l1").put("cts", new JSONArray()
                .put(new JSONObject(article("<p>Uno</p>")))).toString();

        NoticiaItem noticia = (NoticiaItem) UECMSParser.getInstance(UECMSParser.TypeService.JSON, false, false)
                .parseList(list, false, null).getCMSListItems().get(0);

        // texto is null even though the wrapped article had a body.
        assertNull(noticia.getTexto());
    }
}
