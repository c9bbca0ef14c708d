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
 * Sports classification job: from the started app (the start data of src/test/resources/start/, its menu replaced by
 * classification/'s, which adds a "clasificacionFutbol" item whose "json" is the competition's standings feed), the user
 * picks "Clasificación Liga" in the drawer menu; MainContainerActivity opens the football classification
 * (ClassificationFragment2), which loads the standings through the classification service and lists the served teams
 * with their points (the second one once the user scrolls the table).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ClassificationJobTest {

    private static final String STANDINGS = "GET /api.sportsfeed.example/clasificacion/0101.json";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "classification");

    @Test
    public void pickingTheClassificationShowsTheServedStandings() throws Exception {
        useRetrofitMainThreadPlatform();
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Clasificación Liga" row of the drawer menu.
        tapMenuRow(activity, "Clasificación Liga");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Equipo Líder"));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("ClassificationJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(STANDINGS));
        assertTrue(shown.toString(), shown.contains("Equipo Líder") && shown.contains("30"));

        // The user scrolls the table down to the second team.
        RecyclerView table = activity.findViewById(R.id.fragment_classification__rw);
        table.scrollToPosition(table.getAdapter().getItemCount() - 1);
        idleUntil(() -> texts(table).contains("Equipo Segundo"));
        assertTrue(texts(table).toString(), texts(table).contains("Equipo Segundo"));
    }
}
