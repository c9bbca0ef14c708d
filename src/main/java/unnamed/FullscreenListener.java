package unnamed;

/**
 * A host that can show content fullscreen: it hides or shows the system bars and the action bar,
 * and sets the orientation (held to landscape for video).
 */
public interface FullscreenListener {
    void setFullscreen(boolean isFullscreen, boolean isForVideo);
}
