/*
 * Suspend lambda of arity 2 that takes a scope and a continuation. invoke gets a fresh instance
 * bound to the continuation through create, then runs invokeSuspend with Unit. The body passes the
 * incoming result to ResultUtils.checkFailure and returns Unit.
 */
package unnamed;


import kotlin.Unit;
import com.google.android.gms.common.api.Scope;
public final class SuspendLambda2 extends ArityFunction implements kotlin.jvm.functions.Function2 {
   @Override
   public final ContinuationHandle create(Object value, ContinuationHandle completion) {
      // Each call returns a new instance with arity 2 and the given completion; value is ignored.
      return new SuspendLambda2(2, completion);
   }
   
   @Override
   public final Object invoke(Object scope, Object continuation) {
      // scope must be a Scope or null, or the cast throws ClassCastException, even though create
      // ignores the value.
      return ((SuspendLambda2) create ((Scope)scope, (ContinuationHandle)continuation)).invokeSuspend (Unit.INSTANCE);
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      ResultUtils.checkFailure(result);
      return Unit.INSTANCE;
   }
   
   public SuspendLambda2(int arity, ContinuationHandle completion) {
      super(arity, completion);
   }
}
