package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Competition statistics job: from the started app (the start data of src/test/resources/start/, its menu replaced by
 * statistics/'s, which adds an "estadisticasCompeticion" item with one statistic, "Goleadores", and the address template
 * of a statistic's ranking), the user picks "Estadísticas Liga" in the drawer menu; MainContainerActivity opens the
 * statistics (StatisticsFragment), whose selector offers the statistic; the selected one's ranking is loaded and each
 * player is listed with team and goals.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StatisticsJobTest {

    private static final String RANKING = "GET /api.sportsfeed.example/estadisticas/0101/player-total-rank/goals.json";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "statistics");

    @Test
    public void pickingTheStatisticsShowsTheServedRanking() throws Exception {
        // A spinner's selection reaches its listener with the selected view, as on a device (Robolectric's default passes
        // no view).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Estadísticas Liga" row of the drawer menu.
        tapMenuRow(activity, "Estadísticas Liga");
        idleUntil(() -> server.getRequests().contains(RANKING)
                && activity.findViewById(R.id.statistics__rw__content) != null
                && ((RecyclerView) activity.findViewById(R.id.statistics__rw__content)).getAdapter() != null);
        RecyclerView list = activity.findViewById(R.id.statistics__rw__content);
        // Under the ranking's column header the user finds the first player.
        list.scrollToPosition(1);
        idleUntil(() -> texts(list).contains("Jugador Goleador"));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("StatisticsJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(RANKING));
        assertTrue(shown.toString(), shown.contains("Goleadores"));
        assertTrue(shown.toString(), shown.contains("Jugador Goleador") && shown.contains("Equipo Local")
                && shown.contains("12"));
    }
}
