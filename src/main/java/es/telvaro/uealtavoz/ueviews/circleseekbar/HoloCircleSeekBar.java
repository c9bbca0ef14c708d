/*
 * Custom view that draws a circular seek bar: a full-range arc, an arc up to the current angle, a
 * round thumb and the current value as centered text. The position is kept as an angle in degrees,
 * where 0 is the top and values grow clockwise, and as matching radians for the thumb's x and y.
 * text holds the value derived from the angle, and getValue parses it back. Touch events turn the
 * finger position into an angle, with latched flags that pin the thumb at either end when a drag
 * crosses the top. onMeasure must run before drawing because it sets the radius and the first
 * thumb position.
 */
package es.telvaro.uealtavoz.ueviews.circleseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import es.telvaro.uealtavoz.R;

import unnamed.OnSeekChangeListener;

public class HoloCircleSeekBar extends View {

    public final Paint progressPaint;
    public final Paint thumbPaint;
    public final Paint textPaint;
    public final Paint arcPaint;

    public int progressColor;
    public final int arcWidth;
    public int thumbFillColor;
    public int thumbStrokeColor;
    public int arcColor;

    public final float thumbRadius;
    /**
     * Distance from the center to the arc and the thumb center, set in onMeasure.
     */
    public float radius;
    /**
     * Half the measured size; onDraw translates the canvas by it so the view center becomes the
     * origin.
     */
    public float centerOffset;
    /**
     * Standard radians for the current angle, produced by toRadians. It feeds updateThumbPosition
     * and is the only value saved in instance state.
     */
    public float angleRadians;
    public int maxValue;
    public String text;
    public int textColor;
    public final int textSize;
    public int initPosition;
    public final RectF arcBounds;
    /**
     * True between a down and an up event; move events are ignored while it is false.
     */
    public boolean touching;
    /**
     * Thumb center relative to the view center; null until updateThumbPosition first runs.
     */
    public float[] thumbPosition;
    public final Paint thumbStrokePaint;
    /**
     * While set, moves pin the thumb at the maximum instead of following the finger; reachedMin
     * does the same at the minimum.
     */
    public boolean reachedMax;
    /**
     * Current position in degrees, measured clockwise from the top.
     */
    public int angle;
    public final int sweepAngle;
    /**
     * Raw finger angle from the previous move, compared with the new one to tell which way a drag
     * crossed the top.
     */
    public int lastAngle;
    public float lastX;
    public boolean reachedMin;
    public int startAngle;
    public final RectF centerBounds;

    public boolean showText;
    public final Rect textBounds;

    public HoloCircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        startAngle = 270;
        centerBounds = new RectF();
        showText = true;
        textBounds = new Rect();

        arcBounds = new RectF();
        touching = false;
        maxValue = 100;
        initPosition = -1;
        reachedMax = false;
        lastAngle = 0;
        reachedMin = false;
        angle = 360;

