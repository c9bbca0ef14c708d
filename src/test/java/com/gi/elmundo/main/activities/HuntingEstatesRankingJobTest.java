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
 * Hunting estates ranking job: from the started app (the start data of src/test/resources/start/, its menu replaced by
 * cotos/'s, which adds a "cotos_ranking" item), the user picks "Mayores cotos" in the drawer menu; MainContainerActivity
 * opens the hunting estates ranking (CotosFragment), which loads the ranking the menu item names ("json"), parses it
 * (ElectionDataTask "ParseRankingsTask", the cotos list parser) and lists the served owners.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HuntingEstatesRankingJobTest {

    private static final String RANKING = "GET /static.example/rankings/cotos.json";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "cotos");

    @Test
    public void pickingTheHuntingEstatesRankingShowsTheServedOwners() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Mayores cotos" row of the drawer menu.
        tapMenuRow(activity, "Mayores cotos");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Propietario Primero"));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("HuntingEstatesRankingJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(RANKING));
        assertTrue(shown.toString(), shown.contains("Propietario Primero") && shown.contains("25000"));
    }
}
