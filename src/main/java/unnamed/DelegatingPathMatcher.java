/*
 * Matcher2 value wrapper whose equality, hash and text all come from the PathPattern it holds.
 */
package unnamed;

public final class DelegatingPathMatcher implements Matcher2 {
    public final PathPattern delegate;

    public DelegatingPathMatcher(PathPattern pathPattern) {
        this.delegate = pathPattern;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DelegatingPathMatcher)) {
            return false;
        }
        return this.delegate.equals(((DelegatingPathMatcher) obj).delegate);
    }

    @Override
    public final int hashCode() {
        // XOR with 1000003 keeps the hash consistent with equals, which compares only the
        // delegate.
        return this.delegate.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "PathMatcher{delegate=" + this.delegate + "}";
    }
}
