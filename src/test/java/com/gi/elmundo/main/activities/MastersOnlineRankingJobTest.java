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

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Online masters ranking job: from the started app (the start data of src/test/resources/start/, its menu replaced by
 * mastersonline/'s, which adds a "masters_online_ranking" item), the user picks "Másteres online" in the drawer menu;
 * MainContainerActivity opens the online masters ranking (MastersOnlineRankingFragment, the named
 * RatingsMastersOnlineFragment), whose coroutine loads the categories the menu item names ("json") through the
 * masters-online service and lists each category's masters under its header (the user scrolls down to the first master).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MastersOnlineRankingJobTest {

    private static final String RANKING = "GET /static.example/rankings/masters-online.json";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "mastersonline");

    @Test
    public void pickingTheOnlineMastersRankingShowsTheServedMasters() throws Exception {
        // A spinner's selection reaches its listener with the selected view, as on a device (Robolectric's default passes
        // no view).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Másteres online" row of the drawer menu.
        tapMenuRow(activity, "Másteres online");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Empresa"));
        assertTrue(server.getRequests().toString(), server.getRequests().contains(RANKING));

        // The list opens with the category's header; the user scrolls down to the masters.
        RecyclerView list = activity.findViewById(R.id.masters__rw_list_masters);
        for (int i = 0; i < list.getAdapter().getItemCount() && !texts(list).contains("Máster Online Primero"); i++) {
            list.scrollToPosition(i);
            idleUntil(() -> true);
        }
        List<String> shown = texts(list);
        System.out.println("MastersOnlineRankingJobTest shows: " + shown);
        assertTrue(shown.toString(), shown.contains("Máster Online Primero"));

        // The user taps the master's row; its detail screen shows it.
        tapShowing(list, "Máster Online Primero");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MasterOnlineDetailActivitySpecial.class.getName(), opened.getComponent().getClassName());
        MasterOnlineDetailActivitySpecial detail = Robolectric.buildActivity(MasterOnlineDetailActivitySpecial.class, opened).setup().get();
        idleUntil(() -> texts(detail.getWindow().getDecorView()).contains("Máster Online Primero"));
        System.out.println("MastersOnlineRankingJobTest detail shows: " + texts(detail.getWindow().getDecorView()));
        assertTrue(texts(detail.getWindow().getDecorView()).toString(), texts(detail.getWindow().getDecorView()).contains("Máster Online Primero"));
    }
}
