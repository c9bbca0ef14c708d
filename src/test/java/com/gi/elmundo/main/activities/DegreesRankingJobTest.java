package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.gi.elmundo.main.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Degrees ranking job: from the started app (the start data of src/test/resources/start/, its menu replaced by
 * degrees/'s, which adds a "tabs" item "Ranking universitario" whose tabs are the universities ranking and the degrees
 * ranking), the user picks "Ranking universitario" in the drawer menu, then the "Grados" tab. The degrees ranking
 * (GradoRankingFragment, the named RankingGradesFragment) waits for the universities the first tab loaded (the
 * "rankingUniversidades" fragment result), loads the ranking its menu item names ("json") and lists it by degree.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DegreesRankingJobTest {

    private static final String UNIVERSITIES = "GET /static.example/rankings/universidades.json";
    private static final String RANKING = "GET /static.example/rankings/grados.json";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "degrees");

    @Test
    public void pickingTheDegreesRankingShowsTheServedUniversities() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Ranking universitario" row of the drawer menu.
        tapMenuRow(activity, "Ranking universitario");
        // The tabs open on the universities ranking, whose list the degrees tab groups by degree.
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Universidad Primera"));

        // The user picks the "Grados" tab.
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Medicina"));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("DegreesRankingJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(UNIVERSITIES));
        assertTrue(server.getRequests().toString(), server.getRequests().contains(RANKING));
        assertTrue(shown.toString(), shown.contains("Medicina"));
    }
}
