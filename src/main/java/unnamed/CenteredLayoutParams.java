/*
 * Layout parameters with an extra position field. The no-argument constructor sets position 0 and
 * gravity START | CENTER_VERTICAL; the copying and inflating constructors leave gravity to the
 * superclass.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CenteredLayoutParams extends GravityLayoutParams {
    public int position;

    public CenteredLayoutParams() {
        this.position = 0;
        // Gravity.START | Gravity.CENTER_VERTICAL
        this.gravity = 8388627;
    }

    /**
     * Gravity and the other values come from the superclass reading the XML attributes.
     */
    public CenteredLayoutParams(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    public CenteredLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public CenteredLayoutParams(GravityLayoutParams source) {
        super(source);
    }
}
