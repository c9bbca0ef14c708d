package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.openFirstArticle;
import static com.gi.elmundo.main.activities.JobTestSupport.shown;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.config.ServerSettings;
import com.cyratra.android.plus.shared.SdkPlusContextProvider;
import com.cyratra.lightnetwork.utils.TBLServerSetting;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Recommendations job: the master of src/test/resources/recommendations/ turns the recommendation widget on
 * (config.taboola: usa_taboola, publisher "pub", placement "Below Article", two items); the user opens the article as in
 * ArticleJobTest and scrolls to its end, where the widget cell fetches the placement from the recommendation SDK's
 * server (its setting points at the content server, which serves tbl/1.2/json/pub/recommendations.multiple-get) and
 * shows the served titles; a tap on the organic item, an article of the portal, opens it in CMSSingleDetailActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendationsJobTest {

    // One served tree: the start's files, the article, then the master with the widget and the SDK's answer.
    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "article", "recommendations");

    @Before
    public void goOnline() {
        // The device is online (Wi-Fi with internet), as the article screen asks before reading the article.
        JobTestSupport.goOnline();
    }

    @After
    public void clearSdkServer() {
        System.clearProperty(TBLServerSetting.SERVER_PROPERTY);
    }

    @Test
    public void theArticleShowsTheRecommendationsAndOpensAnOrganicOne() throws Exception {
        // The SDK's requests go to the content server's "tbl" folder; its provider records the application at start, as
        // the platform creates it from the manifest.
        System.setProperty(TBLServerSetting.SERVER_PROPERTY, System.getProperty(ServerSettings.PROPERTY_CONTENT_SERVER) + "/tbl");
        Robolectric.setupContentProvider(SdkPlusContextProvider.class);
        MainContainerActivity home = startAppAndAcceptConsent();
        CMSDetailActivity article = openFirstArticle(home);
        View articleRoot = article.getWindow().getDecorView();

        // The user scrolls the article down to its end, where the widget shows the recommendations.
        RecyclerView body = article.findViewById(R.id.ue_cms_item_detail_container);
        body.scrollToPosition(body.getAdapter().getItemCount() - 1);
        idleUntil(() -> shown(articleRoot, "Contenido patrocinado") != null);
        List<String> shown = texts(articleRoot);
        System.out.println("RecommendationsJobTest shows: " + shown);
        assertTrue(server.getRequests().toString(), server.getRequests().stream().anyMatch(request -> request.startsWith(
                "GET /tbl/1.2/json/pub/recommendations.multiple-get?")));
        assertTrue(shown.toString(), shown.contains("Noticia recomendada del portal") && shown.contains("Contenido patrocinado"));

        // The user looks at the widget for a while (the SDK's visibility checks run and it counts a click only on an item
        // seen for a while) and taps the organic recommendation's title.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(500);
        while (shadowOf(article).getNextStartedActivity() != null) {
            // screens the article opened before (the permission request) are left aside
        }
        shown(articleRoot, "Noticia recomendada del portal").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent recommended = shadowOf(article).getNextStartedActivity();
        assertNotNull("the tap opened no screen", recommended);
        assertEquals(recommended.toString(), CMSSingleDetailActivity.class.getName(),
                recommended.getComponent() == null ? null : recommended.getComponent().getClassName());
        assertEquals("https://www.portal.example/espana/n2.html", recommended.getStringExtra("arg_url_cms_item"));
    }
}
