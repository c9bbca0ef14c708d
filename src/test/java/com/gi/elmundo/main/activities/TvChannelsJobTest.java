package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.guiatv.activities.ProgramacionTabsActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * TV channels job: from the started app (the start data of src/test/resources/start/ and tvguide/'s channel list, the
 * menu replaced by tvchannels/'s, which adds a "guiatv" item), the user picks "Canales de TV" in the drawer menu; the
 * channel list page (CanalListFragment) loads the channels the menu item names ("json") and lists them. A tap on a
 * channel's row opens its schedule (ProgramacionTabsActivity), whose day pages (DayFragment) load that channel's
 * programmes of each day and list them.
 */
@RunWith(RobolectricTestRunner.class)
public class TvChannelsJobTest {

    private static final String CHANNELS = "GET /static.example/television/programacion-tv/canales.json";
    private static final String TODAY = "GET /media.cdn.example/television/programacion-tv/emisiones/1/0.json";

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

        // A tap on the "Canal Uno" row opens the channel's schedule, whose first day page lists the served programme.
        RecyclerView channels = findList(activity.getWindow().getDecorView());
        for (int i = 0; i < channels.getChildCount(); i++) {
            if (texts(channels.getChildAt(i)).contains("Canal Uno")) {
                channels.getChildAt(i).performClick();
            }
        }
        Intent open = shadowOf(activity).getNextStartedActivity();
        while (open != null && open.getComponent() == null) {
            open = shadowOf(activity).getNextStartedActivity();
        }
        assertTrue(String.valueOf(open), open != null && ProgramacionTabsActivity.class.getName().equals(open.getComponent().getClassName()));
        ProgramacionTabsActivity schedule = Robolectric.buildActivity(ProgramacionTabsActivity.class, open).setup().get();
        idleUntil(() -> texts(schedule.getWindow().getDecorView()).contains("Programa de prueba"));
        System.out.println("TvChannelsJobTest schedule shows: " + texts(schedule.getWindow().getDecorView()));
        assertTrue(server.getRequests().toString(), server.getRequests().contains(TODAY));
    }

    /** The list that shows the channel rows. */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView && texts(view).contains("Canal Uno")) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
