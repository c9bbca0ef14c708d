package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.rowShowing;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.gi.elmundo.main.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Sports agenda job: from the started app (the start data of src/test/resources/start/, its menu replaced by agenda/'s,
 * which adds a "resultadosFutbol" item with a match-days feed, "jsonAPI", and an events feed, "json"), the user picks
 * "Agenda Liga" in the drawer menu; MainContainerActivity opens the agenda (AgendaFragment), which loads the
 * competition's match days (season and competition "0101"), then the nearest day's events, keeps those of that
 * competition and lists each event's teams under its phase's header.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AgendaJobTest {

    private static final String MATCH_DAYS = "GET /api.sportsfeed.example/agenda/jornadas.json";
    private static final String EVENTS = "GET /api.sportsfeed.example/agenda/2025/1.json";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "agenda");

    @Test
    public void pickingTheAgendaShowsTheServedMatches() throws Exception {
        // On a device Retrofit answers on the main thread (its Android platform, chosen by the "Dalvik" VM name); this
        // JVM has another name, so the platform is chosen once under the device's name.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
        System.setProperty("java.vm.name", vm);
        MainContainerActivity activity = startAppAndAcceptConsent();
        ListView menu = activity.findViewById(R.id.menu_listview);
        idleUntil(() -> rowShowing(menu, "Agenda Liga") != null);
        View row = rowShowing(menu, "Agenda Liga");
        assertTrue("menu: " + texts(menu), row != null);

        // The user taps the "Agenda Liga" row of the drawer menu.
        int position = menu.getPositionForView(row);
        menu.performItemClick(row, position, menu.getItemIdAtPosition(position));
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Equipo Visitante"));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("AgendaJobTest shows: " + shown);
        System.out.println("AgendaJobTest requests: " + server.getRequests());
        assertTrue(server.getRequests().toString(), server.getRequests().contains(MATCH_DAYS));
        assertTrue(server.getRequests().toString(), server.getRequests().contains(EVENTS));
        assertTrue(shown.toString(), shown.contains("Equipo Local") && shown.contains("Equipo Visitante"));
        // The day's events are grouped under their competition's phase.
        assertTrue(shown.toString(), shown.contains("Fase regular"));
    }
}
