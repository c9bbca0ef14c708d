/*
 * A two-argument function whose body is chosen by classId, with currentScheduler holding what that
 * body needs. With classId 0 it combines two NumberValue2 values through ComparatorFactory.combine
 * and returns the lesser of that result and the MulBound's bound, or the combined value when there
 * is no bound. Any other classId passes the builder, the captured ValueEntry array and the float
 * to BeltaraUtils.maxOfValues.
 */
package unnamed;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
public final class MinMaxReducerFunction extends Lambda implements Function2 {
    // Selects which of the two bodies in invoke runs
    public final int classId;
    public final Object currentScheduler;

    public MinMaxReducerFunction(int i, Object scheduler) {
        super(2);
        classId = i;
        currentScheduler = scheduler;
    }

    @Override
    public final Object invoke(Object first, Object obj) {
        int i = classId;
        Object scheduler = currentScheduler;
        switch (i) {
            case 0:
                NumberValue2 numberValue22 = (NumberValue2) first;
                NumberValue2 numberValue23 = (NumberValue2) obj;
                Comparable comparable = ((MulBound) (BoundSource) scheduler).bound;
                if (comparable != null) {
                    Comparable combined = ComparatorFactory.combine(numberValue22, numberValue23);
                    // A bound greater than the combined value is replaced by it, so the smaller
                    // value wins and a tie keeps the bound.
                    if (comparable.compareTo(combined) > 0) {
                        comparable = combined;
                    }
                } else {
                    comparable = ComparatorFactory.combine(numberValue22, numberValue23);
                }
                return (NumberValue2) comparable;
            default:
                Builder2 builder = (Builder2) first;
                float floatValue = ((Number) obj).floatValue();
                return BeltaraUtils.maxOfValues(builder, false, (ValueEntry[]) scheduler, floatValue);
        }
    }
}
