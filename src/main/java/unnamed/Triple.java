/*
 * Serializable holder of three final values, with component-wise equality, a hash that combines
 * all three, and a "(first, second, third)" text form.
 */
package unnamed;

import java.io.Serializable;

public final class Triple<A, B, C> implements Serializable {
    public final A first;
    public final B second;
    public final C third;

    public Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Triple)) {
            return false;
        } else {
            // Components are compared in order with StringUtils3.areEqual, stopping at the first
            // mismatch; any two Triples can match, whatever their type arguments.
            Triple other = (Triple)obj;
            if (!StringUtils3.areEqual(this.first, other.first)) {
                return false;
            } else if (!StringUtils3.areEqual(this.second, other.second)) {
                return false;
            } else {
                return StringUtils3.areEqual(this.third, other.third);
            }
        }
    }

    @Override
    public int hashCode() {
        Object firstValue = this.first;
        int thirdHash = 0;
        int hash;
        // A null component contributes 0 to the hash.
        if (firstValue == null) {
            hash = 0;
        } else {
            hash = firstValue.hashCode();
        }

        int firstHash = hash * 31;
        Object secondValue = this.second;
        if (secondValue == null) {
            hash = 0;
        } else {
            hash = secondValue.hashCode();
        }

        // The result is (h1 × 31 + h2) × 31 + h3, so hashes 1, 2 and 3 give (31 + 2) × 31 + 3 =
        // 1026; int overflow simply wraps.
        hash = (firstHash + hash) * 31;
        Object thirdValue = this.third;
        if (thirdValue != null) {
            thirdHash = thirdValue.hashCode();
        }

        return hash + thirdHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append('(');
        // StringBuilder writes a null component as "null".
        builder.append(this.first);
        builder.append(", ");
        builder.append(this.second);
        builder.append(", ");
        builder.append(this.third);
        builder.append(')');
        return builder.toString();
    }
}
