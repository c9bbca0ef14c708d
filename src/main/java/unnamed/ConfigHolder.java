package unnamed;

import com.google.android.exoplayer2.ui.TimeBar;

/**
 * Holds one PlaybackControlView, fixed at construction.
 */
public final class ConfigHolder implements TimeBar.OnScrubListener {
    public final PlaybackControlView config;

    public ConfigHolder(PlaybackControlView config) {
        this.config = config;
    }

    /**
     * While the user drags the seek bar, the controls stay up and updateProgress leaves the
     * position label to onScrubMove.
     */
    @Override
    public void onScrubStart(TimeBar timeBar, long position) {
        config.removeCallbacks(config.hideAction);
        config.scrubbing = true;
    }

    @Override
    public void onScrubMove(TimeBar timeBar, long position) {
        if (config.positionView != null) {
            config.positionView.setText(PlaybackControlView.formatTime((int) position));
        }
    }

    /**
     * A finished drag seeks to where it stopped; a cancelled one leaves playback where it was.
     * Either way the hide timer starts again.
     */
    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        config.scrubbing = false;
        if (!canceled && config.player != null) {
            config.seekToPosition(position);
        }
        config.scheduleHide();
    }
}
