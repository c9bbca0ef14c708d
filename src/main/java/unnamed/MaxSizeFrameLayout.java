/*
 * Frame layout whose measured size can be capped by maxWidth and maxHeight. onMeasure first works
 * out a content size for each dimension. A dimension that is not wrap_content uses the spec size;
 * a wrap_content dimension uses the largest child size plus that child's margins. A cap below the
 * content size replaces the spec size while keeping its mode, and FrameLayout then measures with
 * the adjusted specs.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

abstract public class MaxSizeFrameLayout extends FrameLayout {

    /**
     * A value of -1 or below disables the cap for that dimension.
     */
    public int maxWidth;
    public int maxHeight;

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // cntWidth / cntHeight are 1 when that dimension is wrap_content.
        int cntHeight = 1, mHeight = 0, cntWidth = 1, mWidth = 0, h;
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
        if (getLayoutParams().width != -2) {
            cntWidth = 0;
        }
        if (getLayoutParams().height != -2) {
            cntHeight = 0;
        }
        if (cntWidth == 0) {
            mWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        }
        if (cntHeight == 0) {
            mHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        }
        if (cntWidth != 0 || cntHeight != 0) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Children are measured here with the original specs and then again by
                // super.onMeasure with the capped ones.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
                if (cntWidth != 0) {
                    mWidth = Math.max(mWidth,
                        child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin);
                }
                if (cntHeight != 0) {
                    mHeight = Math.max(mHeight,
                        child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin);
                }
            }
        }
        // Example: with wrap_content and a child 350 wide plus 10 of margins, the content width is
        // 360; with maxWidth 300, the width spec keeps its mode but its size becomes 300.
        if (maxWidth > -1 && maxWidth < mWidth) {
            h = View.MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, h);
        }
        if (maxHeight > -1 && maxHeight < mHeight) {
            h = View.MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, h);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxHeight(int height) {
        maxHeight = height;
    }

    public void setMaxWidth(int width) {
        maxWidth = width;
    }

    public MaxSizeFrameLayout(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
    }

}
