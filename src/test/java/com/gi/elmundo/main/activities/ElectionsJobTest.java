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

/**
 * Election results job: from the started app (the start data of src/test/resources/start/, its menu replaced by
 * elections/'s, which adds an "elecciones_congreso" item), the user picks "Congreso" in the drawer menu; the results
 * screen loads the current results the menu item names ("json") and the previous results (the 2015 feed the screen
 * names itself), both parsed by the framework's UEEleccionesParser, and lists each party of the current results with
 * its seats.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectionsJobTest {

    private static final String CURRENT = "GET /results.example/elecciones/elecciones-generales/resultados/congreso/2019/99.json";
    private static final String PREVIOUS = "GET /results.example/elecciones/elecciones-generales/resultados/congreso/2015/99.json";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "elections");

    @Test
    public void pickingCongressShowsThePartiesAndTheirSeats() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Congreso" row of the drawer menu.
        tapMenuRow(activity, "Congreso");
        idleUntil(() -> texts(activity.findViewById(R.id.elecciones_listado_partidos)).contains("Partido Rojo"));

        List<String> shown = texts(activity.findViewById(R.id.elecciones_listado_partidos));
        System.out.println("ElectionsJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(CURRENT) && server.getRequests().contains(PREVIOUS));
        assertTrue(shown.toString(), shown.contains("Partido Azul") && shown.contains("200"));
        assertTrue(shown.toString(), shown.contains("Partido Rojo") && shown.contains("150"));
    }
}
