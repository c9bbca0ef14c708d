/*
 * Two-argument function reference. It takes the list out of a ListWrapper first argument, casts
 * the second argument to List, and wraps both in a ComposedLambda created with tag 2.
 */
package unnamed;

import java.util.List;

public final class ListMergeFunction extends FunctionReference2 implements kotlin.jvm.functions.Function2 {
    @Override
    public Object invoke(Object l, Object r) {
        List L = ((ListWrapper) l).list;
        List R = (List) r;
        return new ComposedLambda(2, L, R);
    }

    public ListMergeFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
