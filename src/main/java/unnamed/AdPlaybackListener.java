package unnamed;

/**
 * Ad playback callbacks. All except onContentComplete identify the ad resource by key.
 */
public interface AdPlaybackListener {
    void onAdProgress(ResourceKey resourceKey, AdProgressInfo adProgressInfo);

    void onContentComplete();

    void onEnded(ResourceKey resourceKey);

    void onError(ResourceKey resourceKey);
}
