package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertTrue;

import com.gi.elmundo.main.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Cycling results job: from the started app (the start data of src/test/resources/start/, its menu replaced by
 * cyclingresults/'s, which adds a "resultadosCiclismo" item whose "json" is the race's description: its stages and
 * the address pattern of a stage's results), the user picks "Resultados Vuelta" in the drawer menu;
 * MainContainerActivity opens the cycling results (CyclingResultsFragment), which lists one row per stage, loads each
 * stage's results as its row shows and lists the stage's first three riders with team and time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CyclingResultsJobTest {

    private static final String RACE = "GET /api.sportsfeed.example/ciclismo/vuelta/competicion.json";
    private static final String STAGE = "GET /api.sportsfeed.example/ciclismo/vuelta/etapa_1.xml";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "cyclingresults");

    @Test
    public void pickingTheCyclingResultsShowsTheServedStage() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Resultados Vuelta" row of the drawer menu.
        tapMenuRow(activity, "Resultados Vuelta");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Ciclista Tercero"));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("CyclingResultsJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(RACE));
        assertTrue(server.getRequests().toString(), server.getRequests().contains(STAGE));
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.resultado_ciclismo_etapa_header) + " 0"));
        assertTrue(shown.toString(), shown.contains("Ciclista Primero") && shown.contains("Equipo Azul")
                && shown.contains("4h 10' 05\"") && shown.contains("Ciclista Segundo"));
    }
}
