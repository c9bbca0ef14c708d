/*
 * The tests plug a fake connection into the UECoreManager singleton and drive loadArticles through
 * it. This lets the request URL, the caller's callback and the articles the manager keeps all be
 * checked without a network. The fake answers synchronously, so the callback and getArticles are
 * settled by the time loadArticles returns.
 */
package com.ue.projects.framework.uecoreeditorial.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionDataInterface;
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Breaking-news job: the front page's "última hora" block asks the manager to load the feed
 * through the app's connection (UECoreManager's connection interface) and shows at most the
 * block's number of items, in feed order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class UEUltimaHoraManagerTest {

    /**
     * The fake records each requested URL and answers at once: onSuccess with answer when it is
     * set, otherwise onError with "timeout".
     */
    private static final class AppConnection implements ConnectionDataInterface {
        final List<String> urls = new ArrayList<>();
        String answer;

        @Override
        public void getStringRequest(String url, boolean utf8Encoding, ConnectionsInterface listener) {
            urls.add(url);
            if (answer != null) {
                listener.onSuccess(answer);
            } else {
                listener.onError("timeout");
            }
        }

        @Override
        public void onUrlClicked(View view, String url, String sectionId) {
        }
    }

    /**
     * The connection must be registered before loading, because the manager fetches through
     * UECoreManager. outcome[0] receives the response and outcome[1] the error.
     */
    private static String[] load(UEUltimaHoraManager manager, AppConnection connection, int numElements) {
        UECoreManager.Companion.getInstance().addConnectionDataInterface(connection);
        final String[] outcome = new String[2];
        manager.loadArticles(RuntimeEnvironment.getApplication(), "http://localhost/ultimahora.json", numElements,
                new ConnectionsInterface() {
                    @Override public void onSuccess(String response) { outcome[0] = response; }
                    @Override public void onError(String error) { outcome[1] = error; }
                });
        return outcome;
    }

    @Test
    public void breakingNewsAreLoadedUpToTheBlockSize() {
        AppConnection connection = new AppConnection();
        // There are four entries: a full one, the plain string "roto", and two more items.
        connection.answer = "{\"ultima_hora\":[{\"titulo\":\"Uno\",\"url\":\"http://localhost/1.html\",\"section\":\"espana\","
                + "\"publishedAt\":\"2026-12-14T10:00:00\"},\"roto\",{\"titulo\":\"Tres\",\"url\":\"http://localhost/3.html\"},"
                + "{\"titulo\":\"Cuatro\",\"url\":\"http://localhost/4.html\"}]}";
        UEUltimaHoraManager manager = new UEUltimaHoraManager();

        // The block size of 3 limits reading to the first three entries.
        String[] outcome = load(manager, connection, 3);

        assertEquals("http://localhost/ultimahora.json", connection.urls.get(0));
        // The caller receives the raw response text unchanged.
        assertEquals(connection.answer, outcome[0]);
        List<CMSItem> articles = manager.getArticles();
        // Of the first three entries, "roto" is not an object, so two articles remain and Cuatro
        // falls past the limit.
        assertEquals(2, articles.size());
        assertEquals("Uno", articles.get(0).getTitulo());
        // The feed's section field is stored as the section id.
        assertEquals("espana", articles.get(0).getSectionId());
        // The feed gives no type, and noticia is expected.
        assertEquals("noticia", articles.get(0).getType());
        assertEquals("Tres", articles.get(1).getTitulo());
    }

    @Test
    public void shortFeedIsReadWholeAndFailuresLeaveTheArticlesUnset() {
        AppConnection connection = new AppConnection();
        connection.answer = "{\"ultima_hora\":[{\"titulo\":\"Uno\"},{\"titulo\":\"Dos\"}]}";
        UEUltimaHoraManager manager = new UEUltimaHoraManager();
        // A block size of 5 is larger than the two entries, so both are read.
        load(manager, connection, 5);
        assertEquals(2, manager.getArticles().size());

        UEUltimaHoraManager failed = new UEUltimaHoraManager();
        connection.answer = null;
        // With answer null the fake reports "timeout", which reaches the caller's onError.
        assertEquals("timeout", load(failed, connection, 5)[1]);
        // A fresh manager whose load failed keeps its articles null.
        assertNull(failed.getArticles());
    }
}
