/*
 * Runnable that, when run, passes its stored index to the owning PoolManager's dispatcher.
 */
package unnamed;

public final class IndexedRunnable implements Runnable {
    public final PoolManager owner;
    public final int index;

    public IndexedRunnable(PoolManager poolManager, int index) {
        this.owner = poolManager;
        this.index = index;
    }

    @Override
    public final void run() {
        this.owner.dispatcher.dispatch(this.index);
    }
}
