/*
 * Watches a view's layout and, when its width or height has changed, posts a DispatchTask10 built
 * with 2 and the carousel layout manager to run after the current layout pass.
 */
package unnamed;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutListener(CarouselLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A pure move such as left 0 to 10 with right 100 to 110 keeps the width at 100 and posts
        // nothing.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            view.post(new DispatchTask10(2, this.layoutManager));
        }

    }
}
