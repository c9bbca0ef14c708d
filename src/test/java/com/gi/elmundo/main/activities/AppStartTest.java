package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertTrue;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.fragments.didomi.CMPRejectedDialogFragment;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Start job: the app starts from its launcher screen (MainContainerActivity) with the content.server setting pointing
 * at the stand-in content server, which serves the master configuration, the menu, the version control and the home
 * feed from src/test/resources/start/<host>/<path>; the consent screen is accepted as a user would, and the home
 * shows the served menu and the served news.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Rule
    public final JobTestSupport server = new JobTestSupport("start");

    @Test
    public void appStartsAndShowsItsHome() throws Exception {
        // The consent screen shows first; the menu and the home load once it is answered.
        MainContainerActivity activity = startAppAndAcceptConsent();
        // The drawer is closed (hidden), so the menu rows are read from the menu list itself.
        idleUntil(() -> texts(activity.findViewById(R.id.menu_listview)).contains("Portada")
                && texts(activity.getWindow().getDecorView()).stream().anyMatch(text -> text.endsWith("Primera noticia de la portada")));

        List<String> shown = texts(activity.getWindow().getDecorView());
        List<String> menu = texts(activity.findViewById(R.id.menu_listview));
        System.out.println("AppStartTest shows: " + shown + ", menu: " + menu);
        assertTrue(server.getRequests().toString(), server.getRequests().contains("GET /e00-apps.cdn-host.example/home/portada.json"));
        assertTrue(menu.toString(), menu.contains("Portada") && menu.contains("España"));
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.endsWith("Primera noticia de la portada")));
    }

    @Test
    public void theRejectedConsentSheetStaysWhenTheScreenIsRecreated() throws Exception {
        ActivityController<MainContainerActivity> app = Robolectric.buildActivity(MainContainerActivity.class).setup();
        // The sheet that rejecting the consent opens (as the consent screen shows it), then the device rotates.
        new CMPRejectedDialogFragment("consent").show(app.get().getSupportFragmentManager(), "tag");
        idleUntil(() -> app.get().getSupportFragmentManager().findFragmentByTag("tag") != null);
        app.recreate();
        idleUntil(() -> true);
        assertTrue(app.get().getSupportFragmentManager().findFragmentByTag("tag") instanceof CMPRejectedDialogFragment);
    }
}
