package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The queued work of a future built with CallbackToFutureAdapter (RemoteConfigCallbacks
 * attachCompleter, kind 1): skipped when the future was cancelled before it ran, else the block's
 * result completes the future, and anything the block throws fails it.
 */
public final class CompleterTask implements Runnable {
    public final int kind;
    public final AtomicBoolean cancelled;
    public final CallbackToFutureAdapter.Completer completer;
    public final ResultSupplier block;

    public CompleterTask(int kind, AtomicBoolean cancelled, CallbackToFutureAdapter.Completer completer, ResultSupplier block) {
        this.kind = kind;
        this.cancelled = cancelled;
        this.completer = completer;
        this.block = block;
    }

    @Override
    public void run() {
        if (this.cancelled.get()) {
            return;
        }
        try {
            this.completer.set(this.block.invoke());
        } catch (Throwable t) {
            this.completer.setException(t);
        }
    }
}
