/*
 * A two-value holder with final fields that accepts null in either slot; equality, hashing and
 * text all come from both values.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

/**
 * Holds two values, first and second; equal when both values are equal.
 * Kotlin callers take it apart with component1/component2.
 */
public final class Pair2<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return this.first;
    }

    public B getSecond() {
        return this.second;
    }

    public A component1() {
        return this.first;
    }

    public B component2() {
        return this.second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null argument fails this check and gives false; type arguments are erased, so any two
        // Pair2 instances with equal values are equal.
        if (!(o instanceof Pair2)) {
            return false;
        }
        Pair2<?, ?> other = (Pair2<?, ?>) o;
        return Objects.equals(this.first, other.first) && Objects.equals(this.second, other.second);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for null, so (null, null) hashes to 0; values hashing to 1 and
        // 2 give 1*31+2 = 33, and swapped they give 64.
        return Objects.hashCode(this.first) * 31 + Objects.hashCode(this.second);
    }

    @Override
    public String toString() {
        // For example, the pair (1, null) prints "(1, null)".
        return "(" + this.first + ", " + this.second + ")";
    }
}
