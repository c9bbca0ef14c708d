package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.Timer;

/**
 * Completion listener of the ad video view of a VideoCell: the ad ended, so the saved ad
 * position is cleared, the ad progress tracking stops and the ad player callback hears that the
 * current ad ended.
 */
public final class AdCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoCell videoAd;

    public AdCompletionListener(VideoCell videoCell) {
        this.videoAd = videoCell;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        VideoCell videoAd = this.videoAd;
        videoAd.savedAdPosition = 0;
        Log.i("VideoIMASDK:", "stopAdTracking");
        Timer timer = videoAd.progressTimer;
        if (timer != null) {
            timer.cancel();
        }
        videoAd.progressTimer = null;
        VideoAdPlayer.VideoAdPlayerCallback callback = videoAd.contentCompleteListener;
        if (callback != null) {
            callback.onEnded(videoAd.currentAdMedia);
        }
    }
}
