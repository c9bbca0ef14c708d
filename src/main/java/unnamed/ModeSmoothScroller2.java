/*
 * Smooth scroller whose mode adjusts the base behavior: mode 1 sets a density-based scroll speed,
 * and mode 0 returns -1 as the vertical snap preference; other modes keep the inherited values.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ModeSmoothScroller2 extends BaseSmoothScroller {
    public final int mode;

    public ModeSmoothScroller2(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.mode) {
            case 1:
                // The time per pixel scales inversely with density: at 420 dpi it is 100/420 ≈
                // 0.238, and across one inch (420 px) it always totals 100.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    public int getVerticalSnapPreference() {
        switch (mode) {
            case 0:
                return -1;
            default:
                return super.getVerticalSnapPreference();
        }
    }
}
