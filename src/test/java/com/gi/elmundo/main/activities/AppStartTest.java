package com.gi.elmundo.main.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.config.ServerSettings;

import contentserver.ContentServer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Start job: the app starts from its launcher screen (MainContainerActivity) with the content.server setting pointing
 * at the stand-in content server, which serves the master configuration, the menu, the version control and the home
 * feed from src/test/resources/start/<host>/<path>; the consent screen is accepted as a user would, and the home
 * shows the served menu and the served news.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = new ContentServer(new File(AppStartTest.class.getResource("/start").toURI()));
        System.setProperty(ServerSettings.PROPERTY_CONTENT_SERVER, server.getUrl());
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    @After
    public void stopServer() {
        System.out.println("AppStartTest requests: " + server.getRequests());
        System.clearProperty(ServerSettings.PROPERTY_CONTENT_SERVER);
        server.stop();
    }

    /** Runs the main looper until done answers true (downloads run on background threads), for at most 10 seconds. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        texts(view, out);
        return out;
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void appStartsAndShowsItsHome() throws Exception {
        MainContainerActivity activity = Robolectric.buildActivity(MainContainerActivity.class).setup().get();
        // The consent screen shows first; the menu and the home load once it is answered.
        idleUntil(() -> activity.findViewById(R.id.didomi__btn__accept) != null);
        View accept = activity.findViewById(R.id.didomi__btn__accept);
        if (accept != null) {
            accept.performClick();
        }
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
}
