/*
 * Calls CanalesParser.getCanalesList directly on JSON array strings. The test expects array
 * entries that are not objects to be skipped, a null nombre to become an empty string, and
 * unparsable input to give null rather than an empty list.
 */
package com.gi.elmundo.main.guiatv.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gi.elmundo.main.guiatv.datatypes.CanalItem;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class CanalesParserTest {

    @Test
    public void readsTheChannelsOfTheTvGuide() {
        ArrayList<CanalItem> canales = CanalesParser.getCanalesList(
                "[{\"id\":\"5\",\"nombre\":\"Cinco\",\"thumbnail\":\"http://localhost/5.png\"}, 7,"
                        + " {\"id\":\"9\",\"nombre\":null}]");

        // The array has three entries but gives two channels, because the bare 7 is skipped.
        assertEquals(2, canales.size());
        assertEquals("5", canales.get(0).getId());
        assertEquals("Cinco", canales.get(0).getNombre());
        assertEquals("http://localhost/5.png", canales.get(0).getUrlThumbnail());
        assertEquals("", canales.get(1).getNombre());
        assertNull(CanalesParser.getCanalesList("{broken"));
    }
}
