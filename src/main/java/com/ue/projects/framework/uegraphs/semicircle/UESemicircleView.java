/*
 * Draws two concentric half-ring charts in the upper half of a circle: primaryData on the outer
 * ring and secondaryData on a narrower inner ring, with one label under each ring, an optional
 * vertical line and centered bitmap at the top, and at most one child view placed inside the inner
 * ring. onSizeChanged derives every radius and coordinate from the view size, padding and text
 * height, and onMeasure, onLayout, onDraw and onTouchEvent read those fields. setData stores the
 * lists and their totals, then either redraws at once or starts stepAnimation, which reposts
 * itself every 25 ms and feeds animationProgress to onDraw. A tap on the outer ring is turned into
 * an angle, then into a running sum of primary values, and the matching entry is passed to the
 * click listener.
 */
package com.ue.projects.framework.uegraphs.semicircle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.ue.projects.framework.uegraphs.data.UEItemData;

import java.util.ArrayList;

import unnamed.StyleableAttrs;

public class UESemicircleView extends ViewGroup {
    public static final int DEFAULT_INDEX =  0 ;

    /**
     * Told which entry of the outer ring was touched.
     */
    public interface OnUESemicircleViewClickListener {
        void OnUESemicircleViewClick(UEItemData data);
    }

    /**
     * Only primaryData is hit-tested by onTouchEvent; secondaryData is drawn but never reported to
     * the listener.
     */
    public ArrayList<UEItemData> primaryData;
    public ArrayList<UEItemData> secondaryData;

    /**
     * Sums of the entry values, recomputed by setData; an entry's arc is value / total of the
     * available sweep.
     */
    public float primaryTotal;
    public float secondaryTotal;
    public String topLabel;
    public String bottomLabel;

    public OnUESemicircleViewClickListener clickListener;
    public int namesTextSizeSp =  12 ;
    /**
     * Vertical space reserved below the center line for the labels, taken from the font metrics in
     * the constructor.
     */
    public float textHeight =  0 ;
    public long lastUpdateTime =  0 ;

    public final Paint bitmapPaint;
    public final Paint linePaint;
    public final Paint arcPaint;
    public final Paint separatorPaint;
    public final TextPaint namesPaint;

    public boolean showMiddleIndicator =  false ;
    public boolean showLineIndicator =  false ;
    public Bitmap middleIndicatorBitmap;
    public int lineIndicatorColor =  Color.BLACK ;
    public final int middleIndicatorSize = dpToPx( 16 );
    public int lineIndicatorWidth = dpToPx( 1 );

    //ANIMATION
    public long startTime =  0 ;
    /**
     * -1 means a static chart drawn over the full 180 degrees; during an animation it holds the
     * eased progress, about 0 to 1.
     */
    public float animationProgress =  -1 ;
    public boolean animating =  false ;
    /**
     * A single Runnable instance, so removeCallbacks can cancel the pending frame before a new one
     * is posted.
     */
    public final Runnable dispatchRunnable = this::stepAnimation;

    // Coordinates of the arc bounds for drawing
    public float arcLeft, arcRight, arcTop, arcBottom;
    public final RectF arcBounds = new RectF();
    public final Rect textBounds = new Rect();
    public final Path clipPath = new Path();
    /**
     * These radii, centers and gaps are all set by onSizeChanged and stay 0 until the first size
     * change.
     */
    public float outerRadius, innerRadius;
    public float innerRingInnerRadius, innerRingRadius;
    public float centerX, centerY;

    public int paddingLeft, paddingRight, paddingTop, paddingBottom;
    public float availableWidth, availableHeight;
    /**
     * True when the width is at least twice the usable height, so the height limits the half
     * circle.
     */
    public boolean fitsWidth;
    public int namesColor =  Color.BLACK ;
    /**
     * labelGap is the band between the outer ring and the inner ring's outer edge; innerGap is a
     * third of it and sets both the empty band between the rings and the inner ring's width.
     */
    public float labelGap, innerGap;
    public float arcWidth;
    public final DecelerateInterpolator interpolator =  new DecelerateInterpolator ();

