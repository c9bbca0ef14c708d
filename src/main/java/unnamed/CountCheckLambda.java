/*
 * Suspend lambda over one Int whose variant chooses the test: variant 0 answers whether the count
 * is above zero, and any other variant whether it equals zero. invoke builds a fresh instance
 * through create that carries the count, then runs invokeSuspend on it straight away, which
 * returns without ever suspending.
 */
package unnamed;


import kotlin.ResultKt;
public final class CountCheckLambda extends ArityFunction implements Function2 {

    public final int variant;
    /**
     * Filled only by create from the argument; an instance made by the constructor alone keeps 0.
     */
    public int count;

    public CountCheckLambda(int i, Continuation continuation, int variant) {
        super(i, continuation);
        this.variant = variant;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                CountCheckLambda lambda = new CountCheckLambda(2, continuation, 0);
                lambda.count = ((Number) obj).intValue();
                return lambda;
            default:
                CountCheckLambda lambda2 = new CountCheckLambda(2, continuation, 1);
                lambda2.count = ((Number) obj).intValue();
                return lambda2;
        }
    }

    @Override
    public final Object invoke(Object p1, Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        int intValue = ((Number) p1).intValue();
        Continuation completion = (Continuation) obj;
        switch (i) {
            case 0:
                return ((CountCheckLambda) create(Integer.valueOf(intValue), completion)).invokeSuspend(unit);
            default:
                return ((CountCheckLambda) create(Integer.valueOf(intValue), completion)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = false;
        switch (this.variant) {
            case 0:
                int i = this.count;
                // A failed resume value is rethrown here before any test is made.
                ResultKt.throwOnFailure(obj);
                // Example: count 3 gives true here and false in the other variant; count 0 gives
                // false here and true there.
                if (i > 0) {
                    z = true;
                }
                return z;
            default:
                ResultKt.throwOnFailure(obj);
                if (this.count == 0) {
                    z = true;
                }
                return z;
        }
    }
}
