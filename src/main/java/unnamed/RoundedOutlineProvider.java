/*
 * Gives a view a rounded-rectangle outline taken from the helper's bounds and corner radius.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final RoundedBoundsHelper host;

    public RoundedOutlineProvider(RoundedBoundsHelper host) {
        super();
        this.host = host;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        RoundedBoundsHelper helper = this.host;
        // With no source or with empty bounds the outline is left unset. Float bounds are
        // truncated, so a left of 2.7 becomes 2.
        if (helper.source != null) {
            RectF rectF = helper.bounds;
            if (!rectF.isEmpty()) {
                outline.setRoundRect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom, helper.cornerRadius);
            }
        }
    }
}
