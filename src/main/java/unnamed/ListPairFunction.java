/*
 * A two-argument function reference that takes a ListHolder and a list and builds a
 * MultiCaseFunction2 with selector 4 over the holder's items and the given list.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function2;

public final class ListPairFunction extends FunctionReference2 implements Function2 {
    public ListPairFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object holder, Object list) {
        List items = ((ListHolder) holder).items;
        List<?> needles = (List) list;
        ((NumberSource) this.receiver).getClass();
        return new MultiCaseFunction2(4, items, needles);
    }
}
