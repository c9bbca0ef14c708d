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

/**
 * Ranking job: from the started app (the start data of src/test/resources/start/, its menu replaced by ranking/'s, which
 * adds an "empresas_ranking" item), the user picks "Mejores empresas" in the drawer menu; the company ranking
 * (CompaniesRankingFragment) loads the feed the menu item names ("json") and lists the served companies: the best one (name, points,
 * sector) shows on the test screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingJobTest {

    private static final String RANKING = "GET /static.example/rankings/empresas.json";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "ranking");

    @Test
    public void pickingTheCompanyRankingShowsTheServedCompanies() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Mejores empresas" row of the drawer menu.
        tapMenuRow(activity, "Mejores empresas");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Empresa Primera"));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("RankingJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(RANKING));
        assertTrue(shown.toString(), shown.contains("Empresa Primera") && shown.contains("95") && shown.contains("Energía"));
    }
}
