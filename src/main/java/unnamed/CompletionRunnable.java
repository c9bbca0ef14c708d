package unnamed;

/**
 * A Runnable whose action is picked by kind; owner and task are cast to what that kind needs.
 * Kind 7: one task of a SerialExecutor3; runs the task, then lets the executor start the next one.
 */
public final class CompletionRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object task;

    public CompletionRunnable(int kind, Object owner, Object task) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    public CompletionRunnable(int kind, Object owner, Object task, boolean unused) {
        this(kind, owner, task);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7: {
                SerialExecutor3 executor = (SerialExecutor3) this.owner;
                try {
                    ((Runnable) this.task).run();
                } finally {
                    // The next task is started even when this one throws.
                    synchronized (executor.lock) {
                        executor.scheduleNext();
                    }
                }
                return;
            }
            default:
                throw new IllegalStateException("CompletionRunnable kind " + this.kind + " not written yet");
        }
    }
}
