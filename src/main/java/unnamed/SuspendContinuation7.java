/*
 * Continuation that holds the suspended state of owner.execute: the fields keep values across
 * suspension points, and label records where to resume.
 */
package unnamed;

public final class SuspendContinuation7 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public PercentCodecAdapter thirdRef;
   public Object first;
   public Object second;
   public ValueHolder15 firstRef;
   public ValueHolder15 secondRef;
   public ElementContext ref;
   public boolean flag;
   public Object result;
   public int label;
   public final SuspendHandler owner;

   public SuspendContinuation7(SuspendHandler owner, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // Resuming re-enters execute with this object, so execute can read result and label from it.
      return this.owner.execute(false, null, this);
   }
}
