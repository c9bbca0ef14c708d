/*
 * Builds a MediaSourceListener carrying a log session id, taken from an Android media metrics
 * playback session when that system service exists and empty otherwise.
 */
package unnamed;

import android.util.Log;
import android.content.Context;
import android.media.metrics.MediaMetricsManager;

public abstract class PlaybackSessionFactory {
    public static MediaSourceListener createSession(Context context, ExoPlayerController exoPlayerController, boolean registerAnalytics) {
        PlaybackMetricsSession playbackMetricsSession;
        MediaMetricsManager mediaMetricsManager = (MediaMetricsManager) context.getSystemService("media_metrics");
        // getSystemService gives null where the media metrics service is unavailable; the empty-id
        // path below is then taken and registerAnalytics is ignored.
        if (mediaMetricsManager == null) {
            playbackMetricsSession = null;
        } else {
            playbackMetricsSession = new PlaybackMetricsSession(context, mediaMetricsManager.createPlaybackSession());
        }
        if (playbackMetricsSession == null) {
            Log.d("ExoPlayerImpl", "MediaMetricsService unavailable.");
            return new MediaSourceListener(MultiHelper2.emptyLogSessionId());
        }
        if (registerAnalytics) {
            PlayerComponents playerComponents = exoPlayerController.components;
            playerComponents.getClass();
            // Only with registerAnalytics set is the metrics session registered with the player's
            // analytics component.
            playerComponents.analytics.register(playbackMetricsSession);
        }
        return new MediaSourceListener(playbackMetricsSession.playbackSession.getSessionId());
    }
}
