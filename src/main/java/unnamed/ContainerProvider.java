package unnamed;

import android.view.ViewGroup;

/**
 * A screen that holds the container where a video is moved to play fullscreen; null when it has
 * none.
 */
public interface ContainerProvider {
    ViewGroup getFullscreenContainer();
}
