/*
 * A Runnable that sets the player's active state. Only when the state changes does it update the
 * presenter and notify every registered listener.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class StateChangeRunnable implements Runnable {
    public final boolean enabled;
    public final HtmlSerializer holder;

    public StateChangeRunnable(HtmlSerializer htmlSerializer, boolean enabled) {
        this.holder = htmlSerializer;
        this.enabled = enabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // holder.secondary must be a SurfaceCallbacks, otherwise the cast throws
        // ClassCastException.
        SurfaceCallbacks storage = (SurfaceCallbacks) this.holder.secondary;
        int level = Preconditions7.level;
        PlayerCore resources = storage.owner;
        // Only notify when the state actually changes
        if (resources.active != this.enabled) {
            resources.active = this.enabled;
            resources.presenter.setActive(this.enabled);
            // The set is copy-on-write, so the loop walks a snapshot: listeners added or removed
            // during notification do not change this pass.
            for (ActiveStateListener listener : (CopyOnWriteArraySet<ActiveStateListener>) resources.listeners) {
                listener.onActiveChanged(resources.active);
            }
        }
    }
}
