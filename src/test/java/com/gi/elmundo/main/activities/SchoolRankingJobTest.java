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
 * School ranking job: from the started app (the start data of src/test/resources/start/, its menu replaced by schools/'s,
 * which adds a "colegios_ranking" item, "ranking_notables-colegios", second in the menu, so the notable schools' ranking),
 * the user picks "Colegios notables" in the drawer menu; MainContainerActivity opens the school ranking
 * (SchoolRankingFragment), which loads the schools' evolution, then the ranking the menu item names ("json"), and lists
 * the served schools (numbered from 101, as notable schools are) with their province and score.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SchoolRankingJobTest {

    private static final String EVOLUTION = "GET /cdn.news-site.example/especiales/colegios_evolucion.json";
    private static final String RANKING = "GET /static.example/rankings/colegios-notables.json";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "schools");

    @Test
    public void pickingTheSchoolRankingShowsTheServedSchools() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Colegios notables" row of the drawer menu.
        tapMenuRow(activity, "Colegios notables");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Colegio Primero"));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("SchoolRankingJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(EVOLUTION));
        assertTrue(server.getRequests().toString(), server.getRequests().contains(RANKING));
        assertTrue(shown.toString(), shown.contains("Colegio Primero") && shown.contains("101") && shown.contains("Madrid") && shown.contains("98"));
    }
}
