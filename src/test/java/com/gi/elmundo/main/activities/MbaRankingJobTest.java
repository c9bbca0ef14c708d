package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static com.gi.elmundo.main.activities.JobTestSupport.useRetrofitMainThreadPlatform;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * MBA ranking job: from the started app (the start data of src/test/resources/start/, its menu replaced by mba/'s, which
 * adds an "mba_ranking" item), the user picks "Ranking MBA" in the drawer menu; MainContainerActivity opens the MBA
 * ranking (MasterRatingsFragment), which loads the list the menu item names ("json") through its Retrofit service and
 * shows the served masters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MbaRankingJobTest {

    private static final String RANKING = "GET /static.example/rankings/mba.json";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "mba");

    @Test
    public void pickingTheMbaRankingShowsTheServedMasters() throws Exception {
        useRetrofitMainThreadPlatform();
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Ranking MBA" row of the drawer menu.
        tapMenuRow(activity, "Ranking MBA");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("MBA Primero"));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("MbaRankingJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(RANKING));
        assertTrue(shown.toString(), shown.contains("MBA Primero") && shown.contains("MBA Segundo"));
    }
}
