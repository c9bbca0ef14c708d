package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.gi.elmundo.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Embedded web job: from the started app (the start data of src/test/resources/start/, its menu replaced by
 * embeddedweb/'s, which adds an "embeddedWebview" item), the user picks "El tiempo" in the drawer menu; the app shows
 * the web page the menu item names ("json") inside its own web view (EmbeddedWebViewFragment), not in a browser.
 */
@RunWith(RobolectricTestRunner.class)
public class EmbeddedWebJobTest {

    private static final String PAGE = "https://tiempo.weather-site.example/espana.html";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "embeddedweb");

    @Test
    public void pickingAnEmbeddedWebItemLoadsItsPageInTheApp() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "El tiempo" row of the drawer menu.
        tapMenuRow(activity, "El tiempo");
        idleUntil(() -> activity.findViewById(R.id.embedded_web_view) != null
                && shadowOf((WebView) activity.findViewById(R.id.embedded_web_view)).getLastLoadedUrl() != null);

        WebView web = activity.findViewById(R.id.embedded_web_view);
        assertTrue(texts(activity.getWindow().getDecorView()).toString(), web != null && web.isShown());
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        // No browser was opened for it.
        for (Intent started = shadowOf(activity).getNextStartedActivity(); started != null;
                started = shadowOf(activity).getNextStartedActivity()) {
            assertTrue(started.toString(), !Intent.ACTION_VIEW.equals(started.getAction()));
        }
    }
}
