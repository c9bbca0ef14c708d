/*
 * Runs the evolution parsing task on a JSON feed string and collects what its listener receives
 * through the main looper. The feed maps each school to a map from year to score. The expected
 * result keeps only the year keys, turns numeric scores into text, and adds a LASTYEAR entry
 * holding the latest year, or an empty string when a school has no years. An unreadable feed is
 * expected to reach onEvolutionPrepare as null, not onEvolutionError.
 */
package com.gi.elmundo.main.fragments.rating.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * School ranking job: the scores of each school by year (the evolution feed) are read off the main
 * thread for the ranking screen, each school with the last year read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class ParseEvolutionsAsyncTaskTest {

    private static Map<String, ? extends Map<String, String>> run(String feed) throws InterruptedException {
        final List<Map<String, ? extends Map<String, String>>> out = new ArrayList<>();
        // A one-element array gives the anonymous listener a flag it can set; the wait loop stops
        // on this flag.
        final boolean[] done = new boolean[1];
        new ParseEvolutionsAsyncTask(new ParseEvolutionsAsyncTask.EvolutionListener() {
            @Override public void onEvolutionPrepare(Map<String, ? extends Map<String, String>> list) {
                out.add(list);
                done[0] = true;
            }
            @Override public void onEvolutionError() { }
        }).executeOnExecutor(feed);
        // Up to 500 rounds of 10 ms; each idle() runs what the task posted to the main looper.
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, out.size());
        return out.get(0);
    }

    @Test
    public void scoresByYearOfEachSchool() throws Exception {
        // c1 mixes a text score, a numeric score and a key that is not a year, and c3's value is a
        // string rather than an object.
        Map<String, ? extends Map<String, String>> evolutions = run("{\"c1\":{\"2022\":\"7.1\",\"2023\":8.5,\"nota\":\"x\"},"
                + "\"c2\":{\"2021\":\"6\"},\"c3\":\"none\"}");

        assertEquals(3, evolutions.size());
        assertEquals("7.1", evolutions.get("c1").get("2022"));
        // The number 8.5 in the feed comes back as the text "8.5".
        assertEquals("8.5", evolutions.get("c1").get("2023"));
        assertEquals(null, evolutions.get("c1").get("nota"));
        // The key nota is dropped, and LASTYEAR is 2023 because that is c1's latest year.
        assertEquals("2023", evolutions.get("c1").get("LASTYEAR"));
        assertEquals("2021", evolutions.get("c2").get("LASTYEAR"));
        // c3, whose value is not an object, still gets a map, holding a single entry.
        assertEquals(1, evolutions.get("c3").size());
    }

    @Test
    public void aSchoolWithoutYearsHasNoLastYear() throws Exception {
        Map<String, ? extends Map<String, String>> evolutions = run("{\"c1\":{\"2022\":\"7.1\"},\"c2\":{\"nota\":\"x\"}}");

        assertEquals("2022", evolutions.get("c1").get("LASTYEAR"));
        // c2's only key is not a year, so its LASTYEAR is an empty string rather than null.
        assertEquals("", evolutions.get("c2").get("LASTYEAR"));
    }

    @Test
    public void unreadableFeedReachesTheScreenAsNull() throws Exception {
        // "<html>" is not JSON, yet the task is expected to report it through onEvolutionPrepare,
        // with null.
        assertNull(run("<html>"));
    }
}
