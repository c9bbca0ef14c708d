/*
 * Holds the suspended state of DensityScope.runWithTimeoutOrNull. On resume it stores the result,
 * sets the sign bit of label, and calls that method again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation3 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final DensityScope owner;

   public ResumeContinuation3(DensityScope owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.runWithTimeoutOrNull(0L, null, this);
   }
}
