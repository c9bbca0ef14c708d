/*
 * On each onState callback, clears focus from the ViewPager2. If focus is still inside it
 * afterwards, asks its j component to take focus with direction 2, which is View.FOCUS_FORWARD.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerFocusClearer extends FrameListener {
    public final ViewPager2 viewPager;

    public ViewPagerFocusClearer(ViewPager2 viewPager2) {
        this.viewPager = viewPager2;
    }

    @Override
    public final void onState(int i) {
        ViewPager2 viewPager2 = this.viewPager;
        viewPager2.clearFocus();
        if (viewPager2.hasFocus()) {
            viewPager2.j.requestFocus(2);
        }
    }
}
