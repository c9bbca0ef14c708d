/*
 * Static wrapper around ViewGroup.suppressLayout, which needs API level 29.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewGroupUtils {
    public static void setLayoutSuppressed(ViewGroup viewGroup, boolean suppressed) {
        viewGroup.suppressLayout(suppressed);
    }
}