    public UESemicircleView(Context context, AttributeSet attrs) {
        super(context,attrs);
        // ViewGroup skips onDraw by default, so without this call the chart would never be drawn.
        setWillNotDraw( false );

        // The attributes are read by their position in StyleableAttrs.secondFiveAttrIds: 0 line
        // color, 1 line width, 2 middle drawable, 3 line flag, 4 middle flag.
        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, StyleableAttrs.secondFiveAttrIds,  0 ,  0 );
        showMiddleIndicator = styledAttributes.getBoolean( 4 ,  false );
        showLineIndicator = styledAttributes.getBoolean( 3 ,  false );
        lineIndicatorColor = styledAttributes.getColor( 0 , Color.BLACK );
        lineIndicatorWidth = styledAttributes.getDimensionPixelSize( 1 , dpToPx( 1 ));
        Drawable middleIndicator = styledAttributes.getDrawable( 2 );
        if (middleIndicator !=  null ) {
            setMiddleIndicator(middleIndicator);
        }
        styledAttributes.recycle();

        // Padding is copied once here; onSizeChanged works from these copies, not from the current
        // view padding.
        paddingLeft = getPaddingLeft();
        paddingTop = getPaddingTop();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();

        bitmapPaint =  new Paint (Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setStyle(Paint.Style.FILL);
        paddingLeft = getPaddingLeft();
        paddingTop = getPaddingTop();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();

        linePaint =  new Paint (Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineIndicatorColor);
        linePaint.setStrokeWidth(lineIndicatorWidth);

        arcPaint =  new Paint (Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.FILL);

        separatorPaint =  new Paint (Paint.ANTI_ALIAS_FLAG);
        separatorPaint.setStyle(Paint.Style.STROKE);
        // White 4 dp strokes drawn from the center along each boundary between two adjacent
        // entries, so neighbouring wedges look split.
        separatorPaint.setColor(Color.parseColor( "#ffffff" ));
        separatorPaint.setStrokeWidth(dpToPx( 4 ));

        // Init text style
        namesPaint =  new TextPaint (Paint.ANTI_ALIAS_FLAG);
        namesPaint.setColor(namesColor);
        int namesSize = ( int ) (namesTextSizeSp * getResources().getDisplayMetrics().scaledDensity);
        namesPaint.setTextSize(namesSize);
        // Full line height (bottom minus top of the font metrics) at the initial 12 sp size.
        textHeight = namesPaint.getFontMetrics().bottom - namesPaint.getFontMetrics().top;
    }

    public final int dpToPx( int dp) {
        // The product is truncated, e.g. 16 dp at density 2.625 gives 42 px, not 42.
        return  ( int ) (dp * getResources().getDisplayMetrics().density);
    }

    @Override
    public final void addView(View child) {
        // The view lays out only one child (getChildAt(0)), so each addView overload refuses a
        // second one.
        if (getChildCount() >  0 ) {
            throw new IllegalStateException("UESemicircleView can host only one direct child");
        }

        super.addView(child);
    }

    @Override
    public final void addView(View child,  int index) {
        if (getChildCount() >  0 ) {
            throw new IllegalStateException("UESemicircleView can host only one direct child");
        }

        super.addView(child, index);
    }

    @Override
    public final void addView(View child, LayoutParams params) {
        if (getChildCount() >  0 ) {
            throw new IllegalStateException("UESemicircleView can host only one direct child");
        }

        super.addView(child, params);
    }

    @Override
    public final void addView(View child,  int index, LayoutParams params) {
        if (getChildCount() >  0 ) {
            throw new IllegalStateException("UESemicircleView can host only one direct child");
        }

        super.addView(child, index, params);
    }

