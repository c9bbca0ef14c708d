/*
 * Parses a one-entry menu with MenuParser.getMenuFromJSON and checks the PositionColor list built
 * from the entry's "posiciones_api". A "1-3" range becomes one entry per position, an unreadable
 * range adds nothing, and the list keeps its order and colours through writeToParcel and CREATOR.
 */
package com.ue.projects.framework.uemenu.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.ue.projects.framework.uemenu.datatypes.MenuConfiguration;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;
import com.ue.projects.framework.uemenu.datatypes.PositionColor;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The classification colours of a menu entry ("posiciones_api"): a range gives one entry per
 * position, a single position one entry, and the list survives the entry's parcel form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MenuParserPositionColorsTest {

    /**
     * The only known content type, which matches the entry's tipo_contenido.
     */
    private static final ArrayList<String> KNOWN = new ArrayList<>(Arrays.asList("clasificacion"));

    /**
     * positions is pasted in raw after tipo_contenido, so it must be empty or start with a comma.
     * The parsed entry is the first top-level item.
     */
    private static MenuItem parse(String positions) throws Exception {
        MenuConfiguration menu = MenuParser.getMenuFromJSON("{\"app\":\"news\",\"elementos\":[{\"id\":\"1\","
                + "\"texto\":\"ACB\",\"tipo_contenido\":\"clasificacion\"" + positions + "}]}", KNOWN, new ArrayList<String>());
        return menu.getItems().get(0);
    }

    @Test
    public void rangeGivesOneEntryPerPositionAndSinglePositionOne() throws Exception {
        // A playoff rule has range "1-3" and also qualificationPosition 9, a descenso rule has
        // only position 18 and no colours, and a roto rule has the unreadable range "a-b".
        MenuItem item = parse(",\"posiciones_api\":["
                + "{\"qualificationType\":\"playoff\",\"qualificationRange\":\"1-3\",\"qualificationPosition\":9,"
                + "\"colors\":{\"light\":\"#00ff00\",\"dark\":\"#008800\"}},"
                + "{\"qualificationType\":\"descenso\",\"qualificationPosition\":18},"
                + "{\"qualificationType\":\"roto\",\"qualificationRange\":\"a-b\"}]");
        ArrayList<PositionColor> colors = item.getPositionColors();
        // 4 = 3 from the playoff range + 1 for descenso. Position 9 gets no entry, so the range
        // wins over the single position, and "a-b" adds nothing.
        assertEquals(4, colors.size());
        for (int i = 0; i < 3; i++) {
            assertEquals("playoff", colors.get(i).getId());
            assertEquals(i + 1, colors.get(i).getPosition());
            // Every position in a range shares the rule's light and dark colours.
            assertEquals("#00ff00", colors.get(i).getColor());
            assertEquals("#008800", colors.get(i).getColorDark());
        }
        assertEquals("descenso", colors.get(3).getId());
        assertEquals(18, colors.get(3).getPosition());
        // A rule without colours gives a null colour.
        assertNull(colors.get(3).getColor());
    }

    @Test
    public void entryWithoutPositionsHasAnEmptyListThatSurvivesTheParcel() throws Exception {
        MenuItem item = parse("");
        // Without posiciones_api the list is empty, not null.
        assertTrue(item.getPositionColors().isEmpty());
        // The range "2-3" gives two entries, for positions 2 and 3.
        item = parse(",\"posiciones_api\":[{\"qualificationType\":\"playoff\",\"qualificationRange\":\"2-3\","
                + "\"colors\":{\"light\":\"#111111\",\"dark\":\"#222222\"}}]");
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // The parcel must be rewound to 0 before reading, or createFromParcel would start reading
        // at the end of the written data.
        parcel.setDataPosition(0);
        MenuItem copy = MenuItem.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(2, copy.getPositionColors().size());
        // The second entry is position 3, so the order is kept through the parcel.
        assertEquals(3, copy.getPositionColors().get(1).getPosition());
        assertEquals("#222222", copy.getPositionColors().get(1).getColorDark());
        assertEquals("ACB", copy.getName());
    }
}
