/*
 * Restart lambda that calls PipelineComposables.pipeline again with the values captured at
 * construction and the composer it receives. It always returns Unit.
 */
package unnamed;


import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.internal.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
public final class PipelineInvoker extends Lambda implements Function2 {
   public final int phase;
   public final Filter2 scope;
   public final long delay;
   public final long period;
   public final Function3 dispatcher;
   public final Function2 block;
   public final Composer context;

   public PipelineInvoker(int phase, Filter2 scope, long delay, long period, Function3 dispatcher, Function2 block, Composer context, int changed) {
      // Arity 2 matches invoke, whose first argument must be a Composer2 and whose second a
      // Number, or the casts throw.
      super(2);
      this.phase = phase;
      this.scope = scope;
      this.delay = delay;
      this.period = period;
      this.dispatcher = dispatcher;
      this.block = block;
      this.context = context;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer2 composer = (Composer2) p1;
      ((Number) p2).intValue();
      int flags = ChangedFlags.update(1572865);
      // The captured values pass through in the same order the constructor received them, followed
      // by the composer and the computed flags.
      PipelineComposables.pipeline(this.phase, this.scope, this.delay, this.period, this.dispatcher, this.block, this.context, composer, flags);
      return Unit.INSTANCE;
   }
}
