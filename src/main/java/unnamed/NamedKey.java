/*
 * Subtype of LightweightCancellationException that is created from a key string and an integer
 * error code.
 */
package unnamed;

public final class NamedKey extends LightweightCancellationException {
    public NamedKey(String key, int errorCode) {
        super(key, errorCode);
    }
}
