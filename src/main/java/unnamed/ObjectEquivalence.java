/*
 * Equivalence strategy that uses the objects' own equals and hashCode, with one shared instance.
 */
package unnamed;

import java.io.Serializable;

public final class ObjectEquivalence extends EquivalenceStrategy implements Serializable {
    public static final ObjectEquivalence INSTANCE = new ObjectEquivalence();

    public ObjectEquivalence() {
        super(0);
    }

    @Override
    public final boolean doEquals(Object object, Object other) {
        // equals is called on the first argument, so a null first argument throws
        // NullPointerException.
        return object.equals(other);
    }

    @Override
    public final int doHash(Object object) {
        return object.hashCode();
    }
}
