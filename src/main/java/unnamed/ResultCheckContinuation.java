/*
 * When resumed, rethrows the failure carried in a Kotlin Result, and otherwise returns the value
 * unchanged.
 */
package unnamed;


import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
public final class ResultCheckContinuation extends SimpleContinuation {
   public ResultCheckContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      return result;
   }
}
