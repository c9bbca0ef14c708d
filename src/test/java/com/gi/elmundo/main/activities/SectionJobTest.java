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

/**
 * Section job: from the started app (as AppStartTest gets there, same data in src/test/resources/start/), the user picks
 * "España" in the drawer menu; the app loads that section's feed (the url the menu gives it, home/espana.json) and shows
 * its news.
 */
@RunWith(RobolectricTestRunner.class)
public class SectionJobTest {

    private static final String SECTION_FEED = "GET /e00-apps.cdn-host.example/home/espana.json";
    private static final String SECTION_NEWS = "Primera noticia de la sección España";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start");

    @Test
    public void pickingASectionInTheMenuShowsItsNews() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();
        ListView menu = activity.findViewById(R.id.menu_listview);
        idleUntil(() -> rowShowing(menu, "España") != null
                && server.getRequests().contains("GET /e00-apps.cdn-host.example/home/portada.json"));
        View row = rowShowing(menu, "España");
        assertTrue("menu: " + texts(menu), row != null);
        assertTrue(texts(activity.getWindow().getDecorView()).toString(), !server.getRequests().contains(SECTION_FEED));

        // The user taps the "España" row of the drawer menu.
        int position = menu.getPositionForView(row);
        menu.performItemClick(row, position, menu.getItemIdAtPosition(position));
        idleUntil(() -> texts(activity.getWindow().getDecorView()).stream().anyMatch(text -> text.endsWith(SECTION_NEWS)));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("SectionJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(SECTION_FEED));
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.endsWith(SECTION_NEWS)));
    }
}
