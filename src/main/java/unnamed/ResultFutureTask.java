package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * The task DelegatingExecutorService wraps every submitted Runnable or Callable in (the role of
 * Guava's listenable future task): running it runs the callable once and completes the future
 * with its result or failure, and it is a ResultFuture, so submit can hand it back as one.
 */
public final class ResultFutureTask extends FutureTask implements ResultFuture {

    public ResultFutureTask(Callable callable) {
        super(callable);
    }
}
