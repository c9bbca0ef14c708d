/*
 * Continuation for a suspended TaggedDelegate.awaitDelay call, holding its label, saved time and
 * last result. Resuming stores the result, sets label's top bit and calls awaitDelay again with
 * this object.
 */
package unnamed;

public final class DelayContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public long savedTime;
   public final TaggedDelegate owner;
   public Object result;
   public int label;

   public DelayContinuation(TaggedDelegate owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.awaitDelay(0L, 0L, this);
   }
}
