package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertTrue;

import com.gi.elmundo.main.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Breaking news job: from the started app (the start data of src/test/resources/start/, its menu replaced by
 * breakingnews/'s, which adds an "ultimahora" item), the user picks "Última hora" in the drawer menu; the breaking news
 * list (UltimaHoraFragment) loads the feed the menu item names ("url") and shows its news in its own rows.
 */
@RunWith(RobolectricTestRunner.class)
public class BreakingNewsJobTest {

    private static final String FEED = "GET /e00-apps.cdn-host.example/home/ultimahora.json";
    private static final String NEWS = "Primera noticia de última hora";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "breakingnews");

    @Test
    public void pickingBreakingNewsShowsTheServedNews() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Última hora" row of the drawer menu.
        tapMenuRow(activity, "Última hora");
        idleUntil(() -> texts(activity.findViewById(R.id.ult_hora_item_title)).contains(NEWS));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("BreakingNewsJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(FEED));
        assertTrue(shown.toString(), texts(activity.findViewById(R.id.ult_hora_item_title)).contains(NEWS));
    }
}
