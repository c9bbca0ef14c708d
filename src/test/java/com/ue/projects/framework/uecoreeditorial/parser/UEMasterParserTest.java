/*
 * Each test calls the static getMasterFromData with master JSON and an app version code, then
 * inspects the returned VersionEdition. The shared versiones fixture lists codes out of order
 * (300, 100, 200), so which editions are taken depends on the version code passed.
 */
package com.ue.projects.framework.uecoreeditorial.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ue.projects.framework.uecoreeditorial.datatype.master.Edition;
import com.ue.projects.framework.uecoreeditorial.datatype.master.VersionEdition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Master job: the master configuration (domains, config, editions of the app's version) is read
 * the way the master download (UEMaster.init) hands its text over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class UEMasterParserTest {

    /**
     * Version 200 holds the two editions read out below: es with most fields, and us with its own
     * logo_dark.
     */
    private static final String VERSIONS = "\"versiones\":["
            + "{\"version_code\":300,\"ediciones\":[{\"country_code\":\"new\"}]},"
            + "{\"version_code\":100,\"ediciones\":[{\"country_code\":\"old\"}]},"
            + "{\"version_code\":200,\"ediciones\":[{\"country_code\":\"es\",\"url_menu\":\"http://localhost/menu.json\","
            + "\"logo\":\"l.png\",\"hideFiltersTournaments\":[\"x\"],\"parent_preferences\":[7],"
            + "\"widget_opta\":{\"usa_widget_opta\":false,\"url_widget_opta\":\"http://localhost/opta\"},"
            + "\"conf\":{\"n\":5}},{\"country_code\":\"us\",\"logo\":\"l.png\",\"logo_dark\":\"d.png\"}]}]";

    @Test
    public void masterIsReadForTheAppsVersion() {
        // The code 250 is expected to pick the 200 entry, the highest code that does not exceed
        // it.
        VersionEdition master = UEMasterParser.getMasterFromData("{\"replacements\":[{\"domain\":\"a.com\","
                + "\"replacement\":\"localhost\",\"universal\":true}],\"config\":{\"autoplay\":{\"activate\":true},"
                + "\"api_directos_url\":\"http://localhost/live\",\"extra\":{\"k\":1}}," + VERSIONS + "}", 250);

        assertEquals("localhost", master.getReplacementList().get(0).getReplacement());
        assertTrue(master.getReplacementList().get(0).isUniversal());
        assertTrue(master.getUeConfig().getAutoplayConfig().getActivate());
        // times is missing from autoplay, so 1 is expected.
        assertEquals(1, master.getUeConfig().getAutoplayConfig().getTimes());
        assertEquals("http://localhost/live", master.getUeConfig().getApiDirectUrl());
        // signWallTestPro is absent from config, so 100 is expected.
        assertEquals(100, master.getUeConfig().getSignWallTestPro());
        // Extra values come back as strings, so the number 1 reads as "1".
        assertEquals("1", master.getUeConfig().getExtra().get("k"));
        assertEquals(2, master.getEditions().size());
        Edition spain = master.getEditions().get(0);
        assertEquals("es", spain.getCountryCode());
        assertEquals("http://localhost/menu.json", spain.getUrlMenu());
        // es has no logo_dark, so its plain logo l.png is expected in its place.
        assertEquals("l.png", spain.getLogoDark());
        assertEquals("d.png", master.getEditions().get(1).getLogoDark());
        assertEquals(7, (int) spain.getParentsWithPreferences().get(0));
        assertFalse(spain.getWidgetOptaConfig().getEnabled());
        // usa_widget_opta is false, and the url is expected to be null although url_widget_opta is
        // given.
        assertNull(spain.getWidgetOptaConfig().getUrl());
        // The conf number 5 is read back as the string "5".
        assertEquals("5", spain.getConfiguration().get("n"));
    }

    @Test
    public void anyVersionTakesTheNewestEditions() {
        // The code -1 takes the newest entry, 300, whatever the order of the list.
        assertEquals("new", UEMasterParser.getMasterFromData("{" + VERSIONS + "}", -1).getEditions().get(0).getCountryCode());
    }

    @Test
    public void noVersionLowEnoughLeavesEditionsUnset() {
        // The code 50 is below every version code, so editions stay null, and config stays null
        // because there is no config key.
        VersionEdition master = UEMasterParser.getMasterFromData("{" + VERSIONS + "}", 50);
        assertNull(master.getEditions());
        assertNull(master.getUeConfig());
    }

    @Test
    public void brokenOrEmptyMasterKeepsWhatWasRead() {
        assertNull(UEMasterParser.getMasterFromData("", 1));
        VersionEdition master = UEMasterParser.getMasterFromData("{\"config\":{\"autoplay\":{\"activate\":false,\"times\":4}}}", 1);
        assertFalse(master.getUeConfig().getAutoplayConfig().getActivate());
        assertEquals(1, master.getUeConfig().getAutoplayConfig().getTimes());
        assertNull(master.getEditions());
        // Truncated JSON still returns a master, with its editions unset.
        assertNull(UEMasterParser.getMasterFromData("{\"versiones\":[", 1).getEditions());
    }
}
