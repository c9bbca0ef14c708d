/*
 * A smooth scroller whose mode field changes its targeting. Mode 1 reports a vertical snap
 * preference of -1. Mode 0 computes its own distance to fit. Every other mode defers to the parent
 * for both.
 */
package unnamed;

import android.content.Context;

public final class ModeSmoothScroller extends SmoothScroller {
  public final int mode;
  public ModeSmoothScroller(Context context, int mode) {
    super(context);
    this.mode = mode;
  }

  @Override
  public int getVerticalSnapPreference() {
    // Only mode 1 overrides the snap preference.
    switch (mode) {
      case 1:
        return -1;
      default:
        return super.getVerticalSnapPreference();
    }
  }

  @Override
  public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
    switch (mode) {
      case 0:
        int midpoint1 = ScrollMath.offsetByFraction(boxEnd, boxStart, 10, boxStart);
        // A point one tenth of the way into the view; for example, viewStart 100 and viewEnd 300
        // give 100 + 200/10 = 120.
        int midpoint2 = (viewEnd - viewStart) / 10 + viewStart;
        // The box's reference point minus the view's one gives the scroll distance that lines the
        // two points up.
        return midpoint1 - midpoint2;
      default:
        return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
    }
  }
}
