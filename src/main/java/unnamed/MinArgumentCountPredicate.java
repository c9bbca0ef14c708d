/*
 * Predicate that passes when the descriptor's x() list has at least minArgumentCount entries; its
 * message adds the plural "s" only when the minimum exceeds 1.
 */
package unnamed;

public final class MinArgumentCountPredicate extends PredicateBase {
    public final int minArgumentCount;

    public MinArgumentCountPredicate(int i) {
        super(StringBuilderHelper.builderOf(i, "must have at least ", " value parameter").append(i > 1 ? "s" : "").toString(), 1);
        this.minArgumentCount = i;
    }

    @Override
    public final boolean check(or7 descriptor) {
        return descriptor.x().size() >= this.minArgumentCount;
    }
}
