/*
 * Animation interpolator built on fifth-power curves: mode 0 eases in as x^5, and any other mode
 * eases out.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuinticInterpolator implements Interpolator {
    public final int mode;

    public QuinticInterpolator(int mode) {
        this.mode = mode;
    }

    @Override
    public final float getInterpolation(float x) {
        switch (this.mode) {
            case 0:
                return x * x * x * x * x;
            default:
                // Ease-out form (x - 1)^5 + 1: at x = 0.5 it gives -0.03125 + 1 = 0.96875.
                x -= 1.0f;
                return (x * x * x * x * x) + 1.0f;
        }
    }
}
