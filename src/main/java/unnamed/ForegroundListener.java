package unnamed;

/**
 * Told when the app as a whole enters the foreground or the background (ForegroundDetector fans
 * the two edges out). A listener whose isHandled() answers true is skipped on both edges.
 */
public interface ForegroundListener {
    boolean isHandled();

    void onForeground();

    void onBackground();
}
