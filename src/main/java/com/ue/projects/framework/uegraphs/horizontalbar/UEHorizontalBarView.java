/*
 * Draws a horizontal bar of colored segments over a rounded background and animates it as items
 * come and go. The add, remove, toggle, reset and setData calls edit the data list and the
 * segmentStates map. They then either invalidate or call startAnimation, which posts stepAnimation
 * frames. Each frame updates animationScale and shrinks every segment that has a state. onDraw
 * reads that scale to move the bar's end from animationFrom toward the width of the current data,
 * and stores the width it computes in animationValue so the next animation starts from it.
 */
package com.ue.projects.framework.uegraphs.horizontalbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.ue.projects.framework.uegraphs.data.UEItemData;

import unnamed.StyleableAttrs;

/**
 * Stacked horizontal bar. Each UEItemData is a segment whose width is value * scale / total of the
 * inner width, drawn left to right and clipped to the animated end position.
 */
public class UEHorizontalBarView extends View {
    /**
     * Maps each UEItemData to a Pair of Float scale factors; drawing reads only the second one.
     * Entries with no pair are drawn at scale 1.
     */
    public final ConcurrentHashMap segmentStates = new ConcurrentHashMap();
    /**
     * Null until setData, addData or toggleItem gives it a list; while null, onDraw draws only the
     * background, and removeData and resetItems do nothing.
     */
    public ArrayList<UEItemData> data;
    /**
     * The value a full inner width stands for: a segment of value 25 with total 100 fills a
     * quarter of it. At 0 or below, every segment width is 0.
     */
    public float total = 100;

    // Animation
    /** As the semicircle graph's animation. */
    public static final long ANIMATION_DURATION = 600;
    public long frameTime = 0;
    /**
     * Time in ms when startAnimation ran; stepAnimation measures elapsed time from it.
     */
    public long animationStartTime = 0;
    /**
     * Eased progress from 0 to 1. onDraw uses it to move the bar end from animationFrom to the
     * target width, and stepAnimation uses it to shrink segment states.
     */
    public float animationScale = 1.0f;
    /**
     * Bar width in pixels at which the running animation started.
     */
    public float animationFrom = 0.0f;
    /**
     * Last bar width computed by onDraw before clamping; startAnimation(false) takes it as the new
     * start.
     */
    public float animationValue = 0.0f;

    // View bounds / paints
    public final int paddingLeft;
    /**
     * Read once in the constructor, so padding set later does not move the bar.
     */
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;
    /**
     * Shared by every draw step and set in turn to the background, the clip area and each segment.
     */
    public final RectF barRect;
    public final Path barPath;
    public final Paint fillPaint;
    /**
     * 4 dp, truncated to whole pixels by dpToPx.
     */
    public final float cornerRadius;
    public final DecelerateInterpolator interpolator;

    // Middle indicator
    public boolean showMiddleIndicator = false;
    public Bitmap middleIndicator;
    public final Paint middleIndicatorPaint;

    // Middle line
    public boolean showMiddleLine = false;
    public final Paint middleLinePaint;

    /**
     * Side of the square the indicator bitmap is scaled to. Half of it is kept as a margin on
     * every side while the line or the indicator is shown.
     */
    public final int indicatorSize = dpToPx(16);

    public final int fillColor;
    public int middleLineColor = Color.BLACK;
    public int middleLineWidth = dpToPx(1);

    /**
     * True from startAnimation until a frame sees more than ANIMATION_DURATION elapsed; once
     * false, stepAnimation stops reposting itself.
     */
    public boolean animating = false;
    /**
     * One shared instance, so removeCallbacks in startAnimation can cancel a frame already posted.
     */
    public final Runnable animationRunnable = this::stepAnimation;

    public UEHorizontalBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        RectF rectF = new RectF();

        this.barRect = new RectF();
        this.barPath = new Path();
        this.cornerRadius = dpToPx(4);
        this.interpolator = new DecelerateInterpolator();

        int color = Color.WHITE;

        // Indexes follow the order of StyleableAttrs.sixAttrIds: 0 fill color (white by default),
        // 1 middle line color, 2 line width, 3 indicator drawable, 4 show line, 5 show indicator.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableAttrs.sixAttrIds, 0, 0);
        this.showMiddleIndicator = typedArray.getBoolean(5, false);
        this.fillColor = typedArray.getColor(0, color);
        this.showMiddleLine = typedArray.getBoolean(4, false);
        this.middleLineColor = typedArray.getColor(1, Color.BLACK);
        this.middleLineWidth = typedArray.getDimensionPixelSize(2, dpToPx(1));
        // setMiddleIndicator reads indicatorSize, which the field initializers have already set
        // before this body runs.
        Drawable drawable = typedArray.getDrawable(3);
        if (drawable != null) {
            setMiddleIndicator(drawable);
        }
        typedArray.recycle();

