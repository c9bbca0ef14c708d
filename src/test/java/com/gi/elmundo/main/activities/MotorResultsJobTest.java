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
import org.robolectric.annotation.Config;

/**
 * Motor results job: from the started app (the start data of src/test/resources/start/, its menu replaced by
 * motorresults/'s, which adds a "resultadosMotor" item, without "jsonAPI", whose "json" is the championship's races and
 * the address pattern of a race's results), the user picks "Resultados F1" in the drawer menu; MainContainerActivity
 * opens the race results (SearchResultsFragment), which lists one row per race, loads each race's results as its row
 * shows and lists the race's first three drivers with team and time. ("resultadosTenis" takes the same screen.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MotorResultsJobTest {

    private static final String RACE = "GET /api.sportsfeed.example/motor/f1/resultados.json";
    private static final String RESULTS = "GET /api.sportsfeed.example/motor/f1/carrera_11_3.xml";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "motorresults");

    @Test
    public void pickingTheMotorResultsShowsTheServedRace() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Resultados F1" row of the drawer menu.
        tapMenuRow(activity, "Resultados F1");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Piloto Tercero"));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("MotorResultsJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(RACE));
        assertTrue(server.getRequests().toString(), server.getRequests().contains(RESULTS));
        assertTrue(shown.toString(), shown.contains("Piloto Primero") && shown.contains("Escudería Roja")
                && shown.contains("Piloto Segundo") && shown.contains("+5.321"));
    }

    @Test
    public void theWinnersTimeShowsWithoutAGapSign() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        tapMenuRow(activity, "Resultados F1");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Piloto Tercero"));

        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("1:32:10.123"));
    }
}
