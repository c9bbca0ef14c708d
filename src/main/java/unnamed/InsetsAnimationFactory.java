/*
 * Static helpers that construct a platform WindowInsetsAnimation, its Bounds and an
 * AccessibilityEvent directly, plus an empty method; no state is kept.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Interpolator;

public abstract class InsetsAnimationFactory {

    public static void noOp() {
        // No-op
    }

    public static WindowInsetsAnimation.Bounds createBounds(
            Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation sAnim(int typeMask, Interpolator interpolator,
            long durationMillis) {
        // The arguments go straight to the platform constructor, which exists only from API level
        // 30.
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static AccessibilityEvent sAccEvent() {
        return new AccessibilityEvent();
    }
}
