/*
 * Forwards display 0 to a listener through updateRefreshRate. start stores the listener, registers
 * for display events on a handler from CodecConstants.createHandler and reports the current
 * display at once. Later changes to display 0 are forwarded, and stop unregisters and clears the
 * listener so late events are ignored.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;

public final class DisplayWatcher implements DisplayObserver, DisplayManager.DisplayListener {
  public final DisplayManager displayManager;
  public RxCallbackAdapter listener;

  public DisplayWatcher(DisplayManager displayManager) {
    this.displayManager = displayManager;
  }

  @Override
  public final void onDisplayAdded(int displayId) {}

  @Override
  public final void onDisplayChanged(int displayId) {
    RxCallbackAdapter listener = this.listener;
    if (listener != null) {
      // Events for any display other than 0 are dropped.
      if (displayId != 0) {
        return;
      }

      DisplayManager dm = this.displayManager;
      listener.updateRefreshRate(dm.getDisplay(0));
    }
  }

  @Override
  public final void onDisplayRemoved(int displayId) {}

  @Override
  public final void start(RxCallbackAdapter listener) {
    this.listener = listener;
    Handler handler = CodecConstants.createHandler(null);
    DisplayManager dm = this.displayManager;
    dm.registerDisplayListener(this, handler);
    // Reports at once so the listener has a value before any change event arrives.
    listener.updateRefreshRate(dm.getDisplay(0));
  }

  @Override
  public final void stop() {
    this.displayManager.unregisterDisplayListener(this);
    this.listener = null;
  }
}
