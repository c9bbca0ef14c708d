/*
 * Three-argument suspend lambda whose invoke casts its arguments, builds a new instance bound to
 * the continuation and runs its body at once. The body only checks the incoming result for failure
 * and returns VoidResult.
 */
package unnamed;


import kotlin.ResultKt;
public final class LongValueSuspendLambda
		extends ArityFunction
		implements kotlin.jvm.functions.Function3 {
	@Override
	public final Object invoke(
			Object a,
			Object b,
			Object c) {
		// Arguments of other types fail here with ClassCastException.
		CoroutineScope2 $this$invoke =
				(CoroutineScope2) a;
		long durMs =
				((PackedValue) b)
						.value;
		SuspendContinuation cont =
				(SuspendContinuation) c;

		LongValueSuspendLambda lambda = new LongValueSuspendLambda(
				3, cont);
		VoidResult unit = VoidResult.INSTANCE;
		lambda.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(
			Object $result) {
		ResultKt.throwOnFailure(
				$result);
		return VoidResult.INSTANCE;
	}

	public LongValueSuspendLambda(
			final int arity,
			SuspendContinuation cont) {
		super(arity, cont);
	}
}
