package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.rowShowing;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.gi.elmundo.main.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * App link job: from the started app (the start data of src/test/resources/start/, its menu replaced by applink/'s,
 * which adds a "link_app" item naming another app, "scheme_android"), the user picks "App de deportes" in the drawer
 * menu; that app is not installed, so the app opens its page in the app store, and the home stays on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLinkJobTest {

    private static final String STORE_PAGE = "market://details?id=org.sports.example";
    private static final String HOME_NEWS = "Primera noticia de la portada";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "applink");

    @Test
    public void pickingAnAppLinkOpensTheAppsStorePage() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();
        ListView menu = activity.findViewById(R.id.menu_listview);
        idleUntil(() -> rowShowing(menu, "App de deportes") != null
                && texts(activity.getWindow().getDecorView()).stream().anyMatch(text -> text.endsWith(HOME_NEWS)));
        View row = rowShowing(menu, "App de deportes");
        assertTrue("menu: " + texts(menu), row != null);

        // The user taps the "App de deportes" row of the drawer menu.
        int position = menu.getPositionForView(row);
        menu.performItemClick(row, position, menu.getItemIdAtPosition(position));
        // The tap is handled at once (no download): the main looper runs what it posted.
        idleUntil(() -> true);

        Intent store = null;
        for (Intent started = shadowOf(activity).getNextStartedActivity(); started != null;
                started = shadowOf(activity).getNextStartedActivity()) {
            if (Intent.ACTION_VIEW.equals(started.getAction())) {
                store = started;
            }
        }
        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("AppLinkJobTest shows: " + shown);
        assertTrue(String.valueOf(store), store != null && STORE_PAGE.equals(String.valueOf(store.getData())));
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.endsWith(HOME_NEWS)));
    }
}
