/*
 * Outline provider whose getOutline never returns: a null view raises NullPointerException from
 * getClass, and any other view reaches the thrown ClassCastException.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class ClipOutlineProvider2 extends ViewOutlineProvider {

    @Override
    public final void getOutline(View v, Outline outline) {
        v.getClass();
        throw new ClassCastException();
    }
}
