/*
 * Wraps one non-null Matcher2 in an immutable value object that compares, hashes and prints by the
 * wrapped matcher. Two instances are equal when their wrapped matchers are equal.
 */
package unnamed;

public final class InvertMatcher implements Matcher2 {
    public final Matcher2 toInvertMatcher;

    public InvertMatcher(Matcher2 toInvertMatcher) {
        if (toInvertMatcher == null) {
            MultiTypeAdapter.throwNullPointer("Null toInvertMatcher");
            // If the helper returns instead of throwing, throw null still ends construction with a
            // NullPointerException, so the field is never left null.
            throw null;
        }
        this.toInvertMatcher = toInvertMatcher;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof InvertMatcher) {
            return this.toInvertMatcher.equals(((InvertMatcher) object).toInvertMatcher);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR with the nonzero constant always changes the wrapped hash, so a wrapper and its own
        // matcher never share a hash code.
        return this.toInvertMatcher.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "InvertMatcher{toInvertMatcher=" + this.toInvertMatcher + "}";
    }
}
