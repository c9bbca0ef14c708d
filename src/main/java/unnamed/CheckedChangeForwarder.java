package unnamed;

import android.widget.CompoundButton;

/**
 * Forwards only checks to the host; unchecking a button does nothing.
 */
public final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {
    public final CmsListFragment2 host;

    public CheckedChangeForwarder(CmsListFragment2 fragment) {
        this.host = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // Posted to the chip group so the work runs after the current check-change dispatch
            // has finished.
            // As the framework's list does: the checked chip is scrolled to the strip's left edge.
            CmsListFragment2 fragment = this.host;
            fragment.chipGroup.post(() -> fragment.chipsScroll.smoothScrollTo(compoundButton.getLeft() - compoundButton.getPaddingLeft(), compoundButton.getTop()));
        }
    }
}
