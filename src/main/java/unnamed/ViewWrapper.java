/*
 * Holds a View as a ViewReference; the reference is fixed at construction.
 */
package unnamed;

import android.view.View;

public final class ViewWrapper implements ViewReference {
    public final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }
}
