/*
 * Runnable base whose run calls the subclass's execute and forwards any Exception to the optional
 * TaskCompletionSource. Without a callback the exception is dropped.
 */
package unnamed;

public abstract class SafeRunnable2 implements Runnable {

    public final com.google.android.gms.tasks.TaskCompletionSource callback;

    public SafeRunnable2(com.google.android.gms.tasks.TaskCompletionSource callback) {
        this.callback = callback;
    }

    public SafeRunnable2() {
        this.callback = null;
    }

    public abstract void execute();

    @Override
    public final void run() {
        // Only Exception is caught; Errors still propagate out of run.
        try {
            this.execute();
        } catch (Exception exception) {
            com.google.android.gms.tasks.TaskCompletionSource callback = this.callback;
            if (callback != null) {
                callback.setException(exception);
            }
        }
    }
}
