// Stand-in for the Google Interactive Media Ads SDK (com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider),
// which no registry serves. Implemented by the app's player to report the content's playback position to the SDK.
package com.google.ads.interactivemedia.v3.api.player;

/** Source of the content video's playback position. */
public interface ContentProgressProvider {
    /** The position now, or VideoProgressUpdate.VIDEO_TIME_NOT_READY while unknown. */
    VideoProgressUpdate getContentProgress();
}
