package unnamed;

import android.view.ViewGroup;

/**
 * Holds the inflated root of a message shown in its own window; FloatingWindowDragger moves that
 * root through the WindowManager while it is dragged.
 */
public interface OverlayContainer {
    ViewGroup getContainerView();
}
