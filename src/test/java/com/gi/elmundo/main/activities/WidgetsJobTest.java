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
 * Front-page widgets job: from the started app (src/test/resources/start/; widgets/ gives the "España" menu entry a blogs
 * widget and a stories bar at the top, and the master a "blogs_url" serving one blog), the user picks "España" in the
 * drawer menu; the app loads that section's feed and shows, at the top of the section, the blogs block (the blog's name
 * and author; the stories bar draws nothing of its own).
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsJobTest {

    private static final String SECTION_FEED = "GET /e00-apps.cdn-host.example/home/espana.json";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "widgets");

    @Test
    public void aSectionWithBlogsAndStoriesWidgetsShowsThem() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();
        ListView menu = activity.findViewById(R.id.menu_listview);
        idleUntil(() -> rowShowing(menu, "España") != null
                && server.getRequests().contains("GET /e00-apps.cdn-host.example/home/portada.json"));
        View row = rowShowing(menu, "España");
        assertTrue("menu: " + texts(menu), row != null);

        // The user taps the "España" row of the drawer menu.
        int position = menu.getPositionForView(row);
        menu.performItemClick(row, position, menu.getItemIdAtPosition(position));
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Blog de la sección"));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("WidgetsJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(SECTION_FEED));
        assertTrue(shown.toString(), shown.contains("Blog de la sección") && shown.contains("Autora del blog"));
    }
}
