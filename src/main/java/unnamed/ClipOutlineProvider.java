/*
 * Supplies the view's outline from the path in a shared OutlineHolder, so later changes to that
 * path show up the next time the outline is requested.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class ClipOutlineProvider extends ViewOutlineProvider {
    public final OutlineHolder outlineHolder;

    public ClipOutlineProvider(OutlineHolder outlineHolder) {
        this.outlineHolder = outlineHolder;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        Path path = this.outlineHolder.path;
        // An empty path returns early and leaves the outline as it was passed in.
        if (path.isEmpty()) {
            return;
        }
        outline.setPath(path);
    }
}
