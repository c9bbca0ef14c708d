/*
 * A two-argument Kotlin lambda whose body is picked by classId. Id 0 adds two number values and
 * caps the sum at an optional bound. Id 1 submits a slot request built from the holder's current
 * subcompose state. Every other id runs a composable content function with the given composer. Ids
 * 1 and above return Unit.
 */
package unnamed;


import kotlin.Unit;
public final class LambdaBody extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int classId;
    /**
     * Its type depends on the id: a bounded node for 0, a subcompose state holder for 1, and a
     * content Function2 otherwise.
     */
    public final Object receiver;

    public LambdaBody(int i, Object obj) {
        super(2);
        this.classId = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.receiver;
        switch (i) {
            case 0:
                NumberValue2 numberValue2 = (NumberValue2) obj;
                NumberValue2 other = (NumberValue2) obj2;
                Comparable comparable = ((AddNode) ((BoundedNode) obj3)).bound;
                // Without a bound, the sum is returned uncapped.
                if (comparable == null) {
                    return numberValue2.add(other);
                }
                Comparable add = numberValue2.add(other);
                // The sum is capped at the bound: with a bound of 10, 7 plus 5 gives 10, while 3
                // plus 4 gives 7.
                return add.compareTo(comparable) > 0 ? comparable : add;
            case 1:
                TrackTarget traceCurrentThread = (TrackTarget) obj;
                kotlin.jvm.functions.Function2 nodeParent = (kotlin.jvm.functions.Function2) obj2;
                SubcomposeState state = ((SubcomposeStateHolder) obj3).getState();
                String slotId = state.slotId;
                // The request carries the state, the content function and the slot id that the
                // state holds at call time.
                traceCurrentThread.submit(new SlotRequest(state, nodeParent, slotId));
                return unit;
            default:
                Composer2 composer2 = (Composer2) obj;
                ((Number) obj2).intValue();
                // The wrapped content function is run with the composer that is passed in.
                ComposableInvoker.invokeContent((kotlin.jvm.functions.Function2) obj3, composer2, RuntimeHelpers.spreadBits(1));
                return unit;
        }
    }

    public LambdaBody(int i, kotlin.jvm.functions.Function2 function2) {
        super(2);
        // The int argument is ignored and the id is forced to 2, so invoke always takes the
        // content branch.
        this.classId = 2;
        this.receiver = function2;
    }
}
