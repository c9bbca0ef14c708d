/*
 * A two-argument Kotlin function that merges two optional wrapped values. It unwraps each side,
 * keeping null as null, and passes both to the merger together with a CombinedInvoker built from
 * the same merger and source list. A non-null result is wrapped again.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function2;

public final class MergeOperator extends kotlin.jvm.internal.Lambda implements Function2 {
    public final List sources;
    public final Merger merger;

    public MergeOperator(Merger merger, List sources) {
        // Declares arity 2 to the Kotlin Lambda base.
        super(2);
        this.sources = sources;
        this.merger = merger;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ValueWrapper left = (ValueWrapper) first;
        ValueWrapper right = (ValueWrapper) second;
        ValueSource3 leftValue = left != null ? left.value : null;
        ValueSource3 rightValue = right != null ? right.value : null;

        Merger merger = this.merger;
        List<ValueSource3> list = this.sources;
        // combine must return a ValueSource3 or null, because of this cast; a null result gives
        // null rather than a wrapper around null.
        ValueSource3 combined = (ValueSource3) merger.combine(leftValue, rightValue, new CombinedInvoker(merger, list));
        if (combined != null) {
            return new ValueWrapper(combined);
        }
        return null;
    }
}
