package unnamed;

import android.widget.FrameLayout;

import com.google.ads.interactivemedia.v3.api.Ad;

/**
 * Callbacks a video cell sends to its host: playback and ad events, progress, milestones, errors
 * and completion, plus the host's overlay layout.
 */
public interface VideoPlayerControls {
    void setListener(Ad adEventData);
    void setFullscreen(boolean isFullscreen);
    void onPlaybackStart();
    void onPlaybackEnd();
    void onVideoClick();
    void hideControls();
    void seekTo(long position);
    void updateProgress(int progressPercentage, int secondaryProgressPercentage);
    void onVideoInitialized(long position);
    void onVideoError(int codeError, int extra);
    void onVideoDuration(long duration);
    void setTitle(String title, String summary);
    void updateBuffer(long bufferedPosition, long duration);
    void onAdsSkipped();
    void onAdsVideoClick();
    void onVideoFinished(boolean isErrorFinish);
    /**
     * The layout provided for overlay views.
     */
    FrameLayout getOverlayLayout();
}
