package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Motor calendar job: from the started app (the start data of src/test/resources/start/, its menu replaced by
 * motorcalendar/'s, which adds a "calendarioMotor" item whose "json" is the championship's calendar), the user picks
 * "Calendario F1" in the drawer menu; MainContainerActivity opens the calendar (ClasificacionGeneralListFragment),
 * which loads the championship and lists its grands prix, each with its circuit and date.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MotorCalendarJobTest {

    private static final String CALENDAR = "GET /api.sportsfeed.example/motor/f1/calendario.json";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "motorcalendar");

    @Test
    public void pickingTheCalendarShowsTheServedRaces() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Calendario F1" row of the drawer menu.
        tapMenuRow(activity, "Calendario F1");
        idleUntil(() -> server.getRequests().contains(CALENDAR)
                && activity.findViewById(R.id.fragment_classification__rw) != null
                && ((RecyclerView) activity.findViewById(R.id.fragment_classification__rw)).getAdapter() != null);
        RecyclerView list = activity.findViewById(R.id.fragment_classification__rw);

        // The calendar's header leads the list; the user scrolls to the first grand prix.
        list.scrollToPosition(1);
        idleUntil(() -> texts(list).contains("Gran Premio Primero"));
        List<String> shown = texts(list);
        System.out.println("MotorCalendarJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(CALENDAR));
        assertTrue(shown.toString(), shown.contains("Gran Premio Primero") && shown.contains("Circuito Uno")
                && shown.contains("02/03/2025"));
    }

    @Test
    public void theCalendarsHeaderShowsTheFirstCircuit() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        tapMenuRow(activity, "Calendario F1");
        idleUntil(() -> activity.findViewById(R.id.calendario_motor_section_header_circuito) != null);
        TextView header = activity.findViewById(R.id.calendario_motor_section_header_circuito);
        assertTrue(String.valueOf(header == null ? null : header.getText()), header != null && "Circuito Uno".contentEquals(header.getText()));
    }
}
