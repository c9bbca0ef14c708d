/*
 * Draws a flat team shirt from three paths: a body rectangle, two sleeves and a V-shaped collar.
 * The paths are rebuilt in onSizeChanged as fractions of the padded content box. onDraw fills the
 * body with the main colour and the sleeves and collar with the second colour. The colour setters
 * only change the paints and redraw the view, so the geometry does not need to be rebuilt.
 */
package com.gi.elmundo.main.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a team shirt: the body in the main colour and the sleeves and collar in the second
 * colour, scaled to the view's size.
 */
public class UEEquipementView extends View {

    /**
     * Main colour for the body; second colour for the sleeves and collar. Both are white until a
     * setter runs.
     */
    private final Paint mainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint secondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path bodyPath = new Path();
    private final Path sleevesPath = new Path();
    private final Path collarPath = new Path();

    public UEEquipementView(Context context) {
        super(context);
        init();
    }

    public UEEquipementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UEEquipementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mainPaint.setStyle(Paint.Style.FILL);
        secondPaint.setStyle(Paint.Style.FILL);
        mainPaint.setColor(Color.WHITE);
        secondPaint.setColor(Color.WHITE);
    }

    /**
     * Changes only the paint; invalidate redraws the view with the existing paths.
     */
    public void setColorCode(int color) {
        mainPaint.setColor(color);
        invalidate();
    }

    public void setSecondColorCode(int color) {
        secondPaint.setColor(color);
        invalidate();
    }

    /**
     * The paths exist only after this runs, and they are recomputed only when the size changes.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float l = getPaddingLeft();
        float t = getPaddingTop();
        // Content size once padding is removed; every point below is l or t plus a fraction of it.
        float width = w - getPaddingLeft() - getPaddingRight();
        float height = h - getPaddingTop() - getPaddingBottom();

        // Body: from the shoulders down, between the sleeves.
        bodyPath.reset();
        // Example: a 100×200 view with no padding puts the shoulder line at y 16 and the body
        // between x 25 and x 75, down to y 200.
        bodyPath.moveTo(l + width * 0.25f, t + height * 0.08f);
        bodyPath.lineTo(l + width * 0.75f, t + height * 0.08f);
        bodyPath.lineTo(l + width * 0.75f, t + height);
        bodyPath.lineTo(l + width * 0.25f, t + height);
        bodyPath.close();

        // Sleeves: one triangle-like piece on each side of the shoulders.
        sleevesPath.reset();
        sleevesPath.moveTo(l + width * 0.25f, t + height * 0.08f);
        // Each sleeve runs from the shoulder out to the side edge at 30% of the height, then back
        // in to the body at 35%.
        sleevesPath.lineTo(l, t + height * 0.3f);
        sleevesPath.lineTo(l + width * 0.1f, t + height * 0.45f);
        sleevesPath.lineTo(l + width * 0.25f, t + height * 0.35f);
        sleevesPath.close();
        sleevesPath.moveTo(l + width * 0.75f, t + height * 0.08f);
        sleevesPath.lineTo(l + width, t + height * 0.3f);
        sleevesPath.lineTo(l + width * 0.9f, t + height * 0.45f);
        sleevesPath.lineTo(l + width * 0.75f, t + height * 0.35f);
        sleevesPath.close();

        // Collar: a small V at the top centre.
        collarPath.reset();
        // The collar triangle lies inside the body, from x 38% to 62%, with its point at 20% of
        // the height.
        collarPath.moveTo(l + width * 0.38f, t + height * 0.08f);
        collarPath.lineTo(l + width * 0.62f, t + height * 0.08f);
        collarPath.lineTo(l + width * 0.5f, t + height * 0.2f);
        collarPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The body is drawn first so the sleeves and the collar, in the second colour, are painted
        // over it.
        canvas.drawPath(bodyPath, mainPaint);
        canvas.drawPath(sleevesPath, secondPaint);
        canvas.drawPath(collarPath, secondPaint);
    }
}
