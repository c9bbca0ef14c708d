/*
 * Base for pluggable equality, where nullSafeEquals handles identity and nulls so doEquals only
 * receives two non-null values.
 */
package unnamed;

public abstract class ValueEquivalence {
    public ValueEquivalence() { }

    public final boolean nullSafeEquals(Object a, Object b) {
        if (a == b) {
            return true;
        } else if (a != null && b != null) {
            return doEquals(a, b);
        } else {
            return false;
        }
    }

    public abstract boolean doEquals(Object a, Object b);

    public abstract int doHash(Object object);

    @Override
    public final boolean equals(Object object) {
        // Two equivalence objects are equal only when they are the same instance.
        return this == object;
    }

    public ValueEquivalence(int i) { }
}
