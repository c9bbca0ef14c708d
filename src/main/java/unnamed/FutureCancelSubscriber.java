/*
 * Reacts to a task finishing by cancelling the stored future, if there is one. It then dispatches
 * the subscription's current state, together with the error handler, through Completions.
 */
package unnamed;

import java.util.concurrent.Future;

public final class FutureCancelSubscriber implements ThemeHolder {
   public final CancellableTask future;
   public final Sink2 subscription;
   public final RequestBuilder6 errorHandler;

   public FutureCancelSubscriber(TlsEngine pm, ScheduledJob schedulerJob1, Sink2 disposablePromiseIoTask, RequestBuilder6 consumerCompletableObserver) {
      this.future = schedulerJob1;
      this.subscription = disposablePromiseIoTask;
      this.errorHandler = consumerCompletableObserver;
   }

   @Override
   public final void onComplete(CancellableTask completed) {
      ModifiableState state = (ModifiableState)completed;
      Future task = this.future;
      if (task != null) {
         // Passing false lets a future that is already running finish instead of interrupting its
         // thread.
         task.cancel(false);
      }

      StateSource sub = this.subscription;
      Completions.dispatch(false, sub.withState(sub.getState()), this.errorHandler);
   }
}
