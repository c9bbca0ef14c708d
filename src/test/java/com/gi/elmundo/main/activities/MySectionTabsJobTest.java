package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.rowShowing;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.database.room.MySectionDatabase;
import com.gi.elmundo.main.database.room.entity.MySection;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My section tabs job: the user has chosen "España" for "my section" (stored through the app's own dao, as
 * ConfigMySectionActivity stores it: MySectionJobTest); from the started app (src/test/resources/start/;
 * mysectiontabs/ adds a "mi_mundo" entry to the drawer menu) the user picks "Mi sección"; the app shows the tabs
 * "For you" and "España", and the "For you" page shows the chosen section's headlines; the user taps the "España" tab
 * and its page shows that section's news (the feed at its stored url).
 */
@RunWith(RobolectricTestRunner.class)
public class MySectionTabsJobTest {

    private static final String SECTION_FEED = "GET /e00-apps.cdn-host.example/home/espana.json";
    private static final String SECTION_NEWS = "Primera noticia de la sección España";
    private static final String MISSING_FEED = "GET /e00-apps.cdn-host.example/home/ausente.json";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "mysectiontabs");

    @Test
    public void mySectionShowsTheChosenSectionsTabs() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();
        Thread writer = new Thread(() -> MySectionDatabase.Companion.getDatabase(activity).sectionDao().insert(
                new MySection("espana", "España", "https://e00-apps.cdn-host.example/home/espana.json", 0)));
        writer.start();
        writer.join();
        ListView menu = activity.findViewById(R.id.menu_listview);
        idleUntil(() -> rowShowing(menu, "Mi sección") != null
                && server.getRequests().contains("GET /e00-apps.cdn-host.example/home/portada.json"));
        View row = rowShowing(menu, "Mi sección");
        assertTrue("menu: " + texts(menu), row != null);

        // The user taps the "Mi sección" row of the drawer menu.
        int position = menu.getPositionForView(row);
        menu.performItemClick(row, position, menu.getItemIdAtPosition(position));
        idleUntil(() -> activity.findViewById(R.id.my_section__tabs) != null
                && texts(activity.findViewById(R.id.my_section__tabs)).contains("España"));
        TabLayout tabs = activity.findViewById(R.id.my_section__tabs);
        List<String> tabTexts = texts(tabs);
        // The first page, "For you", shows the headlines of the chosen sections.
        idleUntil(() -> texts(activity.findViewById(R.id.my_section_f_you__rv__items)).stream()
                .anyMatch(text -> text.endsWith(SECTION_NEWS)));
        List<String> forYou = texts(activity.findViewById(R.id.my_section_f_you__rv__items));

        // The user taps the "España" tab.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("España".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).view.performClick();
            }
        }
        idleUntil(() -> texts(activity.getWindow().getDecorView()).stream().anyMatch(text -> text.endsWith(SECTION_NEWS)));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("MySectionTabsJobTest tabs: " + tabTexts + " shows: " + shown);
        assertTrue(tabTexts.toString(), tabTexts.contains("For you") && tabTexts.contains("España"));
        assertTrue(forYou.toString(), forYou.stream().anyMatch(text -> text.endsWith(SECTION_NEWS)));
        assertTrue(server.getRequests().toString(), server.getRequests().contains(SECTION_FEED));
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.endsWith(SECTION_NEWS)));
    }

    @Test
    public void forYouShowsTheListWhenTheOnlySectionsFeedFails() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();
        Thread writer = new Thread(() -> MySectionDatabase.Companion.getDatabase(activity).sectionDao().insert(
                new MySection("espana", "España", "https://e00-apps.cdn-host.example/home/ausente.json", 0)));
        writer.start();
        writer.join();
        ListView menu = activity.findViewById(R.id.menu_listview);
        idleUntil(() -> rowShowing(menu, "Mi sección") != null);
        View row = rowShowing(menu, "Mi sección");
        menu.performItemClick(row, menu.getPositionForView(row), menu.getItemIdAtPosition(menu.getPositionForView(row)));
        // The only chosen section's feed answers 404; after it the progress view goes and the list shows.
        idleUntil(() -> activity.findViewById(R.id.my_section_f_you__v__progress) != null
                && activity.findViewById(R.id.my_section_f_you__v__progress).getVisibility() == View.GONE);
        View progress = activity.findViewById(R.id.my_section_f_you__v__progress);
        RecyclerView list = activity.findViewById(R.id.my_section_f_you__rv__items);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(MISSING_FEED + " 404"));
        assertTrue("progress still shown", progress.getVisibility() == View.GONE && list.getAdapter() != null);
    }
}
