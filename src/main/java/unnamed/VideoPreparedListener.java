/*
 * Starts ad playback when the media player is prepared, but only if the video cell still has a
 * view. It records the duration, seeks to a positive saved position such as 4000 ms, and starts
 * the player. If no progress timer exists yet, it schedules VideoProgressTimerTask every 250 ms
 * after a 250 ms delay. With no view, nothing happens.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

import java.util.Timer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoCell videoAd;

    public VideoPreparedListener(VideoCell videoCell) {
        this.videoAd = videoCell;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoCell videoAd = this.videoAd;
        if (videoAd.adsVideoView != null) {
            videoAd.duration = mediaPlayer.getDuration();
            if (this.videoAd.savedAdPosition > 0) {
                mediaPlayer.seekTo(this.videoAd.savedAdPosition);
            }
            mediaPlayer.start();
            Log.i("VideoIMASDK:", "startAdTracking");
            if (this.videoAd.progressTimer == null) {
                this.videoAd.progressTimer = new Timer();
                VideoProgressTimerTask videoProgressTimerTask = new VideoProgressTimerTask(this.videoAd);
                if (this.videoAd.progressTimer != null) {
                    this.videoAd.progressTimer.schedule(videoProgressTimerTask, 250, 250);
                }
            }
        }
    }
}
