package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.shown;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapListRow;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Article walls job: the home (src/test/resources/walls/, over the start's and the article's files; its master turns
 * the signwall and the normalized text on) lists a registered-only article and a premium one. A logged-out reader
 * opens the registered-only one from its row: its text stops before the part for registered readers and the signwall
 * cell (log in, create account) stands under it. A non-subscriber (the billing stand-in answers unpaid) opening the
 * premium one sees the paywall cell under its text. Once logged in, the registered-only article shows its whole text
 * without a wall.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleWallsJobTest {

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "article", "walls");

    @Before
    public void goOnline() {
        JobTestSupport.goOnline();
    }

    /** The list of the pager's page that shows text (the pager also lays out the next page). */
    private static View page(View root, String text) {
        View view = shown(root, text);
        while (view != null && !(view instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** Taps the home row showing title, opens the article screen the tap asks for and gives its page showing text. */
    private static View openFromRow(MainContainerActivity home, String title, String text) throws Exception {
        Intent opened = tapListRow(home, title);
        CMSDetailActivity article = Robolectric.buildActivity(CMSDetailActivity.class, opened).setup().get();
        idleUntil(() -> shown(article.getWindow().getDecorView(), text) != null);
        RecyclerView body = (RecyclerView) page(article.getWindow().getDecorView(), text);
        if (body != null && body.getAdapter() != null) {
            body.scrollToPosition(body.getAdapter().getItemCount() - 1);
        }
        shadowOf(Looper.getMainLooper()).idle();
        View page = page(article.getWindow().getDecorView(), text);
        assertNotNull(texts(article.getWindow().getDecorView()).toString(), page);
        return page;
    }

    private static boolean showing(View root, int id) {
        View view = root.findViewById(id);
        while (view != null && view.getVisibility() == View.VISIBLE && view != root) {
            view = (View) view.getParent();
        }
        return view == root;
    }

    @Test
    public void wallsFollowTheArticleAndTheReader() throws Exception {
        MainContainerActivity home = startAppAndAcceptConsent();

        View registered = openFromRow(home, "Noticia para registrados", "Texto para todos.");
        System.out.println("ArticleWallsJobTest logged out: " + texts(registered));
        assertNotNull(texts(registered).toString(), shown(registered, "Texto para todos."));
        assertFalse(texts(registered).toString(), texts(registered).contains("Texto para registrados."));
        assertTrue("no signwall: " + texts(registered), showing(registered, R.id.signwall_login));

        View premium = openFromRow(home, "Noticia premium", "Comienzo de la noticia premium.");
        System.out.println("ArticleWallsJobTest premium: " + texts(premium));
        assertTrue("no paywall: " + texts(premium), showing(premium, R.id.purchase__lb__not_found));
        assertFalse(showing(premium, R.id.signwall_login));

        // The reader logs in (the registration stores its token).
        RuntimeEnvironment.getApplication().getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE)
                .edit().putString("pref_registro_token", "token").commit();
        View loggedIn = openFromRow(home, "Noticia para registrados", "Texto para registrados.");
        System.out.println("ArticleWallsJobTest logged in: " + texts(loggedIn));
        assertNotNull(texts(loggedIn).toString(), shown(loggedIn, "Texto para registrados."));
        assertFalse(showing(loggedIn, R.id.signwall_login));
    }
}
