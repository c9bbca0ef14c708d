package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.tapShowing;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static com.gi.elmundo.main.activities.JobTestSupport.useRetrofitMainThreadPlatform;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.MasterCategory;

/**
 * Masters ranking job: from the started app (the start data of src/test/resources/start/, its menu replaced by
 * masters/'s, which adds a "masters_ranking" item), the user picks "Ranking de másteres" in the drawer menu;
 * MainContainerActivity opens the masters ranking (RankingMastersFragment, the named RatingsMastersFragment with the
 * converted menu item), which loads the list the menu item names ("json") through the masters service and lists the
 * served masters under their speciality and category headers (the user scrolls down to the first master).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MastersRankingJobTest {

    private static final String RANKING = "GET /static.example/rankings/masters.json";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "masters");

    @Test
    public void pickingTheMastersRankingShowsTheServedMasters() throws Exception {
        useRetrofitMainThreadPlatform();
        // A spinner's selection reaches its listener with the selected view, as on a device (Robolectric's default passes
        // no view).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Ranking de másteres" row of the drawer menu.
        tapMenuRow(activity, "Ranking de másteres");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Derecho"));
        assertTrue(server.getRequests().toString(), server.getRequests().contains(RANKING));

        // The list opens with the speciality's header; the user scrolls down to the masters.
        RecyclerView list = activity.findViewById(R.id.masters__rw_list_masters);
        for (int i = 0; i < list.getAdapter().getItemCount() && !texts(list).contains("Máster Primero"); i++) {
            list.scrollToPosition(i);
            idleUntil(() -> true);
        }
        List<String> shown = texts(list);
        System.out.println("MastersRankingJobTest shows: " + shown);
        assertTrue(shown.toString(), shown.contains("Máster Primero"));

        // The user taps the master's row; its detail screen shows it.
        tapShowing(list, "Máster Primero");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MasterDetailActivitySpecial.class.getName(), opened.getComponent().getClassName());
        MasterDetailActivitySpecial detail = Robolectric.buildActivity(MasterDetailActivitySpecial.class, opened).setup().get();
        idleUntil(() -> texts(detail.getWindow().getDecorView()).contains("Máster Primero"));
        System.out.println("MastersRankingJobTest detail shows: " + texts(detail.getWindow().getDecorView()));
        assertTrue(texts(detail.getWindow().getDecorView()).toString(), texts(detail.getWindow().getDecorView()).contains("Máster Primero"));
    }

    @Test
    public void theCategoriesDetailShowsTheGivenCategory() throws Exception {
        ArrayList<MasterCategory> categories = new ArrayList<>();
        categories.add(new MasterCategory("Derecho", 0, new ArrayList<>(), new ArrayList<>()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MasterDetailActivitySpecial.class);
        intent.putParcelableArrayListExtra("param_categories", categories);
        MasterDetailActivitySpecial detail = Robolectric.buildActivity(MasterDetailActivitySpecial.class, intent).setup().get();
        idleUntil(() -> texts(detail.getWindow().getDecorView()).contains("Derecho"));
        assertTrue(texts(detail.getWindow().getDecorView()).toString(), texts(detail.getWindow().getDecorView()).contains("Derecho"));
    }
}
