package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapListRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dailymotion.player.android.sdk.webview.bridge.NativeBridge;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.config.ServerSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Article video job: the app starts on the start data with an edition that reads articles as blocks (dailymotion/'s
 * master, use_atomos), the user taps the home row of the article (article/), whose body (dailymotion/) holds a video of
 * the hosted player; the video cell shows its thumbnail, read from the content server; a tap on it opens the player
 * screen (DailymotionFullscreenActivity) with the article's section, which loads the player page from the
 * dailymotion.player.url setting and, once the web player reports it is ready, the video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ArticleVideoJobTest.ShadowPlayerWebView.class)
public class ArticleVideoJobTest {

    private static final String VIDEO_ID = "x8vid01";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "article", "dailymotion");

    @Before
    public void goOnline() {
        JobTestSupport.goOnline();
        System.setProperty("dailymotion.player.url", ServerSettings.getContentServer() + "/player.example/");
    }

    @After
    public void clearPlayer() {
        System.clearProperty("dailymotion.player.url");
    }

    /** Keeps each web view that loads a page: the player's web view joins the player screen only once it is ready. */
    @Implements(WebView.class)
    public static class ShadowPlayerWebView extends ShadowWebView {

        static final List<WebView> loading = new ArrayList<>();

        @RealObject
        private WebView real;

        @Implementation
        @Override
        protected void loadUrl(String url) {
            super.loadUrl(url);
            loading.add(real);
        }

        /** The last web view whose first page load was under address, or null. */
        static WebView loaded(String address) {
            WebView found = null;
            for (WebView web : loading) {
                if (String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith(address)) {
                    found = web;
                }
            }
            return found;
        }
    }

    /**
     * As JobTestSupport.idleUntil, moving the device's clock on as well: the image library and the player hand their
     * results over after short delays of that clock.
     */
    private static void idleWithClockUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /** The shown video thumbnail that answers a tap (the cell sets its tap once the thumbnail has loaded), or null. */
    private static View tappableThumbnail(View view) {
        if (view.getId() == R.id.ue_cms_item_detail_dailymotion && view.getVisibility() == View.VISIBLE && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tappableThumbnail(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void tappingTheArticlesVideoPlaysItInThePlayerScreen() throws Exception {
        MainContainerActivity home = startAppAndAcceptConsent();
        Intent opened = tapListRow(home, "Primera noticia de la portada");
        CMSDetailActivity article = Robolectric.buildActivity(CMSDetailActivity.class, opened).setup().get();

        // The video cell shows once its thumbnail, read from the content server, has loaded; then it can be tapped.
        idleWithClockUntil(() -> tappableThumbnail(article.getWindow().getDecorView()) != null);
        assertTrue(server.getRequests().toString(), server.getRequests().contains("GET /video-platform.example/thumbnail/video/" + VIDEO_ID));
        View thumbnail = tappableThumbnail(article.getWindow().getDecorView());
        assertNotNull("no video cell to tap", thumbnail);
        while (shadowOf(article).getNextStartedActivity() != null) {
            // screens the article itself asked for (the notifications permission)
        }
        thumbnail.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent play = shadowOf(article).getNextStartedActivity();
        assertNotNull("the tap opened no screen", play);
        assertEquals(DailymotionFullscreenActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(VIDEO_ID, play.getStringExtra("videoID"));
        assertEquals("espana", play.getStringExtra("section_id"));

        // The player screen loads the web player page, and once the page reports its API ready, the video.
        ShadowPlayerWebView.loading.clear();
        Robolectric.buildActivity(DailymotionFullscreenActivity.class, play).setup();
        String pages = ServerSettings.getContentServer() + "/player.example/";
        idleWithClockUntil(() -> ShadowPlayerWebView.loaded(pages) != null);
        WebView web = ShadowPlayerWebView.loaded(pages);
        assertNotNull("no player page loaded", web);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith(".html"));

        ((NativeBridge) shadowOf(web).getJavascriptInterface("dmpNativeBridge")).triggerEvent("{\"event\":\"apiready\"}");
        idleWithClockUntil(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains(VIDEO_ID));
        String command = shadowOf(web).getLastLoadedUrl();
        assertTrue(command, command.startsWith("javascript:") && command.contains(VIDEO_ID));
    }
}
