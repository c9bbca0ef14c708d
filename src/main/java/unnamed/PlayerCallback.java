package unnamed;

/**
 * A screen that shows a Dailymotion player fullscreen: the holder reports when it enters
 * fullscreen, and the screen closes it again (for example on back).
 */
public interface PlayerCallback {
    void onEnterFullscreen(DailymotionViewHolder holder);

    void closeFullscreen();
}
