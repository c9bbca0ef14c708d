package unnamed;

public abstract class SafeRunnable implements Runnable {

    public final ResultCallback2 callback;

    public SafeRunnable() {
        this.callback = null;
    }

    /**
     * Exceptions from doWork never escape run; without a callback they are dropped. Errors are not
     * caught.
     */
    @Override
    public final void run() {
        try {
            this.doWork();
        } catch (Exception e) {
            if (this.callback != null) {
                this.callback.setException(e);
            }
        }
    }

    public SafeRunnable(ResultCallback2 callback) {
        this.callback = callback;
    }

    public abstract void doWork();
}
