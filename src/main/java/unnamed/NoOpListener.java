/*
 * Base ItemListener whose five callbacks do nothing, so subclasses override only those they need.
 */
package unnamed;

public abstract class NoOpListener implements ItemListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onItemAdded(AnimatorOwner item) {
    }

    @Override
    public void onItemRemoved(AnimatorOwner item) {
    }

    @Override
    public void onItemUpdated(AnimatorOwner item) {
    }
}