    public ArrayList<UEItemData> getDataPrimary() {
        return primaryData;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is dropped on detach, so it has to be set again if the view is attached
        // later.
        clickListener =  null ;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Check if both of the data lists are empty / null
        if ((primaryData ==  null || primaryData.size() <=  0 )
           && (secondaryData == null || secondaryData.size() <=  0 ))
            return;

        // Start angle of the arcs (180º, moved while animating)
        float startAngle =  180 ;
        // Canvas angles run clockwise from 3 o'clock, so 180 is the left end and 270 the top; at
        // progress 0 the start is 270 with no sweep, and at progress 0.5 it is 225 with a 90
        // degree sweep ending at 315, so the rings grow evenly from the top.
        if (animationProgress !=  -1 )
            startAngle = ( 1.0f  - animationProgress) *  90  + ( 90  *  2 );

        // ***************DRAW PRIMARY DATA **********************
        int numEntries = (primaryData !=  null  ? primaryData.size() :  0 );

        int numEntries2 = (secondaryData !=  null  ? secondaryData.size() :  0 );

        float left = arcLeft;
        float top = arcTop;
        float right = arcRight;
        float bottom = arcBottom;

        RectF oval = arcBounds;
        Path clipPath = this.clipPath;

        oval.set(left, top, right, bottom);
        canvas.save();

        clipPath.reset();
        // Cutting the inner circle out of the clip turns each filled wedge into a ring segment
        // from innerRadius to outerRadius.
        clipPath.addCircle(centerX, centerY, innerRadius, Path.Direction.CCW);
        canvas.clipPath(clipPath, Region.Op.DIFFERENCE);

        UEItemData entry;
        float sweepAngle;
        float maxSweep;
        // The outer ring advances its own copy of the angle, leaving startAngle untouched for the
        // inner ring loop below.
        float primaryAngle = startAngle;

        // Now -> DRAW with the oval shape
        for ( int i =  DEFAULT_INDEX ; i < numEntries; i++) {
            // maxSweep -> angle covered by the whole data set (180º when not animating)
            entry = primaryData.get(i);
            arcPaint.setColor(entry.color);

            maxSweep = (animationProgress ==  -1 ) ?  180  : animationProgress *  180 ;
            // Example: values 25 and 75 with a total of 100 give 45 and 135 degrees; at progress
            // 0.5 they give 22.5 and 67.5. A total of 0 or less draws no arcs.
            sweepAngle = (primaryTotal >  0 )? (entry.value * maxSweep / primaryTotal) :  0 ;

            // useCenter makes this a pie wedge; the clip set above keeps only its ring part.
            canvas.drawArc(oval, primaryAngle, sweepAngle,  true , arcPaint);
            // Draw separator line
            if (i != (primaryData.size() -  1 )) {
                canvas.drawLine(centerX, centerY,
                        centerX + outerRadius * (( float ) Math.cos(Math.toRadians(primaryAngle + sweepAngle))), centerY + outerRadius *(( float ) Math.sin(Math.toRadians(primaryAngle + sweepAngle))), separatorPaint );
            }
            primaryAngle = primaryAngle + sweepAngle;
        }

        canvas.restore();



        //************** DRAW SECONDARY DATA **************************************
        canvas.save();
        clipPath.reset();
        clipPath.addCircle(centerX, centerY, innerRingRadius, Path.Direction.CCW);
        // Intersecting with the inner ring's outer circle and then cutting out its inner circle
        // leaves an annulus innerGap wide, inside the empty band below innerRadius.
        canvas.clipPath(clipPath);

        //clip to inner circle
        clipPath.reset();
        clipPath.addCircle(centerX, centerY, innerRingInnerRadius, Path.Direction.CCW);
        canvas.clipPath(clipPath, Region.Op.DIFFERENCE);

        for ( int i =  DEFAULT_INDEX ; i < numEntries2; i++) {
            // maxSweep -> angle covered by the whole data set (180º when not animating)
            entry = secondaryData.get(i);
            arcPaint.setColor(entry.color);

            maxSweep = (animationProgress ==  -1 ) ?  180  : animationProgress *  180 ;
            sweepAngle = (secondaryTotal >  0 )? (entry.value * maxSweep / secondaryTotal) :  0 ;

            // The same outer oval is used as for the outer ring; the annulus clip trims it to the
            // inner ring.
            canvas.drawArc(oval, startAngle, sweepAngle,  true , arcPaint);
            // Draw separator line
            if (i != (secondaryData.size() -  1 )) {

                canvas.drawLine(centerX, centerY,
                        centerX + innerRingRadius * (( float ) Math.cos(Math.toRadians(startAngle + sweepAngle))), centerY + innerRingRadius *(( float ) Math.sin(Math.toRadians(startAngle + sweepAngle))), separatorPaint );
            }
            startAngle = startAngle + sweepAngle;
        }

        canvas.restore();

        //*****************DRAW TEXTS
        String text = topLabel;
        float textHeight = this.textHeight;
        TextPaint textPainter = namesPaint;

        Rect textBounds = this.textBounds;
        if (text !=  null ) {
            textPainter.getTextBounds(text,  0 , text.length(), textBounds);
            // Drawn with the left edge at the outer ring's left end and the baseline one text
            // height below the center line.
            canvas.drawText(topLabel, arcLeft, centerY + textHeight, namesPaint);
        }

        text = bottomLabel;
        if (text !=  null ) {
            textPainter.getTextBounds(text,  0 , text.length(), textBounds);
            // outerRadius minus innerRingRadius equals labelGap plus innerGap, so this label
            // starts under the inner ring's left end.
            canvas.drawText(bottomLabel, arcLeft + labelGap + innerGap, centerY + textHeight, namesPaint);
        }
        //*****************************************************

        //*****************DRAW LINE + MIDDLE INDICATOR

        if (showLineIndicator) {
            // arcLeft plus half the diameter is centerX, so the line is vertical through the top
            // of both rings.
            float measuredWidth = arcLeft + arcWidth /  2.0F ;
            float measuredHeight = arcTop;
            // It runs from the outer ring's top down to the inner ring's inner edge (arcTop +
            // labelGap + 2 innerGap), reaching past each end by half the indicator size.
            canvas.drawLine(measuredWidth, measuredHeight - (middleIndicatorSize / 2), measuredWidth,
                    measuredHeight + innerGap * 2 + labelGap + (middleIndicatorSize / 2), linePaint);
        }

        if (showMiddleIndicator && middleIndicatorBitmap !=  null ) {
            // The bitmap is centered on the topmost point of the outer ring.
            canvas.drawBitmap(middleIndicatorBitmap, arcLeft + arcWidth /  2.0F  - middleIndicatorBitmap.getWidth() /  2 , arcTop - middleIndicatorBitmap.getHeight() /  2 , bitmapPaint);
        }
        //********************************************
    }


