/*
 * Hash key that matches on the identity of a target object plus an index, never on the target's
 * own equals.
 */
package unnamed;

public final class IdentityKey {

    public final Object target;
    public final int index;

    public IdentityKey(int index, Object obj) {
        this.target = obj;
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IdentityKey)) {
            return false;
        }
        IdentityKey ref = (IdentityKey) other;
        return this.target == ref.target && this.index == ref.index;
    }

    @Override
    public final int hashCode() {
        // identityHashCode agrees with the == test in equals; overflow in the multiply only wraps
        // the hash and cannot break equality.
        return System.identityHashCode(this.target) * 65535 + this.index;
    }
}
