/*
 * Each method tries the newer EdgeEffect call and, on any Throwable, falls back to the older
 * constructor or call.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

/**
 * Calls into newer EdgeEffect APIs, falling back to older behaviour when they are unavailable.
 */
public abstract class EdgeEffectHelper {

    @SuppressWarnings("deprecation")
    public static EdgeEffect createEdgeEffect(Context context, AttributeSet attributeSet) {
        try {
            return new EdgeEffect(context, attributeSet);
        } catch (Throwable e) {
            return new EdgeEffect(context);
        }
    }

    @SuppressWarnings("deprecation")
    public static float getDistanceSafe(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable e) {
            // 0 is reported when the distance can't be read.
            return 0.0f;
        }
    }

    @SuppressWarnings("deprecation")
    public static float onPullDistanceSafe(EdgeEffect edgeEffect, float f, float f2) {
        try {
            return edgeEffect.onPullDistance(f, f2);
        } catch (Throwable e) {
            // The older onPull still applies the pull, but 0 is returned because it reports no
            // consumed distance.
            edgeEffect.onPull(f, f2);
            return 0.0f;
        }
    }
}