    @Override
    public final void onLayout( boolean b,  int i,  int i1,  int i2,  int i3) {
        if (getChildCount() >  0 ) {
            View child = getChildAt( DEFAULT_INDEX);
            int measuredWidth = child.getMeasuredWidth();
            // The child is centered horizontally in the whole view width and its bottom sits on
            // the center line, so it fills the top half of the inner hole.
            int left = getWidth() / 2 - measuredWidth / 2;

            int right = left + measuredWidth;
            int top = ( int ) (centerY - (child.getMeasuredHeight()));
            int bottom = ( int ) (centerY);

            child.layout(left, top, right, bottom);
        }
    }

    @Override
    public final void onMeasure( int widthMeasureSpec,  int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);


        // With a loose height the view asks for half its width plus the label line, enough for a
        // half circle and its labels.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST || (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED)) {
            heightSize = ( int ) ((widthSize /  2 ) + textHeight);
        }

        if (getChildCount() >  0 ) {
            View child = getChildAt( DEFAULT_INDEX);

            // The child fits inside the inner circle: width = sqrt(r^2 + r^2)
            int maxWidthChild = ( int ) Math.sqrt(innerRingInnerRadius * innerRingInnerRadius * 2 );

            // A non-negative child size gives an EXACTLY spec, so the child is always
            // maxWidthChild wide and half as tall; its top corners then lie on the inner circle.
            // The size uses innerRingInnerRadius from the last onSizeChanged.
            child.measure(getChildMeasureSpec(widthMeasureSpec, 0 , maxWidthChild),
                    getChildMeasureSpec(heightMeasureSpec, 0 , maxWidthChild / 2 ));
        }

        // Combine both measures
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public final void onSizeChanged( int w,  int h,  int oldw,  int oldh) {
        float indicatorHeight =  0 ;
        // The line and bitmap stick out half the indicator size above the arc, so that much height
        // is held back.
        if (showMiddleIndicator || showLineIndicator)
            indicatorHeight = middleIndicatorSize /  2.0f ;

        //****GET WIDTH AND HEIGHT****
        availableWidth = w - paddingLeft - paddingRight;
        availableHeight = h - paddingBottom - paddingTop - textHeight - indicatorHeight;

        //************COORDINATES FOR THE CALCULATED ARC
        fitsWidth = availableWidth < availableHeight *  2  ?  false  :  true ;
        // The diameter is shrunk by 16 dp so the arc is inset from the limiting side.
        float arcDimension = dpToPx( 16 );

        //******SETTING COORDINATES TO DRAW THE MIDDLE ARC*****
        float customDimension;
        float diameter;

        //CUSTOM DIMENSION -> Available height or available Width CUSTOMIZED with diameter circle edge
        if (fitsWidth)
            customDimension = availableHeight *  2.0F ;
        else
            customDimension = availableWidth;
        // Diameter and Radius compensated
        diameter = customDimension - arcDimension;
        arcWidth = diameter;
        float radius = diameter /  2.0F ;
        // Calculo el borde izquierdo del círculo (left border of the circle)
        arcLeft = paddingLeft + (availableWidth - diameter) /  2.0F ;
        arcRight = arcLeft + diameter;
        // The drawn half disc is one radius tall, so this centers it vertically in the usable
        // height, below the top padding and indicator room.
        arcTop = (availableHeight - radius) /  2.0F  + paddingTop + indicatorHeight;
        arcBottom = arcTop + radius *  2.0F ;

        //****************************************************

        //***ASSIGNMENT OF RADIUS
        labelGap = diameter *  0.1F ;
        outerRadius = radius;
        innerRadius = radius - labelGap;
        innerGap = labelGap /  3F ;
        innerRingRadius = innerRadius - innerGap;
        innerRingInnerRadius = innerRingRadius - innerGap;

        //**Calculate the CENTER of the circle
        centerX = arcLeft + radius;
        centerY = arcTop + radius;

        super.onSizeChanged(w, h, oldw, oldh);
    }


    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Only the first touch-down is handled, and only when there are outer entries and a
        // listener; anything else is left to other handlers.
        if ((ev.getAction() != MotionEvent.ACTION_DOWN) || (primaryData ==  null ) || (clickListener ==  null )) return false;
        float touchX = ev.getX();
        float touchY = ev.getY();
        // Distances from touch to center
        float distX = centerX - touchX;
        float distY = centerY - touchY;

        // Is it outside of the semicircle? -> no touch detected
        if (distY <  0 ) return false;

        double distanceToCenter = Math.sqrt(distX * distX + distY * distY);
        // Only touches on the outer ring itself, between innerRadius and outerRadius, are
        // hit-tested; the hole and inner ring are ignored.
        if ((distanceToCenter > outerRadius) || (distanceToCenter < innerRadius)) return false;
        else {
            // Since distX is center minus touch, the angle is 0 at the left end, 90 at the top and
            // 180 at the right end, the same order in which the arcs are drawn.
            double angleToCenter = Math.atan2(distY, distX) * 180.0 / Math.PI;
            angleToCenter = (angleToCenter <  0 )? (angleToCenter+( 2  *  90 )) : (angleToCenter);
            // Example: a tap straight above the center (90 degrees) with a total of 100 maps to
            // 50; the full 180 degrees is used even while animating.
            float touchedValue = ( float ) (angleToCenter * primaryTotal /  180.0 );
            float totalAngle =  0 ;
            int i;
            int sizeData = primaryData.size();
            // Check the chunk we touched
            for (i =  DEFAULT_INDEX ; i < sizeData; i++) {
                totalAngle = totalAngle + primaryData.get(i).value;
                // With values 30, 50 and 20 the running sums are 30, 80 and 100, so 50 selects the
                // second entry. A total of 0 maps every tap to the first entry.
                if (totalAngle >= touchedValue) {
                    UEItemData entry = primaryData.get(i);
                    // The listener shows the detail of the touched entry.
                    clickListener.OnUESemicircleViewClick(entry);
                    return true;
                }
            }
            // Reached when the list is empty, or when rounding leaves the running sum below the
            // touched value.
            return false;
        }
    }

    public void setLineIndicatorColor( int lineIndicatorColor) {
        this.lineIndicatorColor = lineIndicatorColor;
        linePaint.setColor(lineIndicatorColor);
        postInvalidate();
    }

    public void setMiddleIndicator(Drawable middleIndicator) {
        if (middleIndicator !=  null ) {
            // The drawable is first painted at its intrinsic size; Bitmap.createBitmap throws if
            // that width or height is zero or less.
            Bitmap middleIndicatorTempBitmap = Bitmap.createBitmap(middleIndicator.getIntrinsicWidth(),
                    middleIndicator.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(middleIndicatorTempBitmap);
            middleIndicator.setBounds(0, 0, middleIndicator.getIntrinsicWidth(), middleIndicator.getIntrinsicHeight());
            middleIndicator.draw(canvas);
            // The result is a square of middleIndicatorSize, so non-square drawables are
            // stretched.
            this.middleIndicatorBitmap = Bitmap.createScaledBitmap(middleIndicatorTempBitmap, middleIndicatorSize,
                    middleIndicatorSize, false);
        }
    }

    public void setNamesColor( int namesColor) {
        this.namesColor = namesColor;
        if (namesPaint !=  null ) namesPaint.setColor(namesColor);
        this.invalidate();
    }

    public void setNamesTextSizeSP( int namesTextSizeSp) {
        this.namesTextSizeSp = namesTextSizeSp;
        if (namesPaint !=  null ) {
            int px = ( int ) (namesTextSizeSp * getResources().getDisplayMetrics().scaledDensity);
            namesPaint.setTextSize(px);
        }
        this.invalidate();
    }

    /**
     * Shows primaryData on the outer ring and secondaryData on the inner one, each scaled to the
     * sum of its values. With animate the rings grow from the top to the full half circle.
     */
    public void setData(ArrayList<UEItemData> primaryData, ArrayList<UEItemData> secondaryData, boolean animate) {
        this.primaryData = primaryData;
        this.secondaryData = secondaryData;
        // Totals are rebuilt from scratch each call; a null list leaves its total at 0.
        primaryTotal = 0;
        if (primaryData != null) {
            for (UEItemData item : primaryData) {
                primaryTotal += item.value;
            }
        }
        secondaryTotal = 0;
        if (secondaryData != null) {
            for (UEItemData item : secondaryData) {
                secondaryTotal += item.value;
            }
        }
        if (animate) {
            startAnimation();
        } else {
            // A pending animation frame is cancelled and progress reset to -1 so the static full
            // half circle is drawn.
            removeCallbacks(dispatchRunnable);
            animating = false;
            animationProgress = -1;
            postInvalidate();
        }
    }

    /**
     * The labels drawn under the outer (top) and the inner (bottom) ring.
     */
    public void setNames(String topLabel, String bottomLabel) {
        this.topLabel = topLabel;
        this.bottomLabel = bottomLabel;
        invalidate();
    }

    /**
     * Removing the step before posting it leaves at most one pending copy.
     */
    public void startAnimation() {
        removeCallbacks(dispatchRunnable);
        // stepAnimation measures elapsed time from this moment.
        startTime = System.currentTimeMillis();
        animating = true;
        post(dispatchRunnable);
    }

    /**
     * One frame of the animation: 600 ms, a frame every 25 ms, progress eased by the interpolator.
     */
    private void stepAnimation() {
        // With nothing to show the animation stops here and does not post another frame.
        if ((primaryData == null || primaryData.size() == 0) && (secondaryData == null || secondaryData.size() == 0)) {
            return;
        }
        if (lastUpdateTime == 0) {
            lastUpdateTime = System.currentTimeMillis();
        }
        float elapsed = System.currentTimeMillis() - startTime;
        // After animating turns false the progress is pinned at 1.0, so the last frame draws the
        // full half circle.
        float progress = animating ? elapsed / 600.0f : 1.0f;
        // Example: 300 ms of 600 gives 0.5, eased to 0.75 by the default decelerate curve 1 - (1 -
        // x)^2.
        animationProgress = interpolator.getInterpolation(progress);
        if (animating) {
            invalidate();
            postDelayed(dispatchRunnable, 25);
            // The frame for this step is already posted, so one more call runs with animating
            // false, sets progress to 1 and stops.
            if (elapsed > 600.0f) {
                animating = false;
            }
            return;
        }
        postInvalidate();
    }

    public void setOnUESemicircleViewClickListener(OnUESemicircleViewClickListener listener) {
        // Cleared again in onDetachedFromWindow.
        this.clickListener = listener;
    }

    public void setShowLineIndicator( boolean showLineIndicator) {
        // Only the drawing changes; the room held back for the indicator is computed in
        // onSizeChanged and is not updated until the size changes again.
        this.showLineIndicator = showLineIndicator;
        postInvalidate();
    }

    public void setShowMiddleIndicator( boolean showMiddleIndicator) {
        this.showMiddleIndicator = showMiddleIndicator;
        postInvalidate();
    }
}
