/*
 * Draws a ruler of tickCount vertical lines spaced minuteWidth apart, standing on the bottom
 * padding, with every 60th tick in the hour colour and heights varying for 10 and 5 minute marks;
 * nothing is drawn while minuteWidth stays at its initial -1.
 */
package com.gi.elmundo.main.guiatv.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.gi.elmundo.main.R;

public class GuiaTVHoursHorizontalBarView extends View {

    public float minuteWidth = -1;
    public final int paddingBottom;
    public final Paint paint;
    public final int paddingTop;
    public float strokeWidth;
    public int tickCount;

    public GuiaTVHoursHorizontalBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paddingBottom = getPaddingBottom();
        paddingTop = getPaddingTop();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    public float getMinuteWidth() {
        return minuteWidth;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float h = (getHeight() - paddingBottom);
        if (minuteWidth >= 0) {
            float ph;
            paint.setStrokeWidth(strokeWidth);
            // Starting at half the stroke keeps the first line's full width inside the view.
            float pos = strokeWidth / 2;
            int i = 0;
            int tickCountTemp = tickCount;
            int minuteCount = 0;
            Paint paintTemp;
            while (i < tickCountTemp) {
                paintTemp = paint;
                // minuteCount starts at 0, so the first tick is an hour mark.
                if (minuteCount % 60 == 0) {
                    paintTemp.setColor(getResources().getColor(R.color.elmundo_gray_4, getContext().getTheme()));
                } else {
                    paintTemp.setColor(getResources().getColor(R.color.elmundo_gray_3, getContext().getTheme()));
                }
                // Every 10 minutes full height, every 5 minutes three quarters, else half
                if (minuteCount % 10 == 0) {
                    ph = 0f;
                } else if (minuteCount % 5 == 0) {
                    ph = h / 4f;
                } else {
                    ph = h / 2f;
                }

                // ph is measured down from the top, so with h 40 and no top padding the lines are
                // 40, 30 and 20 px tall.
                canvas.drawLine(pos, h, pos, paddingTop + ph, paint);
                minuteCount++;
                i++;
                // Each position is recomputed from the index rather than accumulated; minuteWidth
                // 3 and stroke 2 give x 1, 4, 7.
                pos = minuteWidth * i + (strokeWidth / 2);
            }
        }
    }

    /**
     * Does not invalidate; the width applies at the next draw.
     */
    public void setMinuteWidth(float minuteWidth) {
        this.minuteWidth = minuteWidth;
    }

}
