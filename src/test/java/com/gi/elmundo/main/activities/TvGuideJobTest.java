package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.guiatv.activities.GuideTVChannelListActivity;
import com.gi.elmundo.main.services.GuiaTVIntentService;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * TV guide job: from the started app (the start data of src/test/resources/start/, its menu replaced by tvguide/'s, which
 * adds a "parrilla" item), the user picks "Guía TV" in the drawer menu; the guide loads the channel list the menu item
 * names ("json"), keeps the user's selected channels (the default selection holds channel "1", not "99"), asks
 * GuiaTVIntentService for each shown channel's programmes (Robolectric does not run services: the test runs the
 * started intents through the service) and shows the programme airing now; the toolbar's channels action then opens
 * the channel list (GuideTVChannelListActivity) with every served channel's name.
 */
@RunWith(RobolectricTestRunner.class)
public class TvGuideJobTest {

    private static final String CHANNELS = "GET /static.example/television/programacion-tv/canales.json";
    private static final String PROGRAMMES = "GET /static.example/television/programacion-tv/emisiones/1/0.json";
    private static final String PROGRAMME = "Programa de prueba";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "tvguide");

    @Test
    public void pickingTheTvGuideShowsTheProgrammeAiringNow() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Guía TV" row of the drawer menu.
        tapMenuRow(activity, "Guía TV");
        idleUntil(() -> server.getRequests().contains(CHANNELS) && shadowOf(activity.getApplication()).peekNextStartedService() != null);

        // The rows ask GuiaTVIntentService for their channel's programmes.
        Intent request;
        while ((request = shadowOf(activity.getApplication()).getNextStartedService()) != null) {
            assertTrue(request.toString(), GuiaTVIntentService.class.getName().equals(request.getComponent().getClassName()));
            Robolectric.buildIntentService(GuiaTVIntentService.class, request).create().get().onHandleIntent(request);
        }
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains(PROGRAMME));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("TvGuideJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(PROGRAMMES));
        assertTrue(shown.toString(), shown.contains(PROGRAMME));

        // The toolbar's channels action opens the channel list (GuideTVChannelListActivity) with every served channel.
        shadowOf(activity).clickMenuItem(R.id.action_channels_list);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertTrue(String.valueOf(open), open != null && GuideTVChannelListActivity.class.getName().equals(open.getComponent().getClassName()));
        GuideTVChannelListActivity channelList = Robolectric.buildActivity(GuideTVChannelListActivity.class, open).setup().get();
        idleUntil(() -> texts(channelList.getWindow().getDecorView()).contains("Canal Noventa y Nueve"));
        List<String> channels = texts(channelList.getWindow().getDecorView());
        System.out.println("TvGuideJobTest channel list shows: " + channels);
        assertTrue(channels.toString(), channels.contains("Canal Uno") && channels.contains("Canal Noventa y Nueve"));
    }
}
