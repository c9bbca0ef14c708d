package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.rowShowing;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static com.gi.elmundo.main.activities.JobTestSupport.useRetrofitMainThreadPlatform;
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
 * Motor classification job: from the started app (the start data, its menu replaced by motor/'s, which adds a
 * "clasificacionMotor" item whose "jsonAPI" is the drivers' standings and whose "json" is the teams' standings), the
 * user picks "Mundial de Fórmula 1" in the drawer menu; MainContainerActivity opens RankingSegmentedFragment, which
 * loads the drivers' standings through the classification service and lists the drivers with their points (below the
 * table's header row); the user then picks the teams tab, which loads and lists the teams.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MotorClassificationJobTest {

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "motor");

    @Test
    public void pickingTheMotorClassificationShowsTheServedDriversAndTeams() throws Exception {
        useRetrofitMainThreadPlatform();
        MainContainerActivity activity = startAppAndAcceptConsent();
        ListView menu = activity.findViewById(R.id.menu_listview);
        idleUntil(() -> rowShowing(menu, "Mundial de Fórmula 1") != null);
        View row = rowShowing(menu, "Mundial de Fórmula 1");
        assertTrue("menu: " + texts(menu), row != null);

        // The user taps the "Mundial de Fórmula 1" row of the drawer menu.
        int position = menu.getPositionForView(row);
        menu.performItemClick(row, position, menu.getItemIdAtPosition(position));
        idleUntil(() -> activity.findViewById(R.id.fragment_classification__rw) != null
                && ((RecyclerView) activity.findViewById(R.id.fragment_classification__rw)).getAdapter() != null);
        RecyclerView table = activity.findViewById(R.id.fragment_classification__rw);
        assertTrue(server.getRequests().toString(),
                server.getRequests().contains("GET /api.sportsfeed.example/clasificacion/0401.json"));

        // The drivers' table opens with its header row; the user scrolls down to the drivers.
        table.scrollToPosition(1);
        idleUntil(() -> texts(table).contains("Piloto Primero"));
        List<String> shown = texts(table);
        System.out.println("MotorClassificationJobTest shows: " + shown);
        assertTrue(shown.toString(), shown.contains("Piloto Primero") && shown.contains("Escudería Roja")
                && shown.contains("410"));

        // The user picks the teams tab.
        activity.findViewById(R.id.fragment_segmented_tab2).performClick();
        idleUntil(() -> server.getRequests().contains("GET /api.sportsfeed.example/clasificacion/0402.json"));
        RecyclerView teams = activity.findViewById(R.id.fragment_classification__rw);
        idleUntil(() -> {
            teams.scrollToPosition(1);
            return texts(teams).contains("700");
        });
        assertTrue(texts(teams).toString(), texts(teams).contains("Escudería Roja") && texts(teams).contains("700"));
    }
}
