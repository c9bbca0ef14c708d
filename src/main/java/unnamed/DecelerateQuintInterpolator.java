/*
 * Computes 1 + (x − 1)^5, rising fast and then slowing: 0 gives 0, 0.5 gives 0.96875, and 1 gives
 * 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class DecelerateQuintInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float x) {
        float f = x - 1.0F;
        return 1.0F + (f * f * f * f * f);
    }
}
