/*
 * Immutable pair of a Bytes value and a PrimitiveFactory; the constructor takes the Bytes first
 * and the factory second.
 */
package unnamed;

import com.google.crypto.tink.util.Bytes;

public final class ProviderPair {
    public final PrimitiveFactory secondSource;
    public final Bytes firstSource;

    public ProviderPair(Bytes packageEventSource, PrimitiveFactory deviceManager) {
        this.secondSource = deviceManager;
        this.firstSource = packageEventSource;
    }
}
