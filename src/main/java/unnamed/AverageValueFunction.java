/*
 * Computes the mean of one numeric field across a list of items and passes it to a callback. Each
 * call reads a value from the context at keyPath, turns it into items with dataSource.mapItems and
 * keyFn, reads each item's value at valueKeyPath as a double, and hands the average to onResult.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AverageValueFunction extends kotlin.jvm.internal.Lambda implements Function1 {
    public final Function1 keyFn;
    public final NumberEvaluator dataSource;
    public final List keyPath;
    public final Function1 onResult;
    public final List valueKeyPath;

    public AverageValueFunction(List list, NumberEvaluator numberEvaluator, Function1 keyFn, Function1 onResult, List valueKeyPath) {
        super(1);
        this.keyPath = list;
        this.dataSource = numberEvaluator;
        this.keyFn = keyFn;
        this.onResult = onResult;
        this.valueKeyPath = valueKeyPath;
    }

    @Override
    public final Object invoke(Object obj) {
        Object keyValue = ((EvalContext) obj).extractSecondary(this.keyPath);
        NumberEvaluator numberEvaluator = this.dataSource;
        // mapItems runs only when the key path gives a non-null value; otherwise there are no
        // items.
        ArrayList list = keyValue != null ? numberEvaluator.mapItems(this.keyFn, keyValue) : null;
        Function1 onResult = this.onResult;
        // A missing key value or an empty item list gives 0.0, so there is never a division by
        // zero.
        if (list == null || list.isEmpty()) {
            return onResult.invoke(Double.valueOf(0.0d));
        }
        Iterator iterator = list.iterator();
        double sum = 0.0d;
        while (iterator.hasNext()) {
            Double value = numberEvaluator.toDouble(((EvalContext) iterator.next()).extractSecondary(this.valueKeyPath));
            // A value that doesn't convert adds 0 but still counts toward the size, so 2, 4 and
            // one unreadable item give 6 / 3 = 2.0.
            sum += value != null ? value.doubleValue() : 0.0d;
        }
        return onResult.invoke(Double.valueOf(sum / list.size()));
    }
}
