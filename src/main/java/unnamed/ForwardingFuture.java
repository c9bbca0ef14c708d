/*
 * Wraps another Future and hands each Future call to whatever delegate() returns at that moment.
 * Subclasses must supply delegate() and may override cancel and target. isDone, isCancelled and
 * both get methods are final, so their forwarding cannot be changed.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future which forwards all its method calls to another future.
 */
public abstract class ForwardingFuture extends ForwardingBase implements Future {

  /**
   * Called again on every forwarded call and never cached, so whatever future it returns at that
   * moment is the one that gets the call.
   */
  public abstract Future delegate();

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    return delegate().cancel(mayInterruptIfRunning);
  }

  @Override
  public final boolean isDone() {
    return delegate().isDone();
  }

  @Override
  public final Object get() throws InterruptedException, ExecutionException {
    return delegate().get();
  }

  @Override
  public Object target() {
    throw null;
  }

  @Override
  @SuppressWarnings({"nullness", "unchecked"})
  public final Object get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return delegate().get(timeout, unit);
  }

  @Override
  public final boolean isCancelled() {
    return delegate().isCancelled();
  }
}
