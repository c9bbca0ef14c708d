/*
 * Stateless helpers that try a newer EdgeEffect API and fall back to an older call when the
 * attempt throws, for instance on platform levels lacking that method.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectCompat2 {
    public static final EdgeEffectCompat2 INSTANCE = new EdgeEffectCompat2();

    public final EdgeEffect create(Context context, AttributeSet attributeSet) {
        try {
            return new EdgeEffect(context, attributeSet);
        } catch (Throwable unused) {
            return new EdgeEffect(context);
        }
    }

    /**
     * Reports 0 when the distance query throws.
     */
    public final float getDistanceSafe(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable unused) {
            return 0.0f;
        }
    }

    /**
     * Returns the distance the effect consumed. The fallback still applies the pull through onPull
     * but reports 0, since the older call gives no distance.
     */
    public final float onPullSafe(EdgeEffect edgeEffect, float f, float f2) {
        try {
            return edgeEffect.onPullDistance(f, f2);
        } catch (Throwable unused) {
            edgeEffect.onPull(f, f2);
            return 0.0f;
        }
    }
}
