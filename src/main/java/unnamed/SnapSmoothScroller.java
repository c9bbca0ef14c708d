/*
 * Smooth scroller for snapping: it asks the snap helper how far the target view is from its snap
 * position. It then animates that offset with a decelerating curve, using tuned speed and duration
 * caps.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import androidx.compose.foundation.ScrollState;

public final class SnapSmoothScroller extends SmoothScroller {
    public final ScrollSnapHelper snapHelper;

    public SnapSmoothScroller(ScrollSnapHelper snapHelper, Context context) {
        super(context);
        this.snapHelper = snapHelper;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Speed is in milliseconds per pixel, so at 400 dpi this gives 100/400 = 0.25 ms per
        // pixel.
        return 100.0f / displayMetrics.densityDpi;
    }

    @Override
    public final int calculateTimeForScrolling(int dx) {
        // Each step of the scroll is capped at 100 ms, however long the remaining distance is.
        return Math.min(100, super.calculateTimeForScrolling(dx));
    }

    @Override
    public final void onTargetFound(View view, ScrollState state, ScrollAction action) {
        ScrollSnapHelper SnapHelper = this.snapHelper;
        int[] snapDistances = SnapHelper.calculateDistanceToFinalSnap(SnapHelper.recyclerView.getLayoutManager(), view);
        int dx = snapDistances[0];
        int dy = snapDistances[1];
        // The duration comes from the larger axis; for dx -30 and dy 10 it is based on 30 pixels.
        int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
        // A zero duration leaves the action unchanged, so no snap animation is applied.
        if (time > 0) {
            DecelerateInterpolator interpolator = this.mDecelerateInterpolator;
            action.dx = dx;
            action.dy = dy;
            action.duration = time;
            action.interpolator = interpolator;
            action.changed = true;
        }
    }
}
