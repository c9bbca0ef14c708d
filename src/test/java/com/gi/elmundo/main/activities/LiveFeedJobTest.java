package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.textViews;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Live-news bar job: from the started app (the start data of src/test/resources/start/), the home (ElectionsWidgetFragment)
 * loads the live feed (livefeed/'s livefeed.json) and shows its headline in the bar above the news; a tap on the
 * headline opens that entry's article (CMSSingleDetailActivity) with its URL.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveFeedJobTest {

    private static final String FEED = "GET /www.newspaper.example/json/livefeed.json";
    private static final String HEADLINE = "Titular de última hora en directo";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "livefeed");

    @Test
    public void theHomeLiveBarShowsTheHeadlineAndOpensIt() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains(HEADLINE));
        System.out.println("LiveFeedJobTest shows: " + texts(activity.getWindow().getDecorView()));
        assertTrue(server.getRequests().toString(), server.getRequests().contains(FEED));

        // The user taps the headline.
        for (TextView text : textViews(activity.getWindow().getDecorView())) {
            if (HEADLINE.contentEquals(text.getText())) {
                ((View) text.getParent()).performClick();
            }
        }
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertTrue(String.valueOf(open), open != null && CMSSingleDetailActivity.class.getName().equals(open.getComponent().getClassName()));
        assertTrue(String.valueOf(open.getExtras()), "https://e00-apps.cdn-host.example/noticias/ultima.json".equals(open.getStringExtra("arg_url_cms_item")));
    }
}
