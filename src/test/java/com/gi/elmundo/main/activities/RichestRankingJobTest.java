package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.rowShowing;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.gi.elmundo.main.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Richest people ranking job: from the started app (the start data of src/test/resources/start/, its menu replaced by
 * richest/'s, which adds a "ricos_ranking" item), the user picks "Los más ricos" in the drawer menu;
 * MainContainerActivity opens the richest list (RichestListFragment), which loads the list the menu item names ("json")
 * through its Retrofit service (RichestCallback, RichProfileDeserializer) and lists the served people.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RichestRankingJobTest {

    private static final String RANKING = "GET /static.example/rankings/ricos.json";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "richest");

    @Test
    public void pickingTheRichestListShowsTheServedPeople() throws Exception {
        // Retrofit answers on the main thread as on a device (see AgendaJobTest).
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
        System.setProperty("java.vm.name", vm);
        MainContainerActivity activity = startAppAndAcceptConsent();
        ListView menu = activity.findViewById(R.id.menu_listview);
        idleUntil(() -> rowShowing(menu, "Los más ricos") != null);
        View row = rowShowing(menu, "Los más ricos");
        assertTrue("menu: " + texts(menu), row != null);

        // The user taps the "Los más ricos" row of the drawer menu.
        int position = menu.getPositionForView(row);
        menu.performItemClick(row, position, menu.getItemIdAtPosition(position));
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Persona Primera"));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("RichestRankingJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(RANKING));
        assertTrue(shown.toString(), shown.contains("Persona Primera"));
    }
}
