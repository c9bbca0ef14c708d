/*
 * Continuation for a suspended SuspendCallable.resume call, keeping its label, last result and two
 * saved references. Resuming stores the result, sets label's top bit and calls resume again with a
 * null first argument.
 */
package unnamed;

public final class SuspendContinuation11 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public LongValue2 pending;
   public Object result;
   public int label;
   public final SuspendCallable owner;
   public SuspendCallable direct;

   public SuspendContinuation11(SuspendCallable owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.resume(null, this);
   }
}
