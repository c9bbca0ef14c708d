/*
 * TimerTask that reports the current ad playback position and duration to a VideoCell's callback
 * on each run.
 */
package unnamed;

import android.widget.VideoView;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.TimerTask;

public final class VideoProgressTimerTask extends TimerTask {
    public final VideoCell owner;

    public VideoProgressTimerTask(VideoCell videoCell) {
        this.owner = videoCell;
    }

    @Override
    public final void run() {
        VideoCell videoCell = this.owner;
        VideoProgressUpdate progress;
        try {
            VideoView videoView = videoCell.adsVideoView;
            // With no video view the position is 0; an IllegalStateException while reading it
            // falls back to position 0, and if building that fallback update also throws, this run
            // reports nothing.
            long currentPosition = videoView != null ? videoView.getCurrentPosition() : 0L;
            progress = new VideoProgressUpdate(currentPosition, videoCell.duration);
        } catch (IllegalStateException positionException) {
            try {
                progress = new VideoProgressUpdate(0L, videoCell.duration);
            } catch (IllegalStateException fallbackException) {
                fallbackException.printStackTrace();
                return;
            }
        }
        try {
            com.google.ads.interactivemedia.v3.api.player.AdMediaInfo adMedia = videoCell.currentAdMedia;
            // Progress goes out only when both the current ad media and the callback are set; an
            // IllegalStateException inside the callback is printed rather than thrown, so it does
            // not end the timer.
            if (adMedia != null) {
                com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback listener = videoCell.contentCompleteListener;
                if (listener != null) {
                    listener.onAdProgress(adMedia, progress);
                }
            }
        } catch (IllegalStateException exception) {
            exception.printStackTrace();
        }
    }
}
