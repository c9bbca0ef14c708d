/*
 * Kotlin one-argument lambda that resolves its argument against the stored list through
 * NumberSource. It returns true only when a value is found and that value matches using the two
 * key functions.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class FilterFunction2
extends Lambda
implements Function1 {
    public final NumberSource owner;
    public final List items;
    public final Function1 leftKey;
    public final Function1 rightKey;
    public FilterFunction2(Function1 function1, Function1 function12, NumberSource object, List list) {
        super(1);
        this.owner = object;
        this.items = list;
        this.leftKey = function1;
        this.rightKey = function12;
    }

    @Override
    public final Object invoke(Object object) {
        List list = this.items;
        NumberSource source = this.owner;
        Object object2 = source.resolve(object, list);
        boolean matched = true;
        // A null resolution short-circuits to false without calling matches, and matches always
        // receives true as its last argument.
        matched = object2 != null && source.matches(object2, this.leftKey, this.rightKey, matched);
        return matched;
    }
}
