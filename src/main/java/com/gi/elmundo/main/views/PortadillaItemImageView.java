/*
 * Image view with two custom crop modes, taken from the PortadillaItemView styled attribute or
 * from setOtherScaleType. CROP_CENTER maps to the platform's center crop. CROP_TOP switches to a
 * matrix scale type and recomputes the scale each time the frame is set, so the image covers the
 * view from its top-left corner.
 */
package com.gi.elmundo.main.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.gi.elmundo.main.R;

public class PortadillaItemImageView extends AppCompatImageView implements PortadillaImageView {
    public static final int CROP_TOP = 1;
    public static final int CROP_CENTER = 2;
    /**
     * 0 means no custom mode and leaves the scale type from the layout untouched.
     */
    private int scaleCustomType = 0;

    public PortadillaItemImageView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public PortadillaItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PortadillaItemImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public PortadillaItemImageView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        final TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.PortadillaItemView, defStyle, 0);
        if (arr == null) {
            return;
        }
        // Index 0 is the first attribute in the PortadillaItemView styleable; the default 0
        // applies when it is not set.
        scaleCustomType = arr.getInt(0, 0);
        if (scaleCustomType == CROP_TOP) {
            setScaleType(ScaleType.MATRIX);
        } else if (scaleCustomType == CROP_CENTER) {
            setScaleType(ScaleType.CENTER_CROP);
        }
        arr.recycle();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        if (scaleCustomType == CROP_TOP && getDrawable() != null) {
            // Scale the drawable to fill the view, anchored at the top-left corner
            Matrix matrix = getImageMatrix();
            float scale;
            int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            int drawableWidth = getDrawable().getIntrinsicWidth();
            int drawableHeight = getDrawable().getIntrinsicHeight();

            // Cross-multiplying compares the two aspect ratios without division, and the branch
            // taken picks the larger scale so both sides are covered. Example: a 100x50 drawable
            // in a 200x200 view gives 20000 > 10000, so the scale is 4 and the 400x200 image has
            // its right part cut off.
            if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
                scale = (float) viewHeight / (float) drawableHeight;
            } else {
                scale = (float) viewWidth / (float) drawableWidth;
            }

            matrix.setScale(scale, scale);
            setImageMatrix(matrix);
        }

        return super.setFrame(l, t, r, b);
    }

    @Override
    public void setOtherScaleType(int scaleCustomType) {
        this.scaleCustomType = scaleCustomType;
        if (scaleCustomType == CROP_TOP) {
            setScaleType(ScaleType.MATRIX);
        } else if (scaleCustomType == CROP_CENTER) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }
}
