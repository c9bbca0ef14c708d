package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static com.gi.elmundo.main.activities.JobTestSupport.useRetrofitMainThreadPlatform;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Cycling classification job: from the started app (the start data, its menu replaced by cycling/'s, which adds a
 * "clasificacionCiclismo" item whose "jsonAPI" is the competition's standings feed), the user picks
 * "Clasificación Vuelta" in the drawer menu; MainContainerActivity opens ClassificationFragment (cycling), which loads the
 * standings through the classification service and lists the served riders with their teams and times (below the table's header row).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CyclingClassificationJobTest {

    private static final String STANDINGS = "GET /api.sportsfeed.example/clasificacion/0301.json";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "cycling");

    @Test
    public void pickingTheCyclingClassificationShowsTheServedStandings() throws Exception {
        useRetrofitMainThreadPlatform();
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Clasificación Vuelta" row of the drawer menu.
        tapMenuRow(activity, "Clasificación Vuelta");
        idleUntil(() -> activity.findViewById(R.id.fragment_classification__rw) != null
                && ((RecyclerView) activity.findViewById(R.id.fragment_classification__rw)).getAdapter() != null);
        RecyclerView table = activity.findViewById(R.id.fragment_classification__rw);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(STANDINGS));

        // The table opens with its header (place, rider, team, time); the user scrolls down to the riders.
        table.scrollToPosition(1);
        idleUntil(() -> texts(table).contains("Ciclista Primero"));
        List<String> shown = texts(table);
        System.out.println("CyclingClassificationJobTest shows: " + shown);
        assertTrue(shown.toString(), shown.contains("Ciclista Primero") && shown.contains("Equipo Montaña")
                && shown.contains("72:10:05"));

        // Further down, the second rider.
        table.scrollToPosition(table.getAdapter().getItemCount() - 1);
        idleUntil(() -> texts(table).contains("Ciclista Segundo"));
        assertTrue(texts(table).toString(), texts(table).contains("Ciclista Segundo"));
    }
}
