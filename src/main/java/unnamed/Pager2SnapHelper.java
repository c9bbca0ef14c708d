/*
 * Snap helper bound to a ViewPager2: findSnapView reads a field of the pager and then returns
 * whatever the base class's snap lookup finds.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class Pager2SnapHelper extends BaseSnapHelper {
    public final ViewPager2 viewPager;

    public Pager2SnapHelper(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public final View findSnapView(androidx.recyclerview.widget.f layoutManager) {
        Object dragState = this.viewPager.n.b;
        return super.findSnapView(layoutManager);
    }
}
