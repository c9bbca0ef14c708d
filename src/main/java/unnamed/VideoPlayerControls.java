package unnamed;

import android.widget.FrameLayout;

import com.google.ads.interactivemedia.v3.api.Ad;

/**
 * Operations a player's control layer exposes for playback state, progress, sizing, titles and
 * mute.
 */
public interface VideoPlayerControls {
    void setListener(Ad adEventData);
    void setFullscreen(boolean isFullscreen);
    void onPlaybackStart();
    void onPlaybackEnd();
    void showControls();
    void hideControls();
    void seekTo(long position);
    void updateProgress(int progressPercentage, int secondaryProgressPercentage);
    void setPosition(long position);
    void setVideoSize(int w, int h);
    void setDuration(long duration);
    void setTitle(String title, String summary);
    void updateBuffer(long bufferedPosition, long duration);
    void resetPlayback();
    void setMuted(boolean muted);
    /**
     * The layout provided for overlay views.
     */
    FrameLayout getOverlayLayout();
}
