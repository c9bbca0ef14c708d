/*
 * Suspend lambda that joins two lists. invoke stores both lists in a fresh instance and
 * immediately runs invokeSuspend, which returns CollectionUtils.plus of left then right without
 * suspending.
 */
package unnamed;

import kotlin.ResultKt;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ListMergeContinuation extends ArityFunction implements Function3 {

  public List left, right;

  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    List left = (List)p1;
    List right = (List)p2;
    Continuation continuation = (Continuation)p3;
    // A new instance for each call keeps separate invocations from sharing the left and right
    // fields.
    ListMergeContinuation lambda = new ListMergeContinuation(3, continuation);
    lambda.left = left;
    lambda.right = right;
    return lambda.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    List left = this.left;
    List right = this.right;
    return CollectionUtils.plus(left, right);
  }

  public ListMergeContinuation(int arity, Continuation completion) {
    super(arity, completion);
  }
}
