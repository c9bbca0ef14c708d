/*
 * An image view whose height follows the drawable's aspect ratio but never exceeds three quarters
 * of its width. It can also crop from the top-left corner. A styled attribute or setOtherScaleType
 * picks the mode: 1 switches to a matrix scale type that setFrame fills with a cover scale, and 2
 * uses center crop. Two helpers lay a foreground over the image to darken it.
 */
package com.gi.elmundo.main.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.gi.elmundo.main.R;

import unnamed.ResourceIds;

public class PortadillaHighlightImageView extends AppCompatImageView
{
    /**
     * 1 means matrix cover scaling done in setFrame and 2 means center crop; any other value
     * leaves the current scale type.
     */
    public int scaleMode;
    public PortadillaHighlightImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        scaleMode = 0;

        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.indicatorIds, 0, 0);
        if (a == null)
            return;
        scaleMode = a.getInt(0, 0);
        if (scaleMode == 1)
            setScaleType(ScaleType.MATRIX);
        else if (scaleMode == 2)
            setScaleType(ScaleType.CENTER_CROP);

        a.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Drawable d = getDrawable();

        if (d != null)
        {
            int w = d.getIntrinsicWidth();
            int h = d.getIntrinsicHeight();

            if (w > 0 && h > 0)
            {
                // Ratio is height over width. Example: a 400x600 drawable (ratio 1.5) in a 1000 px
                // wide view is capped at 750 px. An 800x400 drawable (ratio 0.5) gets
                // ceil(400*1000/800) = 500 px. Drawables without a positive intrinsic size keep
                // the default measurement.
                float ratio = (float)h / (float)w;

                if (ratio > 0.75f)
                    setMeasuredDimension(getMeasuredWidth(), (int)Math.ceil(getMeasuredWidth() * 3.0 / 4.0));
                else
                    setMeasuredDimension(getMeasuredWidth(), (int)Math.ceil((double)h * getMeasuredWidth() / w));
            }
        }
    }

    @Override
    public final boolean setFrame(int l, int t, int r, int b)
    {
        if (scaleMode == 1 && getDrawable() != null)
        {
            Matrix matrix = getImageMatrix();
            int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            int drawableWidth = getDrawable().getIntrinsicWidth();
            int drawableHeight = getDrawable().getIntrinsicHeight();

            float scale;
            // This cross-multiplied ratio test picks the scale that makes the image cover the
            // whole area. Example: a 200x100 drawable in a 300x300 area gives 60000 > 30000, so
            // scale = 300/100 = 3. The 600x300 image fills the height, and with no translation the
            // overflow on the right is cut off.
            if (drawableWidth * availableHeight > drawableHeight * availableWidth)
                scale = (float)availableHeight / drawableHeight;
            else
                scale = (float)availableWidth / drawableWidth;

            matrix.setScale(scale, scale);
            setImageMatrix(matrix);
        }

        return super.setFrame(l, t, r, b);
    }

    /**
     * Uses the same mapping as the constructor; values other than 1 or 2 store the mode but keep
     * the current scale type.
     */
    public void setOtherScaleType(int scaleMode)
    {
        this.scaleMode = scaleMode;
        if (scaleMode == 1)
            setScaleType(ScaleType.MATRIX);
        else if (scaleMode == 2)
            setScaleType(ScaleType.CENTER_CROP);
    }

    public boolean hasDrawable()
    {
        return getDrawable() != null;
    }

    /**
     * True when the image fills the whole height of its parent view.
     */
    public boolean matchParentHeight()
    {
        // Returns false when there is no parent or the parent is not a View.
        return getParent() instanceof View && getHeight() == ((View) getParent()).getHeight();
    }

    /**
     * Lays the gradient over the image, so text drawn on its lower part stays readable.
     */
    public void activeGradient()
    {
        setForeground(getContext().getDrawable(R.drawable.gradient));
    }

    /**
     * Darkens the whole image evenly (black at 40% opacity) instead of the gradient.
     */
    public void activeBlackoutGradient()
    {
        setForeground(new ColorDrawable(0x66000000));
    }
}
