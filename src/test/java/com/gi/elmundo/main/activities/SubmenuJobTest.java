package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Submenu job: from the started app (the start data of src/test/resources/start/, its menu replaced by submenu/'s,
 * which adds a "submenu" item holding a "Cultura" section), the user picks "Más secciones" in the drawer menu; the
 * submenu page (NavbarSectionFragment) lists the item's sections; the user taps "Cultura" there and the app loads that
 * section's feed and shows its news.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmenuJobTest {

    private static final String SECTION_FEED = "GET /e00-apps.cdn-host.example/home/cultura.json";
    private static final String SECTION_NEWS = "Primera noticia de la sección Cultura";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "submenu");

    @Test
    public void pickingASubmenuListsItsSectionsAndOpensThePickedOne() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Más secciones" row of the drawer menu: the submenu page lists its sections.
        tapMenuRow(activity, "Más secciones");
        idleUntil(() -> texts(activity.findViewById(R.id.menu_sub_listview)).contains("Cultura"));
        RecyclerView sections = activity.findViewById(R.id.menu_sub_listview);
        assertTrue(texts(activity.getWindow().getDecorView()).toString(), sections != null && texts(sections).contains("Cultura"));
        assertTrue(server.getRequests().toString(), !server.getRequests().contains(SECTION_FEED));

        // The user taps "Cultura" on the submenu page.
        View culture = null;
        for (int i = 0; i < sections.getChildCount(); i++) {
            if (texts(sections.getChildAt(i)).contains("Cultura")) {
                culture = sections.getChildAt(i);
            }
        }
        culture.performClick();
        idleUntil(() -> texts(activity.getWindow().getDecorView()).stream().anyMatch(text -> text.endsWith(SECTION_NEWS)));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("SubmenuJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(SECTION_FEED));
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.endsWith(SECTION_NEWS)));
    }
}
