package io.reactivex.internal.functions;

import io.reactivex.internal.operators.observable.c9;

public final class i implements io.reactivex.functions.o, io.reactivex.functions.g {
   public final int a;
   public final Object b;

   public i(int kind, Object operand) {
      this.a = kind;
      this.b = operand;
   }

   @Override
   public void accept(Object object) {
      Throwable throwable = (Throwable)object;
      io.reactivex.functions.g consumer = (io.reactivex.functions.g)this.b;
      y.b(throwable, "error is null");
      // The error is wrapped and delivered to the consumer as an item rather than thrown.
      consumer.accept(new io.reactivex.m(new io.reactivex.internal.util.i(throwable)));
   }

   @Override
   public Object apply(Object object) {
      switch(this.a) {
         case 0:
            // Class.cast lets null through and throws ClassCastException for incompatible values.
            return ((Class)this.b).cast(object);
         default:
            Object delay = ((io.reactivex.functions.o)this.b).apply(object);
            y.b(delay, "The itemDelay returned a null ObservableSource");
            io.reactivex.r source = (io.reactivex.r)delay;
            // The item is emitted after its delay source. defaultIfEmpty still emits it when that
            // source completes empty.
            return new c9(source, 1L).map(new q(object)).defaultIfEmpty(object);
      }
   }
}
