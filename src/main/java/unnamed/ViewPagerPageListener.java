package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Kind 0 (the only kind built) expects a MySectionFragment target and tracks an item click when the
 * state becomes 0; other kinds do nothing. A mismatched target throws ClassCastException.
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
        }
    }
}
