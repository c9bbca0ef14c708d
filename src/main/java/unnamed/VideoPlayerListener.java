package unnamed;

/**
 * Callbacks of the video view (VideoController.setVideoViewListener): content end, volume,
 * periodic position and the first ready state (where the ads are requested).
 */
public interface VideoPlayerListener {
    void onContentCompleted(boolean play);

    void onVolumeChange(int volume);

    void onTimeUpdate(int msec);

    void requestAds2(PlayerHandle state);
}
