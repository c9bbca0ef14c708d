package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.Timer;

/**
 * Error listener of the ad video view of a VideoCell: it stops the ad progress tracking and
 * tells the ad player callback that the current ad failed. It always reports the error as
 * handled, so the view's completion listener is not called for it.
 */
public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoCell videoAd;

    public VideoErrorListener(VideoCell videoCell) {
        this.videoAd = videoCell;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        VideoCell videoAd = this.videoAd;
        Log.i("VideoIMASDK:", "stopAdTracking");
        Timer timer = videoAd.progressTimer;
        if (timer != null) {
            timer.cancel();
        }
        videoAd.progressTimer = null;
        VideoAdPlayer.VideoAdPlayerCallback callback = videoAd.contentCompleteListener;
        if (callback != null) {
            callback.onError(videoAd.currentAdMedia);
        }
        return true;
    }
}
