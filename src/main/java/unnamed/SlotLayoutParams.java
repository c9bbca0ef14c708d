/*
 * Layout parameters that extend ChildLayoutParams with per-child slot data: index, span, full
 * width, a pinned header or footer, and a position flag. Every constructor only forwards to the
 * parent, so these fields start as false or zero.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class SlotLayoutParams extends ChildLayoutParams {
    public boolean fullWidth;
    public int slotIndex;
    public int slotSpan;
    public boolean headerPinned;
    public boolean footerPinned;
    public boolean hasPosition;
    
    public SlotLayoutParams(final int n, final int n2) {
        super(n, n2);
    }
    
    public SlotLayoutParams(final Context context, final AttributeSet set) {
        super(context, set);
    }
    
    public SlotLayoutParams(final ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
