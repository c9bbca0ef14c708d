package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static com.gi.elmundo.main.activities.JobTestSupport.useRetrofitMainThreadPlatform;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Basketball classification job: from the started app (the start data, its menu replaced by basketball/'s, which adds a
 * "clasificacionBaloncesto" item whose "jsonAPI" is the competition's standings feed), the user picks
 * "Clasificación ACB" in the drawer menu; MainContainerActivity opens ClassificationBasketballFragment, which loads the
 * standings through the classification service and lists the served clubs with their wins and losses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BasketballClassificationJobTest {

    private static final String STANDINGS = "GET /api.sportsfeed.example/clasificacion/0201.json";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "basketball");

    @Test
    public void pickingTheBasketballClassificationShowsTheServedStandings() throws Exception {
        useRetrofitMainThreadPlatform();
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Clasificación ACB" row of the drawer menu.
        tapMenuRow(activity, "Clasificación ACB");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Club Canasta"));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("BasketballClassificationJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(STANDINGS));
        assertTrue(shown.toString(), shown.contains("Club Canasta") && shown.contains("19") && shown.contains("3"));

        // The user scrolls the table down to the second club.
        RecyclerView table = activity.findViewById(R.id.fragment_classification__rw);
        table.scrollToPosition(table.getAdapter().getItemCount() - 1);
        idleUntil(() -> texts(table).contains("Club Rebote"));
        assertTrue(texts(table).toString(), texts(table).contains("Club Rebote"));
    }

    @Test
    public void aCompetitionWithoutStandingsShowsTheErrorView() throws Exception {
        // The competition's feed has no standings yet.
        server.serve("api.sportsfeed.example/clasificacion/0201.json", "{\"items\":[]}");
        useRetrofitMainThreadPlatform();
        MainContainerActivity activity = startAppAndAcceptConsent();

        tapMenuRow(activity, "Clasificación ACB");
        idleUntil(() -> {
            View error = activity.findViewById(R.id.fragment_classification__error_view);
            return error != null && error.getVisibility() == View.VISIBLE;
        });

        View error = activity.findViewById(R.id.fragment_classification__error_view);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(STANDINGS));
        assertTrue("error view shown", error != null && error.getVisibility() == View.VISIBLE);
    }
}
