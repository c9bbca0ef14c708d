/*
 * Runs GetMenuFromJSONAsyncTask on the calling thread and idles the main looper so
 * onMenuTaskPostExecute delivers its result. The tests then check the returned MenuConfiguration:
 * app and conf values, my-section settings, the item tree with its types, levels, positions and
 * selectability, which entries are left out, and which custom keys are copied into an item's
 * extras.
 */
package com.ue.projects.framework.uemenu.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ue.projects.framework.uemenu.datatypes.MenuConfiguration;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;
import com.ue.projects.framework.uemenu.parser.MenuParser;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Menu job: the menu JSON is parsed off the main thread into the menu tree, as the menu screen
 * (MenuFragment) starts it, with its lists of known and non-selectable content types.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class GetMenuFromJSONAsyncTaskTest {

    private static final ArrayList<String> KNOWN = new ArrayList<>(Arrays.asList("portada", "tabs", "web"));
    private static final ArrayList<String> NOT_SELECTABLE = new ArrayList<>(Arrays.asList("web"));

    private static MenuConfiguration run(String json, String[] customKeys) {
        final MenuConfiguration[] result = {null};
        final boolean[] delivered = {false};
        new GetMenuFromJSONAsyncTask(json, KNOWN, NOT_SELECTABLE, customKeys, new GetMenuFromJSONAsyncTask.GetMenuAsyncTaskListener() {
            @Override public void onMenuTaskDoInBackgroundStart() { }
            @Override public void onMenuTaskPreExecute() { }
            @Override public void onMenuTaskPostExecute(MenuConfiguration menuConfiguration) {
                delivered[0] = true;
                result[0] = menuConfiguration;
            }
        }).executeOnExecutor(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(delivered[0]);
        return result[0];
    }

    /**
     * Wraps field text in braces to make one menu entry.
     */
    private static String item(String fields) {
        return "{" + fields + "}";
    }

    @Test
    public void menuTreeIsBuiltFromTheMenuFeed() {
        // conf holds a plain color and mySection_settings with number_maxTabs and a
        // custom_items_news_section map. The second entry is a header with one web child.
        MenuConfiguration menu = run("{\"app\":\"news\",\"version\":\"3\",\"conf\":{\"color\":\"red\","
                + "\"mySection_settings\":{\"number_maxTabs\":4,\"custom_items_news_section\":{\"sport\":2}}},"
                + "\"elementos\":[" + item("\"id\":\"1\",\"texto\":\"Portada\",\"tipo_contenido\":\"portada\",\"url\":\"http://localhost/p.json\"")
                + "," + item("\"id\":\"2\",\"tipo_elemento\":\"header\",\"texto\":\"Secciones\",\"elementos\":["
                + item("\"id\":\"3\",\"texto\":\"Web\",\"tipo_contenido\":\"web\"") + "]") + "]}", null);

        assertEquals("news", menu.getApp());
        assertEquals("red", menu.getConf().get("color"));
        assertEquals(4, menu.getMySectionConf().getMaxTabs());
        // The custom items map becomes a list, and "sport" is its first entry.
        assertEquals("sport", menu.getMySectionConf().getCustomMaxItemsBySection().get(0).getName());
        assertEquals(2, menu.getItems().size());
        MenuItem home = menu.getItems().get(0);
        assertEquals("Portada", home.getName());
        // An entry without tipo_elemento is a normal entry, and "header" makes a header entry.
        assertEquals(MenuParser.ELEMENT_TYPE_NORMAL, home.getElementType());
        assertEquals("http://localhost/p.json", home.getUrl());
        assertTrue(home.isSelectable());
        MenuItem web = menu.getItems().get(1).getChildren().get(0);
        assertEquals(MenuParser.ELEMENT_TYPE_HEADER, menu.getItems().get(1).getElementType());
        assertEquals(1, web.getLevel());
        // The value 2 matches counting the whole tree in order: Portada 0, Secciones 1, Web 2.
        assertEquals(2, web.getPositionInMenu());
        // "web" is in NOT_SELECTABLE, while "portada" is not.
        assertFalse(web.isSelectable());
        // The flat list holds the header, its child and Portada.
        assertEquals(3, menu.getAsUniqueList().size());
    }

    @Test
    public void unreadableMenuGivesNoConfiguration() {
        // Unreadable JSON still calls the listener, with null.
        assertNull(run("<html>", null));
    }

    @Test
    public void entriesTheAppCannotShowAreLeftOut() {
        // a has the unknown type podcast and b an unknown tipo_elemento. c is hidden, d ended in
        // 2001, e is inside its date window and f has an unreadable start date. g is a tabs entry
        // whose only child is a podcast, and i is a tabs entry whose child has no content type.
        MenuConfiguration menu = run("{\"elementos\":["
                + item("\"id\":\"a\",\"tipo_contenido\":\"podcast\"")
                + "," + item("\"id\":\"b\",\"tipo_elemento\":\"unknown\"")
                + "," + item("\"id\":\"c\",\"hidden\":true")
                + "," + item("\"id\":\"d\",\"fecha_fin\":\"2001/01/01-00:00\"")
                + "," + item("\"id\":\"e\",\"fecha_inicio\":\"2001/01/01-00:00\",\"fecha_fin\":\"2999/01/01-00:00\"")
                + "," + item("\"id\":\"f\",\"fecha_inicio\":\"not a date\"")
                + "," + item("\"id\":\"g\",\"tipo_contenido\":\"tabs\",\"elementos\":[" + item("\"id\":\"h\",\"tipo_contenido\":\"podcast\"") + "]")
                + "," + item("\"id\":\"i\",\"tipo_contenido\":\"tabs\",\"elementos\":[" + item("\"id\":\"j\"") + "]")
                + "]}", null);

        // Only e and i remain, so g is dropped along with its podcast child.
        assertEquals(2, menu.getItems().size());
        assertEquals("e", menu.getItems().get(0).getId());
        // positionInLevel counts kept entries only, so e is 0 and i is 1, though i is ninth in the
        // feed.
        assertEquals(0, menu.getItems().get(0).getPositionInLevel());
        MenuItem tabs = menu.getItems().get(1);
        assertEquals("i", tabs.getId());
        assertEquals(1, tabs.getPositionInLevel());
        // Children of a tabs entry are marked as being in a tab.
        assertTrue(tabs.getChildren().get(0).isInTab());
    }

    @Test
    public void customKeysAreCopiedIntoTheExtras() {
        MenuConfiguration menu = run("{\"elementos\":[" + item("\"id\":\"1\",\"color\":\"blue\",\"style\":{\"font\":\"serif\"},\"empty\":\"\"")
                + "," + item("\"id\":\"2\"") + "]}", new String[]{"color", "style:font", "empty", "missing:x"});

        assertEquals("blue", menu.getItems().get(0).getExtras().getString("color"));
        // The nested path is stored with an underscore, as "style_font".
        assertEquals("serif", menu.getItems().get(0).getExtras().getString("style_font"));
        // The empty value and the missing path are not copied, which leaves 2 extras.
        assertEquals(2, menu.getItems().get(0).getExtras().size());
        // An entry that has none of the keys gets null extras, not an empty set.
        assertNull(menu.getItems().get(1).getExtras());
    }
}
