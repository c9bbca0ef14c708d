package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * TV channels job: from the started app (the start data of src/test/resources/start/ and tvguide/'s channel list, the
 * menu replaced by tvchannels/'s, which adds a "guiatv" item), the user picks "Canales de TV" in the drawer menu; the
 * channel list page (CanalListFragment) loads the channels the menu item names ("json") and lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class TvChannelsJobTest {

    private static final String CHANNELS = "GET /static.example/television/programacion-tv/canales.json";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "tvguide", "tvchannels");

    @Test
    public void pickingTvChannelsListsTheServedChannels() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Canales de TV" row of the drawer menu.
        tapMenuRow(activity, "Canales de TV");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Canal Noventa y Nueve"));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("TvChannelsJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(CHANNELS));
        assertTrue(shown.toString(), shown.contains("Canal Uno") && shown.contains("Canal Noventa y Nueve"));
    }
}
