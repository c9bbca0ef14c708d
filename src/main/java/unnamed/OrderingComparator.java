/*
 * Orders script values so that undefined values come after all others. Two defined values are
 * compared by their string forms when no evaluator is set. Otherwise the evaluator is called in
 * the stored scope with both values, and its numeric result is converted and cast to int.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class OrderingComparator implements Comparator {
    public final ScriptFunction evaluator;
    public final ScopedEnvironment scope;

    public OrderingComparator(final ScriptFunction evaluator, final ScopedEnvironment scope) {
        this.evaluator = evaluator;
        this.scope = scope;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        final ScriptValue scriptValue = (ScriptValue) o;
        final boolean isUndefined = scriptValue instanceof UndefinedValue;
        final ScriptValue other = (ScriptValue) o2;
        // Undefined values sort after all others.
        if (isUndefined) {
            if (!(other instanceof UndefinedValue)) {
                return 1;
            }
            return 0;
        }
        if (other instanceof UndefinedValue) {
            return -1;
        }
        final ScriptFunction evaluator = this.evaluator;
        if (evaluator == null) {
            // String comparison is lexicographic, so "10" sorts before "9".
            return scriptValue.asString().compareTo(other.asString());
        }
        final List list = Arrays.asList(new ScriptValue[]{ scriptValue, other });
        // The function receives [o, o2] in that order, and the sign of its converted result
        // decides the order.
        return (int) NumberConverter.convert(evaluator.call(this.scope, list).asNumber());
    }
}
