/*
 * Value pair of a function class kind and an arity, usable as a map key.
 */
package unnamed;

/**
 * Pairs a kind with an arity, compared by value.
 */
public final class KindWithArity {

    public final FunctionClassKind kind;
    public final int arity;

    public KindWithArity(FunctionClassKind kind, int arity) {
        this.kind = kind;
        this.arity = arity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KindWithArity)) {
            return false;
        }
        KindWithArity ref = (KindWithArity) other;
        // kind is compared by reference, so only the same kind instance matches.
        return this.kind == ref.kind && this.arity == ref.arity;
    }

    @Override
    public final int hashCode() {
        // kind must be non-null or hashCode throws; for example, arity 2 with a kind hash of h
        // gives 31*h + 2.
        return Integer.hashCode(this.arity) + (this.kind.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "KindWithArity(kind=" + this.kind + ", arity=" + this.arity + ')';
    }
}
