package unnamed;

/**
 * What a video cell hands to its VideoLifecycleObserver: release() runs once the screen holding the
 * cell is destroyed, to stop the cell's playback tracking.
 */
public interface PlayerController {
    void release();
}
