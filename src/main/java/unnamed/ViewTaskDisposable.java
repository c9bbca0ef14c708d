/*
 * Disposing removes the task from the runner's handler queue, so a posted task that has not yet
 * run never runs. A task that has already run is unaffected.
 */
package unnamed;

public final class ViewTaskDisposable implements Disposer {
    public final MainThreadRunner runner;
    public final Runnable task;

    public ViewTaskDisposable(MainThreadRunner runner, Runnable task) {
        this.runner = runner;
        this.task = task;
    }

    @Override
    public final void dispose() {
        this.runner.handler.removeCallbacks(this.task);
    }
}
