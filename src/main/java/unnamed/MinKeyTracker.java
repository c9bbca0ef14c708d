package unnamed;

public final class MinKeyTracker {
    public RequestHandler3 childVisitor;
    public LifecycleState minKey;

    /**
     * During the child visit minKey is the lower of the old and target states. Afterwards it is
     * the target state.
     */
    public final void traverse(LifecycleProvider lifecycleProvider, LifecycleEvent event) {
        LifecycleState targetState = event.getTargetState();
        LifecycleState current = this.minKey;
        if (targetState.compareTo(current) < 0) {
            current = targetState;
        }
        this.minKey = current;
        this.childVisitor.process(lifecycleProvider, event);
        this.minKey = targetState;
    }
}
