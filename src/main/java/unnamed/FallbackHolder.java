/*
 * EventBuilder built from an s2i message; the private no-argument constructor always throws
 * NullPointerException.
 */
package unnamed;

public final class FallbackHolder extends EventBuilder {
    private FallbackHolder() {
        super(null);
        throw null;
    }

    public FallbackHolder(s2i message) {
        super(message);
    }
}
