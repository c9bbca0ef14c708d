/*
 * Each test calls the static getNuestrasAppsList with a fixture and a language code, then checks
 * which language's elementos list comes back, or null.
 */
package com.ue.projects.framework.uecoreeditorial.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ue.projects.framework.uecoreeditorial.datatype.UEAppItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * "Our apps" job: the apps screen's task reads the apps list of the device's language, falling
 * back to the Spanish list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class UEAppsParserTest {

    /**
     * The es list holds a bare number among its objects. The fr entry is a string rather than an
     * object, so asking for fr falls back to es.
     */
    private static final String APPS = "{\"es\":{\"elementos\":[{\"nombre\":\"Noticias\",\"url\":\"http://localhost/app1\","
            + "\"precio\":\"Gratis\"},7,{\"nombre\":\"Deportes\"}]},"
            + "\"en\":{\"elementos\":[{\"nombre\":\"News\"}]},\"fr\":\"none\"}";

    @Test
    public void appsOfTheLanguageOrTheSpanishList() {
        List<UEAppItem> english = UEAppsParser.getNuestrasAppsList(APPS, "en");
        assertEquals(1, english.size());
        assertEquals("News", english.get(0).getNombre());

        List<UEAppItem> fallback = UEAppsParser.getNuestrasAppsList(APPS, "fr");
        // Two apps come back, because the number 7 in the es list is skipped.
        assertEquals(2, fallback.size());
        assertEquals("http://localhost/app1", fallback.get(0).getUrl());
        assertEquals("Gratis", fallback.get(0).getPrecio());
        assertEquals("Deportes", fallback.get(1).getNombre());
    }

    @Test
    public void noListWithoutSpanishFallbackOrReadableData() {
        // Null is returned both when there is no es list to fall back to and when the text is not
        // JSON.
        assertNull(UEAppsParser.getNuestrasAppsList("{\"en\":{\"elementos\":[]}}", "de"));
        assertNull(UEAppsParser.getNuestrasAppsList("<html>", "es"));
    }
}
