/*
 * Adapts a Runnable to BaseTask, running it on whatever thread calls execute.
 */
package unnamed;

public final class RunnableTask2 extends BaseTask {
    public final Runnable runnable;

    public RunnableTask2(Runnable runnable) {
        super();
        this.runnable = runnable;
    }

    @Override
    public final void execute() {
        runnable.run();
    }
}
