/*
 * Adapts a Callable to TaskRunner. runTask calls the Callable, and the outcome goes into the
 * AdView future: set on success, setException on failure. isFinished reports the future's done
 * state.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableTask extends TaskRunner {
  public final AdView future;
  public final Callable callable;

  public CallableTask(AdView listenableFuture, Callable callable) {
    this.future = listenableFuture;
    // The getClass call rejects a null Callable at construction with a NullPointerException.
    callable.getClass();
    this.callable = callable;
  }

  @Override
  public final void onFailure(Throwable th) {
    this.future.setException(th);
  }

  @Override
  public final void onSuccess(Object obj) {
    this.future.set(obj);
  }

  @Override
  public final boolean isFinished() {
    return this.future.isDone();
  }

  @Override
  public final Object runTask() throws Exception {
    return this.callable.call();
  }

  @Override
  public final String describe() {
    return this.callable.toString();
  }
}
