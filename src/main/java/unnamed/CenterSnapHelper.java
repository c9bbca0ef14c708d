/*
 * Centers the child closest to the middle of a scrolling list and, on a fling, picks a target
 * position some items away from it. d finds the child whose midpoint lies nearest the container
 * midpoint, b gives the x and y offsets still needed to center a chosen child, and e turns fling
 * velocity into an item count through calculateFlingDistance and adds it to the centered child's
 * position. Each midpoint is one helper value plus half of another: e and c for a child, k and l
 * for the container. The two helpers are cached in fields and rebuilt whenever a different lm
 * object is passed.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.f;

public final class CenterSnapHelper extends lvd {
    /**
     * Cached per lm object by getVerticalHelper and getHorizontalHelper; null until first needed.
     */
    public VerticalOrientationHelper verticalHelper;
    public HorizontalOrientationHelper horizontalHelper;

    /**
     * Scans every attached child and keeps the one with the smallest absolute distance between its
     * midpoint and the container midpoint, returning null when there are no children. With k()=0
     * and l()=1000 the center is 500, so children with midpoints 300 and 520 give distances 200
     * and 20, and the second wins. The strict < means a tie keeps the earlier child.
     */
    public static View findCenterView(f lm, zja helper) {
        int childCount = lm.getChildCount();
        if (childCount == 0) {
            return null;
        } else {
            int center = helper.k() + helper.l() / 2;
            int absClosest = Integer.MAX_VALUE;
            View view = null;

            for (int i = 0; i < childCount; ++i) {
                View child = lm.getChildAt(i);
                int childCenter = helper.e(child) + helper.c(child) / 2;
                int absDistance = Math.abs(childCenter - center);
                if (absDistance < absClosest) {
                    absClosest = absDistance;
                    view = child;
                }
            }

            return view;
        }
    }

    /**
     * Returns {dx, dy}, the scroll that brings targetView's midpoint onto the container midpoint,
     * with 0 on any axis lm cannot scroll. A child with e=600 and c=200 has midpoint 700, so
     * against a center of 500 the result is 200; a child before the center gives a negative value.
     */
    @Override
    public final int[] b(f lm, View targetView) {
        int[] out = new int[2];
        if (lm.canScrollHorizontally()) {
            zja helper = this.getHorizontalHelper(lm);
            int childCenterX = helper.e(targetView) + helper.c(targetView) / 2;
            int centerX = helper.k() + helper.l() / 2;
            out[0] = childCenterX - centerX;
        } else {
            out[0] = 0;
        }

        if (lm.canScrollVertically()) {
            zja helper = this.getVerticalHelper(lm);
            int childCenterY = helper.e(targetView) + helper.c(targetView) / 2;
            int centerY = helper.k() + helper.l() / 2;
            out[1] = childCenterY - centerY;
        } else {
            out[1] = 0;
        }

        return out;
    }

    /**
     * Uses the vertical helper when lm scrolls vertically, else the horizontal one, and returns
     * null when it scrolls neither way.
     */
    @Override
    public final View d(f lm) {
        if (lm.canScrollVertically()) {
            return findCenterView(lm, this.getVerticalHelper(lm));
        } else {
            return lm.canScrollHorizontally() ? findCenterView(lm, this.getHorizontalHelper(lm)) : null;
        }
    }

    /**
     * Returns -1, meaning no target, when lm is not a b6c, has no items, has no center child,
     * reports position -1 for it, returns no vector for the last position, or the fling rounds to
     * zero items.
     */
    @Override
    public final int e(f lm, int velocityX, int velocityY) {
        if (!(lm instanceof b6c)) {
            return -1;
        } else {
            int itemCount = lm.getItemCount();
            if (itemCount == 0) {
                return -1;
            } else {
                View snapView = this.d(lm);
                if (snapView == null) {
                    return -1;
                } else {
                    int snapPosition = lm.getPosition(snapView);
                    if (snapPosition == -1) {
                        return -1;
                    } else {
                        int lastPosition = itemCount - 1;
                        b6c vectorProvider = (b6c) lm;
                        PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(lastPosition);
                        if (vectorForEnd == null) {
                            return -1;
                        }
                        int hDeltaJump;
                        if (lm.canScrollHorizontally()) {
                            hDeltaJump = calculateFlingDistance(lm, getHorizontalHelper(lm), velocityX, 0);
                            // The vector for the last position sets the sign: when its x is
                            // negative the jump is negated, so the same velocity moves the
                            // opposite way in positions.
                            if (vectorForEnd.x < 0.0F) {
                                hDeltaJump = -hDeltaJump;
                            }
                        } else {
                            hDeltaJump = 0;
                        }
                        int vDeltaJump;
                        if (lm.canScrollVertically()) {
                            vDeltaJump = calculateFlingDistance(lm, getVerticalHelper(lm), 0, velocityY);
                            if (vectorForEnd.y < 0.0F) {
                                vDeltaJump = -vDeltaJump;
                            }
                        } else {
                            vDeltaJump = 0;
                        }
                        // When both axes scroll, only the vertical jump counts.
                        int deltaJump = lm.canScrollVertically() ? vDeltaJump : hDeltaJump;
                        if (deltaJump == 0) {
                            return -1;
                        }
                        // Clamped to [0, itemCount-1]: with snapPosition 5 and 8 items, a jump of
                        // 4 gives 9 and returns 7, while a jump of -7 gives -2 and returns 0.
                        int targetPosition = snapPosition + deltaJump;
                        if (targetPosition < 0) {
                            targetPosition = 0;
                        }
                        if (targetPosition >= itemCount) {
                            return lastPosition;
                        }
                        return targetPosition;
                    }
                }
            }
        }
    }

    /**
     * Estimates how many items a fling passes: it runs fling on b from the origin with unbounded
     * limits, takes whichever final coordinate has the larger magnitude, and divides it by the
     * average item extent, rounding to the nearest whole item.
     */
    public final int calculateFlingDistance(f lm, zja helper, int velocityX, int velocityY) {
        this.b.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        int[] flingOutput = new int[]{this.b.getFinalX(), this.b.getFinalY()};
        int childCount = lm.getChildCount();
        // Average child size; stays 1 when it cannot be measured
        float average = 1.0F;
        if (childCount != 0) {
            View minChild = null;
            int minIndex = Integer.MAX_VALUE;
            View maxChild = null;
            int maxIndex = Integer.MIN_VALUE;

            // Finds the children with the lowest and highest positions; children reporting -1 are
            // skipped.
            for (int i = 0; i < childCount; ++i) {
                View child = lm.getChildAt(i);
                int pos = lm.getPosition(child);
                if (pos != -1) {
                    if (pos < minIndex) {
                        minIndex = pos;
                        minChild = child;
                    }

                    if (pos > maxIndex) {
                        maxIndex = pos;
                        maxChild = child;
                    }
                }
            }

            // The span runs from the smaller e of the two children to the larger b and is divided
            // by the inclusive count of positions between them. Children at positions 3 and 6
            // spanning 0 to 800 give 800 / 4 = 200, so a fling ending at 1000 returns 5 and one
            // ending at -450 returns Math.round(-2.25) = -2.
            if (minChild != null && maxChild != null) {
                int minStart = helper.e(minChild);
                int maxStart = helper.e(maxChild);
                int start = Math.min(minStart, maxStart);
                int end = Math.max(helper.b(minChild), helper.b(maxChild));
                int span = end - start;
                if (span != 0) {
                    average = (float) span / (float) (maxIndex - minIndex + 1);
                }
            }
        }
        // A negative span, with end before start, makes the average negative and the fling counts
        // as zero items.
        if (average <= 0.0F) {
            return 0;
        }
        int dist = Math.abs(flingOutput[0]) > Math.abs(flingOutput[1]) ? flingOutput[0] : flingOutput[1];
        return Math.round((float) dist / average);
    }

    /**
     * Reuses the cached helper only when its a field is the same object as lm; otherwise it is
     * replaced, so a helper built for another lm is never used.
     */
    public final zja getHorizontalHelper(f lm) {
        if (this.horizontalHelper == null || this.horizontalHelper.a != lm) {
            this.horizontalHelper = new HorizontalOrientationHelper(lm);
        }

        return this.horizontalHelper;
    }

    public final zja getVerticalHelper(f lm) {
        if (this.verticalHelper == null || this.verticalHelper.a != lm) {
            this.verticalHelper = new VerticalOrientationHelper(lm);
        }

        return this.verticalHelper;
    }
}
