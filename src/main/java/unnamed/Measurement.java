/*
 * Immutable value holding a count, a size in bytes and an enabled flag, all set once by the
 * constructor.
 */
package unnamed;

public final class Measurement {
    public Measurement(final int count, final long sizeBytes, final boolean enabled) {
        this.sizeBytes = sizeBytes;
        this.enabled = enabled;
        this.count = count;
    }
    public final long sizeBytes;
    public final boolean enabled;
    public final int count;


}