        this.paddingLeft = getPaddingLeft();
        this.paddingTop = getPaddingTop();
        this.paddingRight = getPaddingRight();
        this.paddingBottom = getPaddingBottom();

        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint2 = new Paint(1);
        this.middleLinePaint = paint2;
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setColor(this.middleLineColor);
        // Color and width are applied only here, so changing middleLineColor or middleLineWidth
        // later does not restyle the line.
        paint2.setStrokeWidth(this.middleLineWidth);

        Paint paint3 = new Paint(1);
        this.fillPaint = paint3;
        paint3.setStyle(Paint.Style.FILL);

        Paint paint4 = new Paint(1);
        this.middleIndicatorPaint = paint4;
        paint4.setStyle(Paint.Style.FILL);
    }

    public ArrayList<UEItemData> getData() {
        return this.data;
    }

    public float getTotal() {
        return this.total;
    }

    /**
     * Only stores the value; the bar changes at the next draw.
     */
    public void setTotal(float value) {
        this.total = value;
    }

    public void setShowMiddleIndicator(boolean show) {
        this.showMiddleIndicator = show;
    }

    /**
     * Cancels any pending frame and restarts the clock. From zero, the bar grows from nothing.
     * Otherwise it starts from the width drawn last, and animationScale is set to 0 so the next
     * draw does not jump.
     */
    public final void startAnimation(boolean fromZero) {
        removeCallbacks(this.animationRunnable);
        if (fromZero) {
            this.animationFrom = 0.0f;
            this.animationValue = 0.0f;
        } else {
            this.animationFrom = this.animationValue;
            this.animationValue = 0.0f;
            this.animationScale = 0.0f;
        }
        this.animationStartTime = System.currentTimeMillis();
        this.animating = true;
        post(this.animationRunnable);
    }

    /**
     * Freezes each state at its current scale by making its start equal to it, so a new animation
     * shrinks a segment from where it is now rather than from full size; for example, (1, 0.4)
     * becomes (0.4, 0.4).
     */
    public final void finishAnimationValues() {
        for (Object obj : this.segmentStates.keySet()) {
            Pair pair = (Pair) this.segmentStates.get(obj);
            if (pair != null) {
                this.segmentStates.put((UEItemData) obj, new Pair((Float) pair.second, (Float) pair.second));
            }
        }
    }

    /**
     * Drops from data every item that has a state, then clears all states.
     */
    public final void removeAllItems() {
      Set<UEItemData> keys = this.segmentStates.keySet();
      Iterator<UEItemData> iter = keys.iterator();
      while (iter.hasNext()) {
        UEItemData barEntry = iter.next();
        this.data.remove(barEntry);
      }
      this.segmentStates.clear();
    }

    /**
     * Animated, every item gets a state of (1, 1) unless it already has one, so the next animation
     * shrinks all of them and stepAnimation removes them from data. Not animated, data and states
     * are emptied at once.
     */
    public final void resetItems(boolean animate) {
      if (this.data != null) {
        if (animate) {
          this.finishAnimationValues();
          int size = this.data.size();
          for (int i = 0; i < size; ++i) {
            UEItemData barEntry = this.data.get(i);
            if (!this.segmentStates.containsKey(barEntry)) {
              this.segmentStates.put(barEntry, new Pair<>(1.0f, 1.0f));
            }
          }
          this.startAnimation(false);
          return;
        }
        this.data.clear();
        this.removeAllItems();
        this.invalidate();
      }
    }

    /**
     * Stores list itself as data together with its total and forgets every state; animated, the
     * bar grows from zero width.
     */
    public final void setData(ArrayList<UEItemData> list, float value, boolean animate) {
      this.data = list;
      this.segmentStates.clear();
      this.total = value;
      this.removeAllItems();
      if (animate) {
        this.startAnimation(true);
        return;
      }
      this.invalidate();
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float animationFrom = this.animationFrom;

        // Example: a view 300 px wide with no padding and no line or indicator gives an inner
        // width of 300.
        float widthTotal = getWidth();
        float heightTotal = getHeight();

        float margin = 0f;

        // Donarem padding segons si es mostra indicador o línia
        if (this.showMiddleIndicator || this.showMiddleLine) {
            margin = this.indicatorSize / 2f;
        }

        float left = this.paddingLeft + margin;
        float right = (widthTotal - this.paddingRight) - margin;
        float top = this.paddingTop + margin;
        float bottom = (heightTotal - this.paddingBottom) - margin;

        // Amplada computada
        float calculatedInnerWidth = right - left;

        // Pintem el fons (fillColor)
        canvas.save();

        this.barRect.set(left, top, right, bottom);
        this.barRect.set(left, top, right, bottom);

        this.barPath.reset();
        this.barPath.addRoundRect(this.barRect, cornerRadius, cornerRadius, Path.Direction.CCW);
        // The clip rounds the corners of the background fill.
        canvas.clipPath(this.barPath);

        this.fillPaint.setColor(this.fillColor);
        canvas.drawRect(this.barRect, this.fillPaint);

        canvas.restore();

        if (this.data != null && this.data.size() > 0) {
            int size = this.data.size();
            float sum = 0f;

            // Sums value times current scale, so a segment that is shrinking out counts only by
            // what is left of it.
            int i = 0;
            // Sumem scale total
            while (i < size) {
                UEItemData bar = this.data.get(i);
                Pair pair = (Pair) this.segmentStates.get(bar);
                float scale = 1f;
                if (pair != null) {
                    Float scaleObj = (Float) pair.second;
                    if (scaleObj != null) {
                        scale = scaleObj;
                    }
                }
                float factor = bar.value;
                sum += scale * factor;
                i++;
            }

            // Càlcul de position base
            float normalizedWidth = (this.total > 0.0f) ? (calculatedInnerWidth * sum / this.total) : 0.0f;
            animationFrom = this.animationFrom;
            // Example: with total 100, values 30 and 20 at scale 1 give a sum of 50 and a target
            // of 150. Starting from 0 at animationScale 0.5, the value is 75.
            this.animationValue = animationFrom + (normalizedWidth - animationFrom) * this.animationScale;

            // The drawn end never passes the target width or the inner width, even when the data
            // sums to more than total.
            float quota = Math.min(normalizedWidth, Math.min(this.animationValue, calculatedInnerWidth));
            float positionEnd = left + quota;

            this.barRect.set(left, top, positionEnd, bottom);
            canvas.save();

            this.barPath.reset();
            this.barPath.addRoundRect(this.barRect, cornerRadius, cornerRadius, Path.Direction.CCW);
            // Clipping to a rounded rectangle that ends at positionEnd gives the last visible
            // segment rounded right corners.
            canvas.clipPath(this.barPath);

            float x = left;
            int index = 0;
            while (index < this.data.size()) {
                UEItemData bar = this.data.get(index);
                Pair pair = (Pair) this.segmentStates.get(bar);
                float scale = 1f;
                if (pair != null) {
                    Float scaleObj = (Float) pair.second;
                    if (scaleObj != null) {
                        scale = scaleObj;
                    }
                }
                this.fillPaint.setColor(bar.color);
                // In the example, the widths are 90 and 60. With the end at 75, the first segment
                // is cut to 75 and the loop stops.
                float w = (this.total > 0.0f) ? (this.data.get(index).value * scale * calculatedInnerWidth / this.total) : 0.0f;
                float rightSeg = x + w;
                if (rightSeg > positionEnd) {
                    rightSeg = positionEnd;
                }
                this.barRect.set(x, top, rightSeg, bottom);

                canvas.drawRect(this.barRect, this.fillPaint);
                // Segments past the animated end are not drawn.
                if (rightSeg == positionEnd) {
                    break;
                }
                x = rightSeg;
                index++;
            }

            canvas.restore();
        }

        // Línia del mig
        if (this.showMiddleLine) {
            float centerX = calculatedInnerWidth / 2f + left;
            // The line reaches half indicatorSize (integer division) beyond the bar on each side,
            // which is the margin kept for it.
            canvas.drawLine(
                centerX, top - this.indicatorSize / 2, centerX, bottom + this.indicatorSize / 2, this.middleLinePaint
            );
        }

        // Indicador del mig
        if (this.showMiddleIndicator && this.middleIndicator != null) {
            // Centered horizontally on the bar and vertically on its top edge.
            canvas.drawBitmap(
                this.middleIndicator,
                left + calculatedInnerWidth / 2f - this.middleIndicator.getWidth() / 2,
                top - this.middleIndicator.getHeight() / 2,
                this.middleIndicatorPaint
            );
        }
    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap, then scales that bitmap
     * to an indicatorSize square. A null drawable keeps the current indicator.
     */
    public void setMiddleIndicator(Drawable drawable) {
        if (drawable != null) {
            Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            this.middleIndicator =
                  Bitmap.createScaledBitmap(bitmap, this.indicatorSize, this.indicatorSize, false);
        }
    }

    public final int dpToPx(int dp) {
      float density = this.getResources().getDisplayMetrics().density;
      // Truncates rather than rounds: 4 dp at density 2.625 is 10.5, which gives 10.
      return (int)((double)((float)dp * density));
    }

    /**
     * An item that has a state loses it and stays in data at full size; any other item is
     * appended. Either way, the bar then animates from its current width.
     */
    public final void toggleItem(UEItemData barEntry) {
      if (this.data == null) {
        this.data = new ArrayList();
      }
      ConcurrentHashMap concurrentHashMap = segmentStates;
      if (concurrentHashMap != null && concurrentHashMap.containsKey(barEntry)) {
        segmentStates.remove(barEntry);
      } else {
        this.data.add(barEntry);
      }
      this.finishAnimationValues();
      this.startAnimation(false);
    }

    /**
     * Adds item to the bar, animated from the width drawn now when animate is set. An item still
     * shrinking out of the bar (it has a state) only loses its state and stays at full size.
     */
    public void addData(UEItemData item, boolean animate) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        if (this.segmentStates.containsKey(item)) {
            this.segmentStates.remove(item);
        } else {
            this.data.add(item);
        }
        this.finishAnimationValues();
        if (animate) {
            this.startAnimation(false);
        } else {
            invalidate();
        }
    }

    /**
     * Takes item out of the bar. Animated, its segment shrinks to nothing and is then dropped from
     * data; otherwise it goes at once. An item not in data is ignored.
     */
    public void removeData(UEItemData item, boolean animate) {
        if (this.data == null || !this.data.contains(item)) {
            return;
        }
        if (animate) {
            this.finishAnimationValues();
            if (!this.segmentStates.containsKey(item)) {
                // A new state starts at (1, 1) so the segment shrinks from full size; a state it
                // already had keeps the value frozen by finishAnimationValues.
                this.segmentStates.put(item, new Pair<>(1f, 1f));
            }
            this.startAnimation(false);
        } else {
            this.segmentStates.remove(item);
            this.data.remove(item);
            invalidate();
        }
    }

    /**
     * Empties the bar; animated, every segment shrinks out first (see resetItems).
     */
    public void removeAll(boolean animate) {
        resetItems(animate);
    }

    /**
     * One frame of the animation started by startAnimation: 600 ms (ANIMATION_DURATION), a frame
     * every 25 ms, the scale eased by the decelerating interpolator. Each segment with a state
     * shrinks from its start value by the scale; one that is down to 0.001 or less is dropped from
     * the states and from data.
     */
    private void stepAnimation() {
        ArrayList<UEItemData> data = this.data;
        // With no data, the frame returns without posting another one.
        if (data == null || data.size() == 0) {
            return;
        }
        if (this.frameTime == 0) {
            this.frameTime = System.currentTimeMillis();
        }
        float elapsed = System.currentTimeMillis() - this.animationStartTime;
        // Example: 300 ms elapsed gives progress 0.5, which the default decelerate curve, 1 - (1 -
        // t)², turns into 0.75.
        float progress = this.animating ? elapsed / (float) ANIMATION_DURATION : 1.0f;
        this.animationScale = this.interpolator.getInterpolation(progress);
        // Removing keys while iterating is allowed because segmentStates is a ConcurrentHashMap.
        Iterator it = this.segmentStates.keySet().iterator();
        while (it.hasNext()) {
            UEItemData segment = (UEItemData) it.next();
            Pair pair = (Pair) this.segmentStates.get(segment);
            Float startValue = (Float) pair.first;
            // A start of 1 at scale 0.75 gives 0.25. At scale 1 it reaches 0, and the segment is
            // dropped from both the states and data.
            float nextValue = startValue - (startValue * this.animationScale);
            if (((Float) pair.second) <= 0.001f || nextValue <= 0.001f) {
                this.segmentStates.remove(segment);
                this.data.remove(segment);
            } else {
                this.segmentStates.put(segment, new Pair<>(startValue, nextValue));
            }
        }
        // While animating, the frame redraws and schedules the next one 25 ms later.
        if (this.animating) {
            invalidate();
            postDelayed(this.animationRunnable, 25);
            // The frame posted above still runs and draws once at full progress.
            if (elapsed > ANIMATION_DURATION) {
                this.animating = false;
            }
            return;
        }
        // Reached on the extra frame after animating was cleared: it redraws once and posts no
        // further frame.
        postInvalidate();
    }
}
