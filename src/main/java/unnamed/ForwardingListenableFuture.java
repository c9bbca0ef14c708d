/*
 * Base for futures whose addListener goes to the ListenableFuture each subclass returns from
 * delegate().
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class ForwardingListenableFuture extends AbstractFutureBase implements ListenableFuture {
    @Override // unnamed.ListenableFuture
    public final void addListener(Runnable runnable, Executor executor) {
        delegate().addListener(runnable, executor);
    }

    @Override
    public Future delegateFuture() {
        throw null;
    }

    public abstract ListenableFuture delegate();
}
