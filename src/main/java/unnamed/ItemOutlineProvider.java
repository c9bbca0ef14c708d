/*
 * Gives each view it is set on an outline covering its full width and height with rounded corners,
 * whose radius is worked out from the fragment's display metrics on every call.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Outline;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounded outline for the list's item images (see UECMSListFragment.createImageOutlineProvider).
 */
public final class ItemOutlineProvider extends ViewOutlineProvider {
    public final CmsListFragment2 fragment;

    public ItemOutlineProvider(CmsListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        Resources resources = this.fragment.getResources();
        // Four density-independent pixels become pixels, so at a display density of 2.0 the corner
        // radius is 8 px.
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics());
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
