/*
 * Swipe handler for an overlay window. Instead of a view translation, it reads and writes the
 * window's x position in its layout params and re-lays out the container view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class FloatingWindowDragger extends SwipeDismissTouchListener {
  public final WindowManager.LayoutParams params;

  public final WindowManager manager;

  public final OverlayContainer container;

  public FloatingWindowDragger(View view, TaggedCallbackHolder listener,
                            WindowManager.LayoutParams params, WindowManager manager,
                            OverlayContainer container) {
    super(view, listener);

    this.params = params;
    this.manager = manager;
    this.container = container;
  }

  @Override
  public final float getTranslationX() {
    return params.x;
  }

  @Override
  public final void setTranslationX(float f) {
    // The float is truncated toward zero, so 12.9 becomes 12. updateViewLayout is needed for the
    // new x to reach the window.
    params.x = (int) f;

    ViewGroup view = container.getContainerView();
    manager.updateViewLayout(view, params);
  }
}
