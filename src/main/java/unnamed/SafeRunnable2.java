package unnamed;

/**
 * Exceptions from execute go to callback, or are dropped when there is none. Errors that are not
 * Exceptions still propagate.
 */
public abstract class SafeRunnable2 implements Runnable {

    public final ResultCallback2 callback;

    public SafeRunnable2(ResultCallback2 callback) {
        this.callback = callback;
    }

    public SafeRunnable2() {
        this.callback = null;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            this.execute();
        } catch (Exception exception) {
            ResultCallback2 callback = this.callback;
            if (callback != null) {
                callback.onError(exception);
            }
        }
    }
}
