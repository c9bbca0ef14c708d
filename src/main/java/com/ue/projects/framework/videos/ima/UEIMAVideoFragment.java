package com.ue.projects.framework.videos.ima;

import android.widget.FrameLayout;

import com.google.ads.interactivemedia.v3.api.Ad;

/**
 * The framework's embedded video player with IMA ads: its callbacks. The player itself is a
 * {@link UEVideoView}, built by {@link UEIMAVideoEmbeddedViewHolder#loadVideo}.
 */
public final class UEIMAVideoFragment {

    private UEIMAVideoFragment() {
    }

    /**
     * What the host of the player hears: ad and content playback events (times in milliseconds),
     * the frame the player sits in, and fullscreen requests.
     */
    public interface UEVideoFragmentListener {

        void onAdsStart(Ad ad);

        void onAdsPause(Ad ad);

        void onAdsCompleted(boolean isErrorFinish, Ad ad);

        void onAdsSkipped(Ad ad);

        void onAdsVideoClick(Ad ad);

        void onAdsError(int codeError, int extra);

        /** A quarter of the content reached: "firstQuartile", "midpoint" or "thirdQuartile". */
        void onMilestone(String milestone, String seconds);

        void onSeek(long position);

        void onVideoInitialized(long duration);

        void onVideoPlay(long duration, long position);

        /** position is -1 when the player is released while playing (a stop). */
        void onVideoPause(long position);

        void onVideoCompleted(boolean isErrorFinish);

        void onVideoClick();

        void onVideoError(int codeError, int extra);

        FrameLayout getVideoFragment();

        void setFullscreen(boolean fullscreen);
    }
}
