package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.textViews;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Article job: the app starts as in AppStartTest (data of src/test/resources/start/, its home feed replaced by the one in
 * src/test/resources/article/, whose news link is on the newspaper's own site, www.portal.example, which the app opens
 * natively), the user taps the first news row of the home list, the app opens its article screen (the detail pager
 * CMSDetailActivity, with the intent the tap builds), which reads the article from www.portal.example/espana/n1.json
 * and shows its title and text.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobTest {

    // One served tree: the start's files plus the article.
    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "article");

    @Before
    public void goOnline() {
        // The device is online (Wi-Fi with internet), as the article screen asks before reading the article.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    }

    private static TextView shown(View root, String end) {
        return textViews(root).stream().filter(view -> view.getText().toString().endsWith(end)).findFirst().orElse(null);
    }

    @Test
    public void tappingANewsRowShowsTheArticle() throws Exception {
        MainContainerActivity home = startAppAndAcceptConsent();
        idleUntil(() -> shown(home.getWindow().getDecorView(), "Primera noticia de la portada") != null);
        TextView rowTitle = shown(home.getWindow().getDecorView(), "Primera noticia de la portada");
        assertNotNull(texts(home.getWindow().getDecorView()).toString(), rowTitle);

        // The user taps the row (the list's item view holding the title).
        View row = rowTitle;
        while (row.getParent() != null && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue("the title is not inside a list row", row.getParent() instanceof RecyclerView);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(home).getNextStartedActivity();
        assertNotNull("the tap opened no screen", opened);
        assertEquals(opened.toString(), CMSDetailActivity.class.getName(), opened.getComponent() == null ? null : opened.getComponent().getClassName());

        CMSDetailActivity article = Robolectric.buildActivity(CMSDetailActivity.class, opened).setup().get();
        idleUntil(() -> shown(article.getWindow().getDecorView(), "Primera noticia de la portada, al completo") != null);
        List<String> top = texts(article.getWindow().getDecorView());
        // The user scrolls the article down to its text.
        RecyclerView body = article.findViewById(R.id.ue_cms_item_detail_container);
        if (body.getAdapter() != null) {
            body.scrollToPosition(body.getAdapter().getItemCount() - 1);
        }
        idleUntil(() -> shown(article.getWindow().getDecorView(), "El texto de la primera noticia.") != null);
        List<String> below = texts(article.getWindow().getDecorView());
        System.out.println("ArticleJobTest shows: " + top + ", then: " + below);

        assertTrue(server.getRequests().toString(), server.getRequests().contains("GET /www.portal.example/espana/n1.json"));
        assertTrue(top.toString(), top.contains("Primera noticia de la portada, al completo"));
        assertTrue(below.toString(), below.contains("El texto de la primera noticia."));
    }
}
