package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;

/**
 * The video view's handle on its ExoPlayer (VideoController.player / exoController): times in
 * milliseconds, the play flag, and a ready mark set once the first frame can play (before the ad
 * request of VideoPlayerListener.requestAds2).
 */
public final class PlayerHandle {
    public final ExoPlayer exoPlayer;
    public boolean ready;

    public PlayerHandle(ExoPlayer exoPlayer) {
        this.exoPlayer = exoPlayer;
    }

    public ExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }

    /** Starts (true) or pauses (false) playback once the player is ready. */
    public void setPlaying(boolean playing) {
        exoPlayer.setPlayWhenReady(playing);
    }

    public boolean isPlaying() {
        return exoPlayer.isPlaying();
    }

    /** Duration in ms, 0 while unknown (C.TIME_UNSET). */
    public long getDuration() {
        long duration = exoPlayer.getDuration();
        return duration == C.TIME_UNSET ? 0L : duration;
    }

    public long getCurrentPosition() {
        return exoPlayer.getCurrentPosition();
    }

    /** The playback position in milliseconds. */
    public long getTimeMillis() {
        return exoPlayer.getCurrentPosition();
    }
}
