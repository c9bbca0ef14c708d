package unnamed;

import io.reactivex.Emitter;

/**
 * A two-argument function object that captures six values at construction. When invoked, it casts
 * the first argument to Composer2 and passes the six values, the composer and a flags value to
 * AppUtils3.MinTouchTargetSurface. It always returns xzf.a.
 */
public final class CollectorLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public final ResultSupplier flowTarget;
   public final Filter2 repository;
   public final boolean debug;
   public final ScreenState state;
   public final Emitter scope;
   public final qj2 channel;

   public CollectorLambda(ResultSupplier flowTarget, Filter2 repository, boolean debug, ScreenState state, Emitter scope, qj2 channel, int length) {
      super(2);
      this.flowTarget = flowTarget;
      this.repository = repository;
      this.debug = debug;
      this.state = state;
      this.scope = scope;
      this.channel = channel;
   }

   @Override
   public Object invoke(Object v, Object n) {
      Composer2 composer = (Composer2)v;
      ((Number)n).intValue();
      AppUtils3.MinTouchTargetSurface(
         this.flowTarget, this.repository, this.debug, this.state, this.scope, this.channel, composer, RuntimeHelpers.spreadBits(196609));
      return xzf.a;
   }
}
