/*
 * An Executor that posts each task to a Handler for kinds 0 and 1, or starts a new thread from a
 * ThreadFactory for any other kind. The constructor argument must match the kind, or the cast in
 * execute fails.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {

    public final int kind;
    public final Object target;

    /**
     * Builds a kind 1 executor with its own Handler on the given looper.
     */
    public HandlerExecutor(Looper looper) {
        this.kind = 1;
        Handler handler = new Handler(looper);
        this.target = handler;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((Handler) this.target).post(runnable);
                return;
            case 1:
                ((Handler) this.target).post(runnable);
                return;
            default:
                ((java.util.concurrent.ThreadFactory) this.target).newThread(runnable).start();
                return;
        }
    }

    /**
     * obj must match kind: a Handler for 0 or 1, a ThreadFactory otherwise.
     */
    public HandlerExecutor(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
