package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.tapShowing;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.gi.elmundo.main.fragments.rating.university.UniversityDetailFragment;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * University ranking job: from the started app (the start data of src/test/resources/start/, its menu replaced by
 * universities/'s, which adds a "universidades_ranking" item), the user picks "Ranking de universidades" in the drawer
 * menu; MainContainerActivity opens the university ranking (UniversitiesFragment), which loads the ranking the menu item
 * names ("json") and lists the served universities with their type and number of ranked degrees. A tap on a row opens
 * its detail (UniversityDetailActivitySpecial), which shows the university of the shown list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class UniversityRankingJobTest {

    private static final String RANKING = "GET /static.example/rankings/universidades.json";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "universities");

    @Test
    public void pickingTheUniversityRankingShowsTheServedUniversities() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Ranking de universidades" row of the drawer menu.
        tapMenuRow(activity, "Ranking de universidades");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Universidad Primera"));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("UniversityRankingJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(RANKING));
        assertTrue(shown.toString(), shown.contains("Universidad Primera") && shown.contains("Pública") && shown.contains("12"));

        // The user taps the second university's row.
        tapShowing(activity.getWindow().getDecorView(), "Universidad Segunda");
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(UniversityDetailActivitySpecial.class.getName(), opened.getComponent().getClassName());
        UniversityDetailActivitySpecial detail = Robolectric.buildActivity(UniversityDetailActivitySpecial.class, opened).setup().get();
        idleUntil(() -> texts(detail.getWindow().getDecorView()).contains("Universidad Segunda"));
        List<String> detailShows = texts(detail.getWindow().getDecorView());
        System.out.println("UniversityRankingJobTest detail shows: " + detailShows);
        assertTrue(detailShows.toString(), detailShows.contains("Universidad Segunda") && detailShows.contains("Privada"));
    }

    @Test
    public void turningTheUniversityDetailKeepsOneDetail() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();
        tapMenuRow(activity, "Ranking de universidades");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Universidad Primera"));
        tapShowing(activity.getWindow().getDecorView(), "Universidad Segunda");
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActivityController<UniversityDetailActivitySpecial> controller =
                Robolectric.buildActivity(UniversityDetailActivitySpecial.class, opened).setup();

        // The screen is recreated, as on a rotation: the restored detail is the only one shown.
        controller.recreate();
        UniversityDetailActivitySpecial detail = controller.get();
        idleUntil(() -> texts(detail.getWindow().getDecorView()).contains("Universidad Segunda"));
        long details = detail.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof UniversityDetailFragment).count();
        assertEquals(1L, details);
    }
}
