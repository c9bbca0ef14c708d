/*
 * A two-argument suspend lambda with three behaviors chosen by stateIndex. State 0 sends the
 * stored value to a ScopeRef's sink. State 1 turns the value into a connection through
 * createResult and passes it to a Function1. Any other index hands a DataWrapper to a
 * MultiCaseInvoker. invoke builds a fresh copy through create and runs that copy's invokeSuspend
 * with Unit.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;


import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
public final class CoroutineLambda extends ArityFunction implements Function2 {

    /**
     * Chooses the branch in create, invoke and invokeSuspend; 0, 1, and anything else map to the
     * three behaviors.
     */
    public final int stateIndex;

    /**
     * A ScopeRef, Function1 or MultiCaseInvoker, matching stateIndex; each branch casts it
     * accordingly.
     */
    public final Object receiver;

    /**
     * Not final, because the state 1 copy receives it after construction from create's first
     * argument.
     */
    public Object value;

    public CoroutineLambda(Object receiver, Object value, Continuation continuation, int stateIndex) {
        super(2, continuation);
        this.stateIndex = stateIndex;
        this.receiver = receiver;
        this.value = value;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int i = this.stateIndex;
        Object obj = this.receiver;
        switch (i) {
            case 0:
                // States 0 and 2 copy the stored value and ignore create's value argument.
                return new CoroutineLambda((ScopeRef) obj, this.value, continuation, 0);
            case 1:
                // State 1 takes its value from create's first argument, which is the scope passed
                // to invoke.
                CoroutineLambda coroutine = new CoroutineLambda(continuation, (Function1) obj);
                coroutine.value = value;
                return coroutine;
            default:
                return new CoroutineLambda((MultiCaseInvoker) obj, (DataWrapper) this.value, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        int i = this.stateIndex;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ((CoroutineLambda) create((CoroutineScope) scope, (Continuation) obj)).invokeSuspend(unit);
                return unit;
            case 1:
                // Only state 1 returns the body's result, which is the Function1's return value;
                // the other states return Unit.
                return ((CoroutineLambda) create((ResultScope) scope, (Continuation) obj)).invokeSuspend(unit);
            default:
                ((CoroutineLambda) create((CoroutineScope) scope, (Continuation) obj)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.stateIndex;
        Unit unit = Unit.INSTANCE;
        Object receiver = this.receiver;
        switch (i) {
            case 0:
                // throwOnFailure rethrows only when the resume argument is a failed Result; the
                // Unit passed by invoke goes through.
                ResultKt.throwOnFailure(obj);
                ((ValueSink) ((ScopeRef) receiver).sink).send(this.value);
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                ResultScope model = (ResultScope) this.value;
                ResultSource pagingSourceQuery = (ResultSource) model;
                SqlConnection databaseWrapper = pagingSourceQuery.createResult();
                return ((Function1) receiver).invoke(databaseWrapper);
            default:
                ResultKt.throwOnFailure(obj);
                MultiCaseInvoker caseInvoker = (MultiCaseInvoker) receiver;
                DataWrapper dataWrapper = (DataWrapper) this.value;
                caseInvoker.invoke(dataWrapper);
                return unit;
        }
    }

    /**
     * Used only by state 1; value stays null until create assigns it.
     */
    public CoroutineLambda(Continuation continuation, Function1 function) {
        super(2, continuation);
        this.stateIndex = 1;
        this.receiver = function;
    }
}
