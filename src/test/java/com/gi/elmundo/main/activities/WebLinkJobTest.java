package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Web link job: from the started app (the start data of src/test/resources/start/, its menu replaced by weblink/'s,
 * which adds a "web" item), the user picks "Hemeroteca" in the drawer menu; the app opens the page the menu item names
 * ("url_web") in the device's web browser.
 */
@RunWith(RobolectricTestRunner.class)
public class WebLinkJobTest {

    private static final ComponentName BROWSER = new ComponentName("org.browser.example", "org.browser.example.BrowserActivity");
    private static final String PAGE = "https://www.newspaper.example/hemeroteca/";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "weblink");

    @Test
    public void pickingAWebItemOpensItsPageInTheBrowser() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();
        installBrowser(activity);

        // The user taps the "Hemeroteca" row of the drawer menu.
        tapMenuRow(activity, "Hemeroteca");
        // The tap is handled at once (no download): the main looper runs what it posted.
        idleUntil(() -> true);

        Intent browser = null;
        for (Intent started = shadowOf(activity).getNextStartedActivity(); started != null;
                started = shadowOf(activity).getNextStartedActivity()) {
            if (Intent.ACTION_VIEW.equals(started.getAction())) {
                browser = started;
            }
        }
        assertTrue(String.valueOf(browser), browser != null && PAGE.equals(String.valueOf(browser.getData()))
                && BROWSER.equals(browser.getComponent()));
    }

    /** The device has a web browser (Robolectric's has none): it opens https links and has a launcher entry. */
    private static void installBrowser(MainContainerActivity activity) throws Exception {
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(BROWSER);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addCategory(Intent.CATEGORY_BROWSABLE);
        links.addDataScheme("https");
        packages.addIntentFilterForActivity(BROWSER, links);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(BROWSER, launcher);
    }
}
