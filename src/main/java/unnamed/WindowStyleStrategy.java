/*
 * Strategy for styling a window's system bars. Subclasses apply the status and navigation bar
 * styles with the window, its decor view and both dark flags. prepareWindow does nothing unless a
 * subclass overrides it.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public abstract class WindowStyleStrategy {

    public abstract void applySystemBarStyle(
          BarStyle statusBarStyle,
          BarStyle navigationBarStyle,
          Window window,
          View decorView,
          boolean isDark,
          boolean isDarkNavigationBar
    );

    public void prepareWindow(Window window) {}
}
