/*
 * Window-insets wrapper that converts the platform's system gesture, mandatory gesture and
 * tappable element insets to Insets2 on first request and caches each one. Insetting builds a new
 * wrapper from the platform's own inset result, and setting stable insets has no effect here.
 */
package unnamed;

import android.view.WindowInsets;

public class GestureWindowInsets extends BaseWindowInsets {
    public Insets2 systemGestureInsets;
    public Insets2 mandatorySystemGestureInsets;
    public Insets2 tappableElementInsets;

    public GestureWindowInsets(InsetsCompatWrapper windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
        // Null marks each cached value as not yet computed; the matching getter fills it on its
        // first call.
        this.systemGestureInsets = null;
        this.mandatorySystemGestureInsets = null;
        this.tappableElementInsets = null;
    }

    @Override
    public Insets2 getMandatorySystemGestureInsets() {
        if (mandatorySystemGestureInsets == null) {
            // Converted once per wrapper; later calls reuse the cached object and do not query the
            // platform again.
            mandatorySystemGestureInsets = Insets2.of(platformInsets.getMandatorySystemGestureInsets());
        }
        return mandatorySystemGestureInsets;
    }

    @Override
    public Insets2 getSystemGestureInsets() {
        if (systemGestureInsets == null) {
            systemGestureInsets = Insets2.of(platformInsets.getSystemGestureInsets());
        }
        return systemGestureInsets;
    }

    @Override
    public Insets2 getTappableElementInsets() {
        if (tappableElementInsets == null) {
            tappableElementInsets = Insets2.of(platformInsets.getTappableElementInsets());
        }
        return tappableElementInsets;
    }

    @Override
    public InsetsCompatWrapper inset(
            int n,
            int n2,
            int n3,
            int n4
    ) {
        // Builds a new wrapper from the platform's inset result, so none of this object's cached
        // insets carry over to it.
        return InsetsCompatWrapper.create((WindowInsets) null, platformInsets.inset(n, n2, n3, n4));
    }

    @Override
    public void setStableInsets(Insets2 insets) {
    }
}
