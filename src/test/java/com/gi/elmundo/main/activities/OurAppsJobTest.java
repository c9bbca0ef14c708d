package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Our apps job: from the started app (the start data of src/test/resources/start/, its menu replaced by ourapps/'s,
 * which adds a "conoce-apps" item), the user picks "Nuestras apps" in the drawer menu; the apps page (UEAppsFragment)
 * loads the list the menu item names ("url_web") and shows the publisher's apps, the first one with its description.
 */
@RunWith(RobolectricTestRunner.class)
public class OurAppsJobTest {

    private static final String APPS = "GET /static.example/apps/nuestras-apps.json";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "ourapps");

    @Test
    public void pickingOurAppsListsThePublishersApps() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();

        // The user taps the "Nuestras apps" row of the drawer menu.
        tapMenuRow(activity, "Nuestras apps");
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("App de economía"));

        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("OurAppsJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().contains(APPS));
        assertTrue(shown.toString(), shown.contains("App de deportes") && shown.contains("Toda la actualidad deportiva.")
                && shown.contains("App de economía"));
    }
}
