package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.gi.elmundo.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Games statistics job: from the started app (the start data of src/test/resources/start/, its menu replaced by
 * gamesstats/'s, which adds a "juegos_estadisticas" item), the user picks "Mis estadísticas" in the drawer menu; the
 * app shows the statistics page the menu item names ("json") in its own web view (GamesStatsFragment), which opens it
 * in login mode: the page gets the app's bridge ("AndroidInterface") to ask for the user's session.
 */
@RunWith(RobolectricTestRunner.class)
public class GamesStatsJobTest {

    private static final String PAGE = "https://juegos.games-site.example/estadisticas/";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "gamesstats");

    @Test
    public void pickingGamesStatisticsLoadsTheStatisticsPageInTheApp() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Mis estadísticas" row of the drawer menu.
        tapMenuRow(activity, "Mis estadísticas");
        idleUntil(() -> activity.findViewById(R.id.embedded_web_view) != null
                && shadowOf((WebView) activity.findViewById(R.id.embedded_web_view)).getLastLoadedUrl() != null);

        WebView web = activity.findViewById(R.id.embedded_web_view);
        assertTrue(texts(activity.getWindow().getDecorView()).toString(), web != null && web.isShown());
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getJavascriptInterface("AndroidInterface") != null);
    }
}
