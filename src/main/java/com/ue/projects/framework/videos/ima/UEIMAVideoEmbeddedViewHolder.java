package com.ue.projects.framework.videos.ima;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;

/**
 * Base of the list and article cells that play a video inline: builds the player
 * ({@link UEVideoView}) for a url and keeps it; the fullscreen button goes to the listener.
 */
public abstract class UEIMAVideoEmbeddedViewHolder extends UEViewHolder {

    /** The player of the cell; null until loadVideo. */
    protected UEVideoView uEVideoView;
    /** Whether pauseEmbedded paused a playing video (resumeEmbedded goes on with it). */
    private boolean mPausedEmbedded;

    public UEIMAVideoEmbeddedViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Builds the player for url and returns its view, for the caller to add to its frame. The
     * player starts on its own with autoplay, muted when muted; it shows its controls with
     * showControls, the mute button with showMute and the fullscreen button with allowFullscreen.
     * adsUrl is the pre-roll ad request: no ad SDK is linked, so ads never fill and the content
     * plays at once. The player is the platform's media player, so forceMediaPlayer changes
     * nothing; urlContent, urlShare, section and the custom parameters (ad targeting of other
     * players) are not used by it.
     */
    public View loadVideo(Activity activity, String url, String adsUrl, String title, boolean showControls,
                          boolean forceMediaPlayer, boolean showMute, boolean allowFullscreen, boolean muted,
                          boolean autoplay, String urlContent, String urlShare, String section,
                          String customParam1, String customParam2, String customParam3, String customParam4,
                          String customParam5, final UEIMAVideoFragment.UEVideoFragmentListener listener) {
        if (uEVideoView != null) {
            uEVideoView.release();
        }
        uEVideoView = new UEVideoView(activity);
        uEVideoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        uEVideoView.setControls(showControls, showMute, allowFullscreen);
        uEVideoView.setFullscreenListener(new UEVideoView.FullscreenListener() {
            @Override
            public void onFullscreenChanged(boolean fullscreen) {
                if (listener != null) {
                    listener.setFullscreen(fullscreen);
                }
            }
        });
        uEVideoView.load(url, title, muted, autoplay, listener);
        return uEVideoView;
    }

    /** Whether an ad is playing instead of the content. */
    public boolean isShowingAds() {
        return uEVideoView != null && uEVideoView.isShowingAds();
    }

    /** Pauses the player while the cell is out of sight (list scrolled, screen left). */
    public void pauseEmbedded() {
        if (uEVideoView != null && uEVideoView.isPlaying()) {
            uEVideoView.pause();
            mPausedEmbedded = true;
        }
    }

    /** Goes on with the video that pauseEmbedded paused. */
    public void resumeEmbedded() {
        if (uEVideoView != null && mPausedEmbedded) {
            mPausedEmbedded = false;
            uEVideoView.play();
        }
    }

    /** Stops the player and takes it out of its frame; a later loadVideo builds a new one. */
    public void stopAll() {
        mPausedEmbedded = false;
        if (uEVideoView != null) {
            uEVideoView.release();
            if (uEVideoView.getParent() instanceof ViewGroup) {
                ((ViewGroup) uEVideoView.getParent()).removeView(uEVideoView);
            }
            uEVideoView = null;
        }
    }

    /** The host is destroyed: the player is released. */
    public void onDestroy() {
        stopAll();
    }

    public abstract FrameLayout getVideoFragment();
}
