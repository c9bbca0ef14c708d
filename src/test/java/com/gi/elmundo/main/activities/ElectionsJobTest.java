package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.ueeleccionesparser.parser.UEEleccionesParser;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    @Test
    public void congressDistrictWithSenatorsListsEveryPartysDeputies() throws Exception {
        List<String> shown = openMadrid(true);
        assertTrue(shown.toString(), shown.contains("Partido Azul") && shown.contains("20"));
        assertTrue(shown.toString(), shown.contains("Partido Rojo") && shown.contains("17"));
    }

    @Test
    public void senateDistrictListsASenatorServedWithoutColour() throws Exception {
        List<String> shown = openMadrid(false);
        assertTrue(shown.toString(), shown.contains("(Partido Azul) Ana") && shown.contains("1000"));
    }

    /**
     * Opens, as the results screen does, a district whose data names its elected senator (served without a colour of
     * its own) in the congress or the senate view; gives the texts of its deputies' or senators' list.
     */
    private static List<String> openMadrid(boolean congress) throws Exception {
        startAppAndAcceptConsent();
        String json = "{\"circunscripciones\":{\"28\":{\"name\":\"Madrid\",\"code\":\"28\",\"diputados\":\"37\",\"total_senadores\":\"1\","
                + "\"partidos\":[{\"siglas\":\"Partido Azul\",\"diputados\":\"20\",\"color\":\"#0000ff\"},{\"siglas\":\"Partido Rojo\",\"diputados\":\"17\",\"color\":\"#ff0000\"}],"
                + "\"senadores\":[{\"nombre\":\"Ana\",\"siglas\":\"Partido Azul\",\"votos_senador\":\"1000\",\"electo\":\"1\"}]}}}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EleccionesDetailActivity.class)
                .putExtra("arg_circunscripcion", UEEleccionesParser.parseInfoGeneral(json).getCircunscripciones().get(28))
                .putExtra("arg_is_congreso", congress).putExtra("arg_is_senado", !congress);
        EleccionesDetailActivity detail = Robolectric.buildActivity(EleccionesDetailActivity.class, intent).setup().get();
        idleUntil(() -> detail.findViewById(R.id.elecciones_detail_listado_diputados) != null);
        return texts(detail.findViewById(R.id.elecciones_detail_listado_diputados));
    }
}
