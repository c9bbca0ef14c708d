/*
 * Callbacks for ad playback events, each tied to a ResourceKey except the content-complete notice.
 */
package unnamed;

public interface AdPlaybackListener {
    void onAdProgress(ResourceKey resourceKey, com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate adProgressInfo);

    void onContentComplete();

    void onEnded(ResourceKey resourceKey);

    void onError(ResourceKey resourceKey);
}
