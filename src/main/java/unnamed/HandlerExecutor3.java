/*
 * Executor that posts each task to the Handler held by its owning ForegroundProcessor. Tasks
 * therefore run on that handler's thread in posting order, not on the caller's thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import androidx.work.impl.foreground.ForegroundProcessor;

public final class HandlerExecutor3 implements Executor
{
    public final ForegroundProcessor owner;
    
    public HandlerExecutor3(final ForegroundProcessor owner) {
        this.owner = owner;
    }
    
    @Override
    public final void execute(final Runnable runnable) {
        ((Handler)this.owner.handler).post(runnable);
    }
}
