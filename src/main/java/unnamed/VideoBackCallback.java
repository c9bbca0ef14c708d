/*
 * Back-press handler, enabled from the start, that logs a page_back event and a video END event at
 * the current playback position in seconds, then finishes the activity. Before finishing, it stops
 * view tracking when a view is tracked, or otherwise stops ad tracking when an ad is playing.
 */
package unnamed;

import com.gi.elmundo.main.activities.VideoActivity;
import com.marfeel.compass.core.model.multimedia.Event;

public final class VideoBackCallback extends OnBackPressedCallback {

    public final VideoActivity activity;

    public VideoBackCallback(VideoActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        VideoActivity videoActivity = activity;

        AnalyticsTracker.trackEvent(videoActivity.getApplicationContext(), "page_back");
        String videoId = videoActivity.videoId;
        Event marfeelEvent = Event.END;
        // The position is in milliseconds and is divided by 1000 with truncation. Example: 65,432
        // becomes 65.
        long currentPlaybackPosition = (int) videoActivity.getCurrentPlaybackPosition();
        AppUtils5.trackVideoEvent(videoId, marfeelEvent, (int) (currentPlaybackPosition / 1000L));
        // View tracking takes precedence, and the ad branch runs only when no view is tracked.
        // Each branch resets its flag and sets pauseTracked so that the stop is reported once.
        if (activity.viewTracked) {
            AnalyticsDispatcher.INSTANCE.stopAndRemoveMedia(videoActivity, videoActivity.videoId, videoActivity.section, videoActivity.duration, videoActivity.getCurrentPlaybackPosition());
            activity.viewTracked = false;
            activity.pauseTracked = true;
            activity.finish();
            return;
        }
        if (activity.adPlaying) {
            AnalyticsDispatcher.INSTANCE.stopAdvert(videoActivity, videoActivity.videoId, videoActivity.adDuration, videoActivity.updatePlayedTime());
            activity.adPlaying = false;
            activity.pauseTracked = true;
        }
        activity.finish();
    }
}
