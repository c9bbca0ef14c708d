// Stand-in for the Google Interactive Media Ads SDK (com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer),
// which no registry serves. Implemented by the app's ad player (KalturaItemViewHolder); the SDK drives it.
// Holds only the members the tree implements or calls.
package com.google.ads.interactivemedia.v3.api.player;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;

/** The app's video player as the SDK sees it: loads, plays, pauses and stops ad media. */
public interface VideoAdPlayer {
    void addCallback(VideoAdPlayerCallback callback);

    void removeCallback(VideoAdPlayerCallback callback);

    void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo);

    void playAd(AdMediaInfo adMediaInfo);

    void pauseAd(AdMediaInfo adMediaInfo);

    void stopAd(AdMediaInfo adMediaInfo);

    void release();

    /** The SDK's listener on the player: the app reports ad progress, an ad's end or failure and the content's end to it. */
    interface VideoAdPlayerCallback {
        void onAdProgress(AdMediaInfo adMediaInfo, VideoProgressUpdate videoProgressUpdate);

        void onContentComplete();

        void onEnded(AdMediaInfo adMediaInfo);

        void onError(AdMediaInfo adMediaInfo);
    }
}
