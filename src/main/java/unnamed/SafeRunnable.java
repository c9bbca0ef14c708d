/*
 * Runs the subclass's doWork and routes any Exception it throws to the optional task completion
 * source; without one, the failure is dropped. Errors are not caught.
 */
package unnamed;

public abstract class SafeRunnable implements Runnable {

    public final com.google.android.gms.tasks.TaskCompletionSource callback;

    public SafeRunnable() {
        this.callback = null;
    }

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

    public SafeRunnable(com.google.android.gms.tasks.TaskCompletionSource callback) {
        this.callback = callback;
    }

    public abstract void doWork();
}
