package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Depth-first walk handler of AppHelpers.anyMatch: stops going deeper once a node matches the
 * predicate, and answers whether any node did. The answer is kept in flag[0].
 */
public final class FoundFlagPredicate extends AppUtils3 {
    public final Function1 predicate;
    public final boolean[] flag;

    public FoundFlagPredicate(Function1 predicate, boolean[] flag) {
        this.predicate = predicate;
        this.flag = flag;
    }

    /**
     * Checked before a node's neighbours: a match sets the flag, and once it is set no further
     * node is explored.
     */
    @Override
    public boolean accepts(Object node) {
        if (((Boolean) this.predicate.invoke(node)).booleanValue()) {
            this.flag[0] = true;
        }
        return !this.flag[0];
    }

    @Override
    public Object getValue() {
        return Boolean.valueOf(this.flag[0]);
    }
}
