package unnamed;


import kotlin.ResultKt;
import kotlin.Unit;
/**
 * Two-argument suspendable lambda whose body only rethrows a failed result and otherwise completes
 * with Unit.
 */
public final class SuspendTask extends ArityFunction implements kotlin.jvm.functions.Function2 {
   @Override
   public final TaskContinuation create(Object value, TaskContinuation completion) {
      // The incoming value is ignored; each call yields a new arity-2 instance bound to the given
      // completion.
      return new SuspendTask(2, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // A fresh instance is created per call, so no state carries over between invocations; p1
      // must be a FlowEmitter2 or the cast throws.
      SuspendTask task = (SuspendTask)this.create((FlowEmitter2)p1, (TaskContinuation)p2);
      Unit unit = Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      return Unit.INSTANCE;
   }

   public SuspendTask(int arity, TaskContinuation completion) {
      super(arity, completion);
   }
}
