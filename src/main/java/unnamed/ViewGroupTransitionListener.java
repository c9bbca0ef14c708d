/*
 * Calls Logger3.suppressLayout on the wrapped ViewGroup as transition events arrive: false on
 * start and on item add, true on stop.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewGroupTransitionListener extends NoOpListener {
    /**
     * Set by onItemAdded. Once it is true, onItemRemoved skips its call with false and only
     * unregisters this listener from the owner.
     */
    public boolean started = false;
    public final ViewGroup viewGroup;

    public ViewGroupTransitionListener(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override // unnamed.NoOpListener
    public final void onStart() {
        Logger3.suppressLayout(this.viewGroup, false);
    }

    @Override // unnamed.NoOpListener
    public final void onStop() {
        Logger3.suppressLayout(this.viewGroup, true);
    }

    @Override // unnamed.NoOpListener
    public final void onItemAdded(AnimatorOwner owner) {
        Logger3.suppressLayout(this.viewGroup, false);
        this.started = true;
    }

    @Override // unnamed.NoOpListener
    public final void onItemRemoved(AnimatorOwner owner) {
        if (!this.started) {
            Logger3.suppressLayout(this.viewGroup, false);
        }
        owner.removeListener(this);
    }
}
