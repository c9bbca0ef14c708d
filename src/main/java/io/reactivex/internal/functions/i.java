/*
 * The kind field picks the role of apply. Kind 0 casts the item to the stored Class. Any other
 * kind maps the item to a delay source, takes at most its first element, maps it through q, and
 * falls back to the item if the source completes empty. accept turns an error into an onError
 * Notification for the stored Consumer.
 */
package io.reactivex.internal.functions;

import io.reactivex.internal.operators.observable.ObservableTake;

public final class i implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {
   public final int a;
   public final Object b;

   public i(int kind, Object operand) {
      this.a = kind;
      this.b = operand;
   }

   @Override
   public void accept(Object object) throws Exception {
      Throwable throwable = (Throwable)object;
      io.reactivex.functions.Consumer consumer = (io.reactivex.functions.Consumer)this.b;
      y.b(throwable, "error is null");
      // The throwable goes through y.b with the message "error is null" before it is wrapped.
      consumer.accept(io.reactivex.Notification.createOnError(throwable));
   }

   @Override
   public Object apply(Object object) throws Exception {
      switch(this.a) {
         case 0:
            // Class.cast lets null through and throws ClassCastException for an incompatible
            // non-null item.
            return ((Class)this.b).cast(object);
         default:
            Object delay = ((io.reactivex.functions.Function)this.b).apply(object);
            y.b(delay, "The itemDelay returned a null ObservableSource");
            io.reactivex.ObservableSource source = (io.reactivex.ObservableSource)delay;
            return new ObservableTake(source, 1L).map(new q(object)).defaultIfEmpty(object);
      }
   }
}
