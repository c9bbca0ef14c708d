/*
 * Kotlin suspend lambda with three parameters that does no work: invoke reads the second
 * argument's long, builds a fresh instance around the continuation, runs its body and returns
 * Unit.
 */
package unnamed;


import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
public final class SuspendInvokeLambda extends ArityFunction implements Function3 {
    public SuspendInvokeLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // unnamed.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        long jLongValue = ((LongValue3) p2).value;
        SuspendInvokeLambda suspendInvokeLambda = new SuspendInvokeLambda(3, (Continuation) p3);
        Unit unit = Unit.INSTANCE;
        suspendInvokeLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure; otherwise completes with Unit.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
