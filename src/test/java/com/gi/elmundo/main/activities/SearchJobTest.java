package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.gi.elmundo.main.R;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Search job: from the started app (src/test/resources/start/; search/'s master shows the edition's bottom bar, names
 * its topics url "url_temas" and the lateral and bottom-bar menus, so the app keeps its main menu; its menu adds the
 * search page, an item of type "menu_navBar"), the user taps "Buscar" in the bottom bar; the toolbar shows the search
 * field; the user types "Esp"; the app requests the topics of the first letter (temas/e.json, read by
 * TagsLoadCallback) and lists the matching topic ("Espacio", not "Economía") in the search results. When the topics
 * answer is unreadable (an error page), the matching sections are listed alone.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    /** The bottom bar's id of the menu's search page (its "menu_navBar" item). */
    private static final int SEARCH_PAGE = 10;

    private static final String TOPICS = "GET /e00-apps.cdn-host.example/temas/e.json";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "search");

    @Test
    public void typingInTheSearchFieldListsTheMatchingTopics() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();
        idleUntil(() -> activity.navBar != null && activity.navBar.findViewById(SEARCH_PAGE) != null);
        assertTrue(texts(activity.getWindow().getDecorView()).toString(), activity.navBar != null && activity.navBar.findViewById(SEARCH_PAGE) != null);

        // The user taps "Buscar" in the bottom navigation bar: the search page opens and the toolbar shows the search field.
        activity.navBar.findViewById(SEARCH_PAGE).performClick();
        idleUntil(() -> activity.searchEditText != null && activity.searchEditText.isShown());
        assertTrue(texts(activity.getWindow().getDecorView()).toString(), activity.searchEditText != null && activity.searchEditText.isShown());

        // The user types "Esp".
        activity.searchEditText.setText("Esp");
        View results = activity.getSearchResultContainer();
        // The field waits 80 ms after the last key before it filters: let the app's clock run.
        for (int i = 0; i < 50 && !texts(results).contains("Espacio"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }

        List<String> shown = texts(results);
        System.out.println("SearchJobTest results show: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(TOPICS));
        assertTrue(shown.toString(), shown.contains("Espacio") && !shown.contains("Economía"));
    }

    @Test
    public void anUnreadableTopicsAnswerStillListsTheMatchingSections() throws Exception {
        // The topics of "p" come back as an error page instead of the topics' JSON.
        server.serve("e00-apps.cdn-host.example/temas/p.json", "<html><body>Service unavailable</body></html>");
        MainContainerActivity activity = startAppAndAcceptConsent();
        idleUntil(() -> activity.navBar != null && activity.navBar.findViewById(SEARCH_PAGE) != null);
        activity.navBar.findViewById(SEARCH_PAGE).performClick();
        idleUntil(() -> activity.searchEditText != null && activity.searchEditText.isShown());

        // The user types "Port": the menu's "Portada" section matches.
        activity.searchEditText.setText("Port");
        View results = activity.getSearchResultContainer();
        for (int i = 0; i < 50 && !texts(results).contains("Portada"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }

        assertTrue(server.getRequests().toString(), server.getRequests().contains("GET /e00-apps.cdn-host.example/temas/p.json"));
        assertTrue(texts(results).toString(), texts(results).contains("Portada"));
    }
}
