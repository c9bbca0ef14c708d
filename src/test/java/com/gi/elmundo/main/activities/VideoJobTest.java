package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.rowShowing;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Video job: from the started app (start data), the user opens the "España" section, whose feed (video/) holds one video;
 * tapping the video opens the video screen (VideoActivity, with the intent the app built), which shows the video's title
 * and hands the player the video's media address.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobTest {

    private static final String VIDEO_TITLE = "Vídeo de la sección España";
    private static final String VIDEO_URL =
            "https://video-cdn.example/p/100/sp/10000/playManifest/entryId/0_vid001/format/applehttp/protocol/https/a.m3u8";

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "video");

    @Test
    public void tappingAVideoOpensTheVideoScreen() throws Exception {
        MainContainerActivity activity = startAppAndAcceptConsent();
        ListView menu = activity.findViewById(R.id.menu_listview);
        idleUntil(() -> rowShowing(menu, "España") != null);
        View section = rowShowing(menu, "España");
        int position = menu.getPositionForView(section);
        menu.performItemClick(section, position, menu.getItemIdAtPosition(position));
        idleUntil(() -> texts(activity.getWindow().getDecorView()).stream().anyMatch(text -> text.endsWith(VIDEO_TITLE)));

        // The user taps the video's row in the section list.
        TextView title = null;
        for (TextView view : JobTestSupport.textViews(activity.getWindow().getDecorView())) {
            if (view.getText().toString().endsWith(VIDEO_TITLE)) {
                title = view;
            }
        }
        assertTrue(texts(activity.getWindow().getDecorView()).toString(), title != null);
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // screens the start itself asked for (the notifications permission)
        }
        View row = title;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        System.out.println("VideoJobTest intent: " + intent + " " + (intent != null ? intent.getExtras() : null));
        assertTrue(String.valueOf(intent), intent != null);
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());

        // The video screen, opened with that intent, plays the video under its title from the video platform's CDN
        // (the edition's url_video_cms in video/'s master).
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        assertEquals(VIDEO_TITLE, String.valueOf(video.getVideoView().getContentDescription()));
        VideoView player = video.findViewById(R.id.ue_video_view);
        assertEquals(VIDEO_URL, shadowOf(player).getVideoURIString());
    }
}
