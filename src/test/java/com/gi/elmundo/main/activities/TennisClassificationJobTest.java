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

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Tennis rankings job: from the started app (the start data, its menu replaced by tennis/'s, which adds a
 * "clasificacionTenis" item whose "json" names the ATP and WTA ranking feeds), the user picks "Ranking ATP y WTA" in the
 * drawer menu; MainContainerActivity opens RankingsFragment, which reads the two feed addresses, loads both rankings and
 * lists the ATP players with their points (below the table's header row); the user then picks the WTA tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TennisClassificationJobTest {

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "tennis");

    @Test
    public void pickingTheTennisRankingsShowsTheServedPlayers() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();
        ListView menu = activity.findViewById(R.id.menu_listview);
        idleUntil(() -> rowShowing(menu, "Ranking ATP y WTA") != null);
        View row = rowShowing(menu, "Ranking ATP y WTA");
        assertTrue("menu: " + texts(menu), row != null);

        // The user taps the "Ranking ATP y WTA" row of the drawer menu.
        int position = menu.getPositionForView(row);
        menu.performItemClick(row, position, menu.getItemIdAtPosition(position));
        idleUntil(() -> activity.findViewById(R.id.fragment_classification__rw) != null
                && ((RecyclerView) activity.findViewById(R.id.fragment_classification__rw)).getAdapter() != null);
        RecyclerView table = activity.findViewById(R.id.fragment_classification__rw);
        List<String> requests = server.getRequests();
        assertTrue(requests.toString(), requests.contains("GET /api.sportsfeed.example/tenis/rankings.json")
                && requests.contains("GET /api.sportsfeed.example/tenis/atp.json")
                && requests.contains("GET /api.sportsfeed.example/tenis/wta.json"));

        // The ranking opens with its header row; the user scrolls down to the players.
        table.scrollToPosition(1);
        idleUntil(() -> texts(table).contains("Tenista Primero"));
        List<String> shown = texts(table);
        System.out.println("TennisClassificationJobTest shows: " + shown);
        assertTrue(shown.toString(), shown.contains("Tenista Primero") && shown.contains("11245"));

        // The user picks the WTA tab.
        activity.findViewById(R.id.fragment_segmented_tab2).performClick();
        RecyclerView wta = activity.findViewById(R.id.fragment_classification__rw);
        wta.scrollToPosition(1);
        idleUntil(() -> texts(wta).contains("Tenista Primera"));
        assertTrue(texts(wta).toString(), texts(wta).contains("Tenista Primera") && texts(wta).contains("10120"));
    }
}
