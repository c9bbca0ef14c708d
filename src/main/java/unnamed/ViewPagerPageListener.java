package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Kind 0 expects a MySectionFragment target and every other kind expects a ViewPager2. A
 * mismatched target throws ClassCastException.
 */
public final class ViewPagerPageListener extends FrameListener {
    public final int kind;
    public final Object target;

    public ViewPagerPageListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFirstEvent(int i) {
        switch (kind) {
            case 1:
                // Only kind 1 reacts here, and only to the value 0.
                if (i == 0) {
                    ((ViewPager2) target).e();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onState(int newState) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Item clicks are tracked only when newState is 0.
                if (newState == 0) {
                    ((MySectionFragment) target).trackItemClick();
                    return;
                }
                return;
            default:
                ViewPager2 pager = (ViewPager2) target;
                // d is updated and t.b() runs only on a real change, so repeating the same state
                // does nothing.
                if (pager.d != newState) {
                    pager.d = newState;
                    pager.t.b();
                    return;
                }
                return;
        }
    }
}
