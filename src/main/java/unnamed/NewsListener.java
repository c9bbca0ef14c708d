package unnamed;

/**
 * Receives the spoken-news list's item clicks and playback controls (play, pause, previous, next).
 */
public interface NewsListener {

    void onItemClick(NewsItem item);

    /** The play button of the current item was clicked. */
    void onKicker();

    /** The pause button of the current item was clicked. */
    void stopPlayback();

    void onPrevious();

    void onNext();
}
