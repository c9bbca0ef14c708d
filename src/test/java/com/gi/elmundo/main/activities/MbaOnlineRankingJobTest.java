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

import com.gi.elmundo.main.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Online MBA ranking job: from the started app (the start data of src/test/resources/start/, its menu replaced by
 * mbaonline/'s, which adds an "mba_online_ranking" item), the user picks "Ranking MBA online" in the drawer menu;
 * MainContainerActivity opens the online MBA ranking (MbaRankingsFragment), whose coroutine loads the list the menu item
 * names ("json") through the masters-online service, converts each entry to a list item and shows the served masters.
 * A tapped row opens its detail (MasterOnlineDetailActivitySpecial), which shows the programme's name, school and web
 * and goes on to the next programme.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MbaOnlineRankingJobTest {

    private static final String RANKING = "GET /static.example/rankings/mba-online.json";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "mbaonline");

    @Test
    public void pickingTheOnlineMbaRankingShowsTheServedMasters() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Ranking MBA online" row of the drawer menu.
        tapMenuRow(activity, "Ranking MBA online");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("MBA Online Primero"));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("MbaOnlineRankingJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(RANKING));
        assertTrue(shown.toString(), shown.contains("MBA Online Primero") && shown.contains("MBA Online Segundo"));

        // The user taps the first programme's row; its detail shows it, then the next programme.
        tapShowing(activity.findViewById(R.id.mba__rw_list_masters), "MBA Online Primero");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MasterOnlineDetailActivitySpecial.class.getName(), opened.getComponent().getClassName());
        MasterOnlineDetailActivitySpecial detail = Robolectric.buildActivity(MasterOnlineDetailActivitySpecial.class, opened).setup().get();
        idleUntil(() -> texts(detail.getWindow().getDecorView()).contains("MBA Online Primero"));
        List<String> first = texts(detail.getWindow().getDecorView());
        System.out.println("MbaOnlineRankingJobTest detail shows: " + first);
        assertTrue(first.toString(), first.contains("MBA Online Primero") && first.contains("Escuela en línea")
                && first.contains("Web master: https://online-one.example"));
        detail.findViewById(R.id.pager__lb__next).performClick();
        List<String> next = texts(detail.getWindow().getDecorView());
        assertTrue(next.toString(), next.contains("MBA Online Segundo") && next.contains("Otra escuela")
                && next.contains("Web master: https://online-two.example"));
    }
}
