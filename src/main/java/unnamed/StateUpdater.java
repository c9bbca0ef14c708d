/*
 * Load-state callback. showLoading sets the owner's value to true and stores a true FlagNode in
 * the holder; clearState only resets the holder to the default node and leaves the owner's value
 * as it was.
 */
package unnamed;

public final class StateUpdater extends LoadStateCallback {
    public final MutableStateHolder stateOwner;
    public final BindingHolder stateHolder;

    public StateUpdater(MutableStateHolder stateOwner, BindingHolder stateHolder) {
        this.stateOwner = stateOwner;
        this.stateHolder = stateHolder;
    }

    @Override
    public final void clearState() {
        this.stateHolder.current = DefaultNodes.defaultNode;
    }

    @Override
    public final void showLoading() {
        this.stateOwner.setValue(Boolean.TRUE);
        FlagNode reference = new FlagNode(true);
        this.stateHolder.current = reference;
    }
}
