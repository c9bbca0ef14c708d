package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.textViews;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static com.gi.elmundo.main.activities.JobTestSupport.useRetrofitMainThreadPlatform;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Richest people ranking job: from the started app (the start data of src/test/resources/start/, its menu replaced by
 * richest/'s, which adds a "ricos_ranking" item), the user picks "Los más ricos" in the drawer menu;
 * MainContainerActivity opens the richest list (RichestListFragment), which loads the list the menu item names ("json")
 * through its Retrofit service (RichestCallback, RichProfileDeserializer) and lists the served people.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RichestRankingJobTest {

    private static final String RANKING = "GET /static.example/rankings/ricos.json";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "richest");

    @Test
    public void pickingTheRichestListShowsTheServedPeople() throws Exception {
        useRetrofitMainThreadPlatform();
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Los más ricos" row of the drawer menu.
        tapMenuRow(activity, "Los más ricos");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Persona Primera"));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("RichestRankingJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(RANKING));
        assertTrue(shown.toString(), shown.contains("Persona Primera"));
    }

    @Test
    public void eachPersonShowsTheRankOfTheLatestYear() throws Exception {
        useRetrofitMainThreadPlatform();
        MainContainerActivity activity = startAppAndAcceptConsent();

        tapMenuRow(activity, "Los más ricos");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Persona Primera"));

        // Persona Primera is served second in 2024 and first in 2025, so her row shows rank 1.
        View row = textViews(activity.getWindow().getDecorView()).stream()
                .filter(view -> view.getText().toString().equals("Persona Primera")).findFirst().get();
        while (row.findViewById(R.id.item_rich__lb__rating_position) == null) {
            row = (View) row.getParent();
        }
        TextView rank = row.findViewById(R.id.item_rich__lb__rating_position);
        assertEquals("1", rank.getText().toString());
    }
}
