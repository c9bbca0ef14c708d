package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static com.gi.elmundo.main.activities.JobTestSupport.useRetrofitMainThreadPlatform;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gi.elmundo.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.BaseFragment2;

/**
 * Sports agenda job: from the started app (the start data of src/test/resources/start/, its menu replaced by agenda/'s,
 * which adds a "resultadosFutbol" item with a match-days feed, "jsonAPI", and an events feed, "json"), the user picks
 * "Agenda Liga" in the drawer menu; MainContainerActivity opens the agenda (AgendaFragment), which loads the
 * competition's match days (season and competition "0101"), then the nearest day's events, keeps those of that
 * competition and lists each event's teams under its phase's header. The "Calendario" item (menu type
 * "resultadosAgenda") opens the results calendar (CalendarFragment), which loads its tournaments feed ("json") and
 * lists the days around today in its header's day strip; a tap on a day loads that day's matches of the menu item's
 * preset and lists them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AgendaJobTest {

    private static final String MATCH_DAYS = "GET /api.sportsfeed.example/agenda/jornadas.json";
    private static final String EVENTS = "GET /api.sportsfeed.example/agenda/2025/1.json";
    private static final String TOURNAMENTS = "GET /api.sportsfeed.example/agenda/torneos.json";
    private static final String DAY_MATCHES = "GET /api.sports-provider.example/sports/v1/events/preset/futbol";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "agenda");

    @Test
    public void pickingTheAgendaShowsTheServedMatches() throws Exception {
        useRetrofitMainThreadPlatform();
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Agenda Liga" row of the drawer menu.
        tapMenuRow(activity, "Agenda Liga");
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

    @Test
    public void pickingADayOfTheResultsCalendarShowsItsMatches() throws Exception {
        useRetrofitMainThreadPlatform();
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Calendario" row of the drawer menu.
        tapMenuRow(activity, "Calendario");
        idleUntil(() -> server.getRequests().contains(TOURNAMENTS) && calendarDays(activity) > 0);

        // The user taps a day of the header's day strip (its first one shown).
        RecyclerView strip = activity.findViewById(R.id.recyclerCalendar);
        strip.getChildAt(0).performClick();
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Equipo Invitado"));
        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("AgendaJobTest (results calendar) shows: " + shown);
        System.out.println("AgendaJobTest (results calendar) requests: " + server.getRequests());
        assertTrue(server.getRequests().toString(), server.getRequests().contains(TOURNAMENTS)
                && server.getRequests().stream().anyMatch(r -> r.startsWith(DAY_MATCHES)));
        // The calendar (CalendarFragment) lists the tapped day's served matches.
        assertTrue(shown.toString(), shown.contains("Equipo Anfitrion") && shown.contains("Equipo Invitado"));
    }

    @Test
    public void theResultsCalendarStopsItsSpinnerOnceLoaded() throws Exception {
        useRetrofitMainThreadPlatform();
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Calendario" row of the drawer menu; the calendar loads its tournaments feed.
        tapMenuRow(activity, "Calendario");
        idleUntil(() -> server.getRequests().contains(TOURNAMENTS) && calendarDays(activity) > 0);
        SwipeRefreshLayout spinner = calendar(activity.getSupportFragmentManager()).getSwipeRefreshLayout();
        idleUntil(() -> !spinner.isRefreshing());
        // Once the feed has answered, the calendar's refresh spinner is off.
        assertFalse(spinner.isRefreshing());
    }

    /** The results calendar (CalendarFragment) among the shown fragments and their children. */
    private static BaseFragment2 calendar(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            BaseFragment2 found = fragment instanceof BaseFragment2 ? (BaseFragment2) fragment
                    : calendar(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The days the results calendar's header strip lists. */
    private static int calendarDays(MainContainerActivity activity) {
        View strip = activity.findViewById(R.id.recyclerCalendar);
        return strip instanceof RecyclerView && ((RecyclerView) strip).getAdapter() != null
                ? ((RecyclerView) strip).getAdapter().getItemCount() : 0;
    }
}
