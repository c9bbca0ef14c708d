/*
 * Bridges IMA's VideoAdPlayer calls onto an ImaAdsPlayer by reading and writing the player's
 * shared fields: resourceKey, state, pausePosition, its callback collection and its handler.
 * loadAd stores the media key and moves the state to LOADED. playAd, stopAd and release forward to
 * the player. pauseAd moves a preparing or running ad to PAUSED. Progress and volume are worked
 * out on each call from the player's video view and audio manager, and nothing is cached here.
 */
package com.dailymotion.player.android.sdk.ads.ima;

import android.media.AudioManager;

import com.dailymotion.player.android.sdk.ads.AdsLogger;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

public final class ImaAdsPlayerAdapter implements VideoAdPlayer {
    public final ImaAdsPlayer player;

    public ImaAdsPlayerAdapter(ImaAdsPlayer player) {
        this.player = player;
    }

    /**
     * Volume is the music stream level as a whole percentage of its maximum, cut down by integer
     * division: level 7 of 15 gives 700 / 15 = 46. A null player or a null audio manager reads as
     * 0.
     */
    public int getVolume() {
        if (player == null) return 0;
        AudioManager audioManager = player.audioManager;
        if (audioManager == null) return 0;
        return 100 * audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void addCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
        // A null callback is ignored instead of being stored, and a null passed to removeCallback
        // is ignored the same way.
        if (videoAdPlayerCallback != null) player.callbacks.add(videoAdPlayerCallback);
    }

    @Override
    public void removeCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
        if (videoAdPlayerCallback != null) player.callbacks.remove(videoAdPlayerCallback);
    }

    @Override
    public void loadAd(final AdMediaInfo key, final AdPodInfo adPodInfo) {
        player.resourceKey = key;
        player.state = AdState.LOADED;
        // The key and the LOADED state are set even when pod info is null; only the pod report is
        // skipped then.
        if (adPodInfo != null) {
            final AdPodCallback podCallback = player.podCallback;
            if (podCallback != null) {
                // A missing position or total reads as 1 (AdPodInfo's getters): pod info with
                // neither value is reported as ad 1 of 1.
                podCallback.onAdPodInfo(adPodInfo.getAdPosition(), adPodInfo.getTotalAds());
            }
        }
    }

    @Override
    public void playAd(AdMediaInfo key) {
        player.play(key);
    }

    @Override
    public void pauseAd(AdMediaInfo key) {
        // AdState ordinal 2 is the preparing state, ordinal 3 the one with a running video
        int ordinal = player.state.ordinal();
        if (ordinal == 2) {
            AdsLogger.logger.log("pauseAd while preparing");
        } else if (ordinal == 3) {
            DmImaVideoView videoView = player.videoView;
            // Without a video view, the pausePosition from before is kept and is the one logged.
            if (videoView != null) player.pausePosition = videoView.getCurrentPosition();
            AdsLogger.logger.log("pauseAd at " + player.pausePosition);
        } else {
            AdsLogger.logger.log("pauseAd ignored in state " + player.state);
            return;
        }
        // Both accepted states end in PAUSED and cancel any pending post of stopRunnable on the
        // handler. Any other state has already returned above, with the state unchanged.
        player.state = AdState.PAUSED;
        AdsLogger.logger.log("stopAdTracking");
        player.handler.removeCallbacks(player.stopRunnable);
    }

    @Override
    public void stopAd(AdMediaInfo key) {
        player.stop();
    }

    @Override
    public void release() {
        if (player != null) player.release();
    }

    public VideoProgressUpdate getAdProgress() {
        DmImaVideoView videoView = player.videoView;
        // Without a video view, progress reads as 0 of 0. Otherwise it is the view's current
        // position against player.duration.
        if (videoView == null) return new VideoProgressUpdate(0L, 0L);
        return new VideoProgressUpdate(videoView.getCurrentPosition(), player.duration);
    }
}
