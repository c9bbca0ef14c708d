package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.gi.elmundo.main.R;

/**
 * Margin layout parameters that also carry a gravity for the child view.
 */
public class GravityLayoutParams
extends ViewGroup.MarginLayoutParams {

    /**
     * The gravity to apply with the View to which these layout parameters
     * are associated.
     *
     * @see android.view.Gravity
     */
    public int gravity;

    /**
     * Creates a copy of the given layout parameters, including the gravity.
     *
     * @param copyFrom params to copy from
     */
    public GravityLayoutParams(GravityLayoutParams copyFrom) {
        super((ViewGroup.MarginLayoutParams) copyFrom);
        gravity = 0;

        this.gravity = copyFrom.gravity;
    }

    /**
     * Creates wrap-content layout parameters with start and center-vertical gravity.
     */
    public GravityLayoutParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);
        gravity = 8388627;
    }

    /**
     * Creates a new set of layout parameters. The values are extracted from
     * the supplied attributes set and context.
     *
     * @param context the application environment
     * @param attrs the set of attributes from which to extract the layout
     *              parameters values
     */
    public GravityLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ActionBarLayout);
        gravity = array.getInt(R.styleable.ActionBarLayout_android_layout_gravity, 0);
        array.recycle();
    }

    /**
     * Creates layout parameters from the given ones with no gravity.
     *
     * @param source the layout parameters to copy
     */
    public GravityLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        gravity = 0;
    }

}
