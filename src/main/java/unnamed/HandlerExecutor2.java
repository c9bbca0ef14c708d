/*
 * Executor that posts each runnable to the given handler, so the task runs later on that handler's
 * thread and not on the caller's.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor2
    implements Executor
{

    public HandlerExecutor2(AppHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable)
    {
        handler.post(runnable);
    }

    public final Handler handler;
}
