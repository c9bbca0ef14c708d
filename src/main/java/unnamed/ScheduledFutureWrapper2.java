/*
 * Presents a PlayerFuture as a ScheduledFuture: results and cancellation come from the future,
 * while delay and ordering come from the scheduled delegate.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledFutureWrapper2 extends ForwardingFutureBase
    implements ScheduledFuture {

  public final PlayerFuture future;
  public final ScheduledFuture delegate;

  public ScheduledFutureWrapper2(PlayerFuture future, ScheduledFuture delegate) {
    this.future = future;
    this.delegate = delegate;
  }

  @Override
  public ObservableFuture delegate() {
    return future;
  }

  @Override
  public Future delegateFuture() {
    return future;
  }

  @Override
  public Object delegateObject() {
    return future;
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    // The delegate is cancelled only after the future itself accepts cancellation; if
    // future.cancel returns false, for example because it already finished, the schedule is left
    // alone and false is returned.
    if (future.cancel(mayInterruptIfRunning)) {
      delegate.cancel(mayInterruptIfRunning);
      return true;
    }
    return false;
  }

  @Override
  public long getDelay(TimeUnit unit) {
    return delegate.getDelay(unit);
  }

  @Override
  public int compareTo(Object o) {
    return delegate.compareTo((Delayed) o);
  }
}
