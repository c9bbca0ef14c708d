/*
 * Keeps minKey at the lower of its old value and an event's target state while the event is passed
 * to childVisitor, and sets it to the target state afterwards.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class MinKeyTracker {
    public RequestHandler3 childVisitor;
    public Lifecycle.State minKey;

    public final void traverse(LifecycleProvider lifecycleProvider, Lifecycle.Event event) {
        Lifecycle.State targetState = event.getTargetState();
        Lifecycle.State current = this.minKey;
        // With minKey RESUMED and an ON_STOP event, the target is CREATED, so minKey is CREATED
        // during process; a null minKey throws in compareTo.
        if (targetState.compareTo(current) < 0) {
            current = targetState;
        }
        this.minKey = current;
        this.childVisitor.process(lifecycleProvider, event);
        this.minKey = targetState;
    }
}
