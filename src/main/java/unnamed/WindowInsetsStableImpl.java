/*
 * Wraps platform WindowInsets and adds stable-inset access with a lazily built cache.
 * getStableInsets reads the four stable values from platformInsets on its first call and keeps
 * them until setStableInsets replaces them. The consume methods wrap the platform's consumed
 * copies in new WindowInsetsCompat objects and leave this instance unchanged.
 */
package unnamed;

import android.view.WindowInsets;
import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsStableImpl extends WindowInsetsBase {

    public Insets2 stableInsets;

    public WindowInsetsStableImpl(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
        // null means not computed yet; getStableInsets fills it in on demand.
        stableInsets = null;
    }

    @Override
    public WindowInsetsCompat consumeStableInsets() {
        return WindowInsetsCompat.h(null, platformInsets.consumeStableInsets());
    }

    @Override
    public WindowInsetsCompat consumeSystemWindowInsets() {
        return WindowInsetsCompat.h(null, platformInsets.consumeSystemWindowInsets());
    }

    @Override
    public final Insets2 getStableInsets() {
        // Setting null through setStableInsets makes the next call read the platform values again.
        if (stableInsets == null) {
            WindowInsets windowInsets = platformInsets;
            // The values come from platformInsets once; later calls return the cached object.
            stableInsets = Insets2.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
        }
        return stableInsets;
    }

    @Override
    public boolean isConsumed() {
        return platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(Insets2 insets2) {
        stableInsets = insets2;
    }
}
