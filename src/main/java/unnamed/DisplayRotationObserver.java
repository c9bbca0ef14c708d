/*
 * Watches display 0 through DisplayManager and passes its Display object to a znc callback. d
 * stores the callback, registers this object as a listener on the handler from e7g.i(null), and
 * delivers the current display at once. Later changes to display 0 deliver it again. c unregisters
 * the listener and clears the callback.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;

public final class DisplayRotationObserver implements tfg, DisplayManager.DisplayListener {
    public final DisplayManager displayManager;
    public znc callback;

    public DisplayRotationObserver(DisplayManager displayManager) {
        this.displayManager = displayManager;
    }

    @Override
    public final void c() {
        this.displayManager.unregisterDisplayListener(this);
        this.callback = null;
    }
    @Override
    public final void d(znc callback) {
        this.callback = callback;
        Handler handler = e7g.i(null);
        DisplayManager displayManager = this.displayManager;
        displayManager.registerDisplayListener(this, handler);
        // The first value arrives here, so the callback does not have to wait for a display
        // change.
        callback.a(displayManager.getDisplay(0));
    }

    @Override
    public final void onDisplayAdded(int displayId) {
    }
    @Override
    public final void onDisplayChanged(int displayId) {
        znc callback = this.callback;
        // The callback is null after c(), so a change that arrives after unregistering is dropped
        // instead of throwing.
        if (callback != null) {
            if (displayId == 0) {
                callback.a(this.displayManager.getDisplay(0));
            }
        }
    }
    @Override
    public final void onDisplayRemoved(int displayId) {
    }
}