        // Each attribute is read by its position in the styleable array, with a default that
        // applies when the layout leaves it out.
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.HoloCircleSeekBar, 0, 0);

        arcWidth = a.getInteger(11, 16);
        thumbRadius = a.getDimension(5, 8.0f);
        maxValue = a.getInteger(2, 100);
        String arcColorText = a.getString(10);
        String progressColorText = a.getString(12);
        String thumbStrokeColorText = a.getString(3);
        String thumbFillColorText = a.getString(4);
        String textColorText = a.getString(8);
        textSize = a.getDimensionPixelSize(9, 25);
        initPosition = a.getInteger(1, 0);
        startAngle = a.getInteger(7, 0);
        sweepAngle = a.getInteger(0, 360);
        showText = a.getBoolean(6, true);
        lastAngle = sweepAngle;
        // Trace with startAngle 90, sweepAngle 360, maxValue 100 and initPosition 0: 0 < 90, so
        // initPosition becomes 100 / (270 / 90) = 33. With startAngle 0, the float division by
        // zero gives infinity and the result is 0.
        if(initPosition < startAngle) {
            initPosition = (int) (maxValue / ((sweepAngle - startAngle) / (float) startAngle));
        }
        if(arcColorText != null) {
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, so each
            // color falls back to a fixed constant.
            try {
                arcColor = Color.parseColor(arcColorText);
            } catch(IllegalArgumentException e) {
                arcColor = Color.DKGRAY;
            }
        } else {
            arcColor = Color.DKGRAY;
        }
        if(progressColorText != null) {
            try {
                progressColor = Color.parseColor(progressColorText);
            } catch(IllegalArgumentException e) {
                progressColor = Color.TRANSPARENT;
            }
        } else {
            progressColor = Color.TRANSPARENT;
        }
        if(thumbStrokeColorText != null) {
            try {
                thumbStrokeColor = Color.parseColor(thumbStrokeColorText);
            } catch(IllegalArgumentException e) {
                thumbStrokeColor = Color.CYAN;
            }
        } else {
            thumbStrokeColor = Color.CYAN;
        }
        if(thumbFillColorText != null) {
            try {
                thumbFillColor = Color.parseColor(thumbFillColorText);
            } catch(IllegalArgumentException e) {
                thumbFillColor = Color.CYAN;
            }
        } else {
            thumbFillColor = Color.DKGRAY;
        }
        if(textColorText != null) {
            try {
                textColor = Color.parseColor(textColorText);
            } catch(IllegalArgumentException e) {
                textColor = Color.TRANSPARENT;
            }
        } else {
            textColor = Color.TRANSPARENT;
        }

        // Recycled only after every attribute has been read; nothing is read from the array
        // afterwards.
        a.recycle();

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setShader(null);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(arcWidth);
        Paint progressGlowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressGlowPaint.setColor(Color.CYAN);
        progressGlowPaint.setAlpha(204);
        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(thumbFillColor);
        thumbPaint.setStrokeWidth(thumbRadius + 10);

        textPaint = new Paint(Paint.LINEAR_TEXT_FLAG|Paint.HINTING_ON);
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(textSize);

        thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbStrokePaint.setStrokeWidth(thumbRadius);
        thumbStrokePaint.setColor(thumbStrokeColor);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(arcColor);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(arcWidth);
        Paint progressHole = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressHole.setColor(Color.WHITE);
        progressHole.setStyle(Paint.Style.FILL);
        double init = 90;
        // Adds 90 here and removes it below, so the net angle is 360 * initPosition / maxValue,
        // capped at sweepAngle. For initPosition 25 and maxValue 100 that is 90 + 90 = 180, then
        // 90. Values at or above the max give 360 before the cap.
        if(initPosition != 0) {
            if(initPosition < maxValue) {
                init = 90 + (360d / ((double) maxValue / (double) initPosition));
            } else {
                init = 90 + 360d;
            }
        } else {
            init = 90;
        }
        angle = (int) init;
        angle = angle - 90;
        if(angle > sweepAngle) {
            angle = sweepAngle;
        }
        angle = angle > sweepAngle ? sweepAngle : angle;
        angleRadians = toRadians(angle);
        // The text is derived from the angle: with startAngle 0, sweepAngle 360 and maxValue 100,
        // angle 90 gives 25.
        setTextFromAngle(angleToValue(angle));
        invalidate();
    }

    public int getValue() {
        // Integer.valueOf parses text, so the value is whatever the last setTextFromAngle call
        // stored.
        return Integer.valueOf(text);
    }

    public static float toRadians(int angle){
        // Adds 270 degrees so angle 0 points straight up on a canvas where y grows downward. Angle
        // 90 becomes 360 degrees, i.e. 2π, which points right.
        return (float)((angle + 270) * Math.PI * 2 / 360);
    }

    public static int toAngle(float angle){
        // Inverse of toRadians. The atan2 range (-π, π] is scaled to a fraction of a turn, shifted
        // into [0, 1), turned into degrees and rotated back by 270. Straight right gives 0, then
        // -270, wrapped to 90; straight up gives -π/2, fraction 0.75, then 0. The int cast
        // truncates.
        angle = (float)(angle / (Math.PI * 2));
        angle = angle < 0 ? (angle + 1f) : angle;
        int p = (int) ((angle)*360.0F - 270.0F);
        p = p < 0 ? (p+360) : p;
        return p;
    }

    private void setTextFromAngle(int angle){
        text = String.valueOf(angle);
    }

    public int angleToValue(float value){
        // Maps an angle linearly onto 0..maxValue across startAngle..sweepAngle. With 0, 360 and
        // 100, angle 90 gives part = 360 / 90 = 4 and value 25. At value equal to startAngle, the
        // float division gives infinity and the result is 0 rather than an exception.
        int a = sweepAngle - startAngle;
        float part = a / (value - startAngle);
        return (int) (maxValue / part);
    }

    public void updateThumbPosition() {
        // Polar to Cartesian around the view center. It uses radius, so until onMeasure sets that
        // the thumb sits at the origin.
        thumbPosition = new float[]{(float) (radius * Math.cos(angleRadians)), (float) (radius * Math.sin(angleRadians))};
    }

    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
        // Here the text is initPosition itself rather than a value derived from the angle, and
        // initPosition is converted as if it were degrees.
        setTextFromAngle(this.initPosition);
        angleRadians = toRadians(this.initPosition);
        angle = toAngle(angleRadians);
        updateThumbPosition();
        invalidate();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMax(int max) {
        // Only the text changes with the new maximum; the angle stays put. With startAngle 0 and
        // sweepAngle 360, angle 90 under a max of 200 now reads 50.
        maxValue = max;
        setTextFromAngle(angleToValue(angle));
        updateThumbPosition();
        invalidate();
    }

    public void setValue(float value) {
        // The two ends are set exactly: 0 puts the thumb at startAngle with text 0, and maxValue
        // puts it at sweepAngle with text maxValue.
        if (value == 0) {
            angle = startAngle;
        } else if (value == maxValue) {
            angle = sweepAngle;
        } else {
            angle = (int) toRadians(toAngle((value / (float)maxValue) * 360))+1;
        }
        angleRadians = toRadians(angle);
        setTextFromAngle(angleToValue(angle));
        updateThumbPosition();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Moves the origin to the view center, which arcBounds and thumbPosition are measured
        // from.
        canvas.translate(centerOffset, centerOffset);
        int a = sweepAngle - startAngle;
        // Canvas arcs start at 3 o'clock, so adding 270 starts both arcs at the top. This first
        // arc spans the full range in progressPaint.
        canvas.drawArc(arcBounds, startAngle + 270, a, false, progressPaint);
        // The second arc, in arcPaint, runs from the start to the current angle, capped at the
        // full range.
        canvas.drawArc(arcBounds, startAngle + 270, angle > sweepAngle ? sweepAngle - startAngle : angle - startAngle, false, arcPaint);

        // Two concentric circles form the thumb, the inner one at 1/1.2 of the radius.
        // thumbStrokePaint keeps Paint's default fill style.
        canvas.drawCircle(thumbPosition[0], thumbPosition[1], thumbRadius, thumbPaint);
        canvas.drawCircle(thumbPosition[0], thumbPosition[1], (float) (thumbRadius / 1.2), thumbStrokePaint);

        String msg = text;
        int length = msg.length();
        Paint paint = textPaint;
        Rect bounds = textBounds;
        paint.getTextBounds(msg, 0, length, bounds);
        float stringWidth = paint.measureText(text);
        // arcBounds is centered on the origin, so this centers the text horizontally; adding half
        // the text height to the baseline centers it vertically.
        float width = arcBounds.centerX() - (stringWidth / 2);
        float height = arcBounds.centerY() + (bounds.height()/ 2);
        if(showText)
            canvas.drawText(text, width, height, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = HoloCircleSeekBar.this.getDefaultSize(HoloCircleSeekBar.this.getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = HoloCircleSeekBar.this.getDefaultSize(HoloCircleSeekBar.this.getSuggestedMinimumWidth(), widthMeasureSpec);
        // The view is made square from the smaller size. For example, 400 by 300 gives 300 by 300
        // and center 150. With an 8 px thumb radius the arc radius is 142, which keeps the thumb
        // inside the bounds.
        int min = Math.min(width, height);
        setMeasuredDimension(min, min);
        centerOffset = min * 0.5f;

        radius = centerOffset - thumbRadius;

        arcBounds.set(-radius, -radius, radius, radius);

        centerBounds.set(-radius / 2, -radius / 2, radius / 2, radius / 2);

        // The thumb position depends on radius, so it is refreshed whenever the size is measured.
        updateThumbPosition();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle built by onSaveInstanceState; the degree angle and the text are
        // rebuilt from the saved radians.
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("parent"));
        angleRadians = bundle.getFloat("angle");
        angle = toAngle(angleRadians);
        setTextFromAngle(angleToValue(angle));
        updateThumbPosition();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("parent", superState);
        bundle.putFloat("angle", angleRadians);
        return bundle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch coordinates are taken relative to the center, matching the translated drawing
        // space.
        float x = event.getX() - centerOffset;
        float y = event.getY() - centerOffset;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                angleRadians = (float) Math.atan2(y, x);
                reachedMax = false;
                reachedMin = false;
                touching = true;

                angle = toAngle(angleRadians);
                // A press beyond the sweep latches reachedMax and leaves the thumb and text where
                // they were.
                if(angle > sweepAngle) {
                    angle = sweepAngle;
                    reachedMax = true;
                }
                if(!reachedMax) {
                    setTextFromAngle(angleToValue(angle));
                    updateThumbPosition();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touching) {
                    angleRadians = (float) Math.atan2(y, x);
                    int a = toAngle(angleRadians);

                    // Worked case with sweepAngle 360: a move from 350 to 5 near the top while x
                    // grows is a clockwise wrap past the end, so reachedMax is latched.
                    if((lastAngle > a) && (a < 60) && (x > lastX) && (lastAngle > 60)) {
                        if(!(reachedMax) && !reachedMin) {
                            reachedMax = true;
                        }
                    } else if((lastAngle >= startAngle) && (lastAngle <= 90) && (a <= 359) && (a >= 270) && (x < lastX)) {
                        if(!reachedMin && !reachedMax) {
                            reachedMin = true;
                        }
                    } else if ((a >= sweepAngle) && !reachedMin && (lastAngle < a)) {
                        reachedMax = true;
                    } else if((a < sweepAngle) && reachedMax && (lastAngle > sweepAngle)) {
                        reachedMax = false;
                    } else if ((a < startAngle) && (lastAngle > a) && !reachedMax) {
                        reachedMin = true;
                    }  else if (reachedMin && (lastAngle < a) && (a > startAngle) && (a < sweepAngle)) {
                        reachedMin = false;
                    }

                    if(reachedMax) {
                        // Pinned one degree short of sweepAngle, with the text set straight to
                        // maxValue.
                        angle = sweepAngle - 1;
                        setTextFromAngle(maxValue);
                        angleRadians = toRadians(angle);
                        updateThumbPosition();
                    } else if(reachedMin) {
                        angle = startAngle;
                        angleRadians = toRadians(angle);
                        setTextFromAngle(0);
                        updateThumbPosition();
                    } else {
                        angle = toAngle(angleRadians);
                        setTextFromAngle(angleToValue(angle));
                        updateThumbPosition();
                    }
                    invalidate();

                    // Stores the raw finger angle, not the pinned one, so the next move compares
                    // finger with finger.
                    lastAngle = a;
                }
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                break;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE &&
                getParent() != null) {
            // During a drag the parent is told not to intercept, so an enclosing scrolling view
            // cannot take over the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        lastX = x;
        // Returning true claims the whole gesture, so move and up events keep arriving.
        return true;
    }

    public void setOnSeekBarChangeListener(OnSeekChangeListener listener) {
    }
}
