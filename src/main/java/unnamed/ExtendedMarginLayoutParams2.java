/*
 * Margin-aware layout parameters with nothing of their own; each constructor hands its arguments
 * to ViewGroup.MarginLayoutParams, whether explicit width and height, XML attributes, or existing
 * params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedMarginLayoutParams2 extends ViewGroup.MarginLayoutParams {
    public ExtendedMarginLayoutParams2(int i, int i2) {
        super(i, i2);
    }

    public ExtendedMarginLayoutParams2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ExtendedMarginLayoutParams2(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
