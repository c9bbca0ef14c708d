package unnamed;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.gi.elmundo.main.widgets.home.segmentedButtons.SegmentedGroup;

/**
 * Corner radii of the segments of a SegmentedGroup: only the outer corners of the first and the
 * last segment are rounded (left/right in a horizontal group, top/bottom in a vertical one), a
 * single segment is rounded all round, and the inner corners keep a hairline radius of 0.1dp.
 * The arrays follow GradientDrawable.setCornerRadii: top-left, top-right, bottom-right,
 * bottom-left, two values each.
 */
public final class CornerHelper {
    private final SegmentedGroup group;
    private final float[] rLeft;
    private final float[] rRight;
    private final float[] rMiddle;
    private final float[] rDefault;
    private final float[] rTop;
    private final float[] rBottom;
    private int children = -1;
    private int child = -1;
    private float[] radii;

    public CornerHelper(SegmentedGroup group, float cornerRadius) {
        this.group = group;
        float r = cornerRadius;
        float r1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.1f, group.getResources().getDisplayMetrics());
        rLeft = new float[]{r, r, r1, r1, r1, r1, r, r};
        rRight = new float[]{r1, r1, r, r, r, r, r1, r1};
        rMiddle = new float[]{r1, r1, r1, r1, r1, r1, r1, r1};
        rDefault = new float[]{r, r, r, r, r, r, r, r};
        rTop = new float[]{r, r, r, r, r1, r1, r1, r1};
        rBottom = new float[]{r1, r1, r1, r1, r, r, r, r};
    }

    /**
     * The radii for the segment view at its current position in the group.
     */
    public float[] cornerRadiiFor(View view) {
        int newChildren = group.getChildCount();
        int newChild = group.indexOfChild(view);
        if (children != newChildren || child != newChild || radii == null) {
            children = newChildren;
            child = newChild;
            boolean horizontal = group.getOrientation() == LinearLayout.HORIZONTAL;
            if (children == 1) {
                radii = rDefault;
            } else if (child == 0) {
                radii = horizontal ? rLeft : rTop;
            } else if (child == children - 1) {
                radii = horizontal ? rRight : rBottom;
            } else {
                radii = rMiddle;
            }
        }
        return radii;
    }
}
