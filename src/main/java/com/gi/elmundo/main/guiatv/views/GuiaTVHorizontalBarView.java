/*
 * Draws a row of programme bars sized by each item's duration and records which item lies under a
 * horizontal pixel position. Callers pass the position to setCurrentScrollMovement, which asks for
 * a redraw only when the position leaves the last recorded pixel range. onDraw then paints the
 * bars and refreshes the current item, its start and end times and its range, which callers read
 * through the getters. The bars fill the padded width exactly when total equals the sum of the
 * durations.
 */
package com.gi.elmundo.main.guiatv.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.gi.elmundo.main.R;

import java.util.ArrayList;

import com.gi.elmundo.main.guiatv.datatypes.EmisionItem;

/**
 * Draws one bar per EmisionItem across the padded width, each sized by duration / total, and
 * tracks which bar contains the scroll position.
 */
public class GuiaTVHorizontalBarView extends View {

    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;
    /**
     * Divisor for every bar width; while it is zero or negative all bars get zero width.
     */
    public long total = 100L;
    public final Paint paint;
    public int barColor;
    public final RectF barRect = new RectF();
    public ArrayList data;
    /**
     * Pixel x in view coordinates, compared with bar edges that already include paddingLeft; -1
     * lies left of every bar, so no bar matches and onDraw falls back to the first item.
     */
    public int currentScrollMovement = 0;
    public float currentElementInit = 0;
    public float currentElementEnd = 0;
    public long currentEmisionDate = 0L;
    public long emisionItemInit = 0L;
    public long emisionItenEnd = 0L;
    public EmisionItem currentEmisionItem;

    public GuiaTVHorizontalBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paddingLeft = getPaddingLeft();
        paddingTop = getPaddingTop();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Returns whether a redraw was requested. A value inside the recorded range, say 100 with a
     * range of 40 to 136, changes nothing and returns false because the same bar would be chosen;
     * 150 is stored and redrawn. -1 always stores and redraws.
     */
    public final boolean setCurrentScrollMovement(int value) {
        if(value == -1) {
            this.currentScrollMovement = -1;
            invalidate();
            return true;
        }
        if(value >= currentElementInit && value <= currentElementEnd) {
            return false;
        }
        this.currentScrollMovement = value;
        invalidate();
        return true;
    }

    public int getBarColor() {
        return barColor;
    }

    public float getCurrentElementEnd() {
        return currentElementEnd;
    }

    public float getCurrentElementInit() {
        return currentElementInit;
    }

    public long getCurrentEmisionDate() {
        return currentEmisionDate;
    }

    public EmisionItem getCurrentEmisionItem() {
        return currentEmisionItem;
    }

    public long getCurrentScrollMovement() {
        return currentScrollMovement;
    }

    public ArrayList<EmisionItem> getData() {
        return data;
    }

    public long getEmisionItemInit() {
        return emisionItemInit;
    }

    public long getEmisionItenEnd() {
        return emisionItenEnd;
    }

    public float getTotal() {
        return total;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float height = getHeight();
        float width = getWidth();

        float left = paddingLeft;
        float right = width - paddingRight;
        float top = paddingTop;
        float bottom = height - paddingBottom;

        // Example: width 400 with 10 px padding on each side gives w 380, so with total 100 an
        // item lasting 25 gets a 95 px bar.
        float w = right - left;
        // Stays true until a bar contains the scroll position
        boolean noCurrentElement = true;

        if (data != null && data.size() > 0) {
            EmisionItem emissionItem;
            for (int i = 0; i < data.size(); i++) {
                float barSize = 0;
                emissionItem = (EmisionItem) data.get(i);
                if (total > 0) {
                    barSize = emissionItem.getDuracion() * w / total;
                }

                if (i < data.size() - 1) {
                    // Every bar but the last is drawn 4 px short to leave a gap, while left still
                    // advances by the full barSize so the gaps do not shift later bars.
                    barRect.set(left, top, left + barSize - 4f, bottom);
                } else {
                    barRect.set(left, top, left + barSize, bottom);
                }
                // A NO_PROGRAMA slot keeps its width but is painted transparent; the check below
                // can still make it the current item.
                if (emissionItem.getId().equals("NO_PROGRAMA")) {
                    paint.setColor(Color.TRANSPARENT);
                } else {
                    if (currentScrollMovement >= left && currentScrollMovement <= left + barSize + 1) {
                        paint.setColor(barColor);
                    } else {
                        paint.setColor(getResources().getColor(R.color.elmundo_gray_3, getContext().getTheme()));
                    }
                }

                // When the position sits on an edge shared by two bars both match, and the later
                // one is kept because the loop goes on.
                if (currentScrollMovement >= left && currentScrollMovement <= left + barSize) {
                    emisionItemInit = emissionItem.getHoraInicio();
                    emisionItenEnd = emissionItem.getHoraFin();
                    currentEmisionItem = emissionItem;
                    currentElementInit = left;
                    // The extra pixel lets setCurrentScrollMovement treat one pixel past the bar
                    // as still inside it.
                    currentElementEnd = left + barSize + 1f;
                    noCurrentElement = false;
                }

                canvas.drawRect(barRect, paint);

                left += barSize;
            }
            // With no match the first item becomes current, with a range from 0 rather than
            // paddingLeft to its width plus 2; with w 380, total 100 and duration 25 that is 0 to
            // 97.
            if(noCurrentElement) {
                emisionItemInit = ((EmisionItem) data.get(0)).getHoraInicio();
                emisionItenEnd = ((EmisionItem) data.get(0)).getHoraFin();
                currentEmisionItem = ((EmisionItem) data.get(0));
                currentElementInit = 0f;
                float firstDuration = ((EmisionItem) data.get(0)).getDuracion();
                currentElementEnd = w / total * firstDuration + 2f;
            }
        }
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
        invalidate();
    }

    public void setCurrentElementEnd(float currentElementEnd) {
        this.currentElementEnd = currentElementEnd;
    }

    public void setCurrentElementInit(float currentElementInit) {
        this.currentElementInit = currentElementInit;
    }

    public void setCurrentEmisionDate(long currentEmisionDate) {
        this.currentEmisionDate = currentEmisionDate;
    }

    public void setCurrentEmisionItem(EmisionItem currentEmisionItem) {
        this.currentEmisionItem = currentEmisionItem;
    }

    public void setEmisionItemInit(long emisionItemInit) {
        this.emisionItemInit = emisionItemInit;
    }

    public void setEmisionItenEnd(long emisionItenEnd) {
        this.emisionItenEnd = emisionItenEnd;
    }

    /**
     * Unlike setBarColor this does not invalidate, so the new total shows from the next draw.
     */
    public void setTotal(long total) {
        this.total = total;
    }

}
