/*
 * Parameters for an X-AES-GCM key: an output variant and a salt size in bytes. create accepts only
 * salt sizes from 8 through 12 and otherwise logs an error and returns null. The constructor does
 * no check. Two objects are equal when both the variant and the salt size match.
 */
package unnamed;

import java.util.Objects;

public final class XAesGcmParameters extends KeyParameters {
    public final XAesGcmVariant variant;
    public final int saltSizeBytes;

    public XAesGcmParameters(XAesGcmVariant variant, int saltSize) {
        this.variant = variant;
        this.saltSizeBytes = saltSize;
    }

    public static XAesGcmParameters create(XAesGcmVariant variant, int saltSize) {
        if (saltSize < 8 || saltSize > 12) {
            Logs.error("Salt size must be between 8 and 12 bytes");
            return null;
        }
        return new XAesGcmParameters(variant, saltSize);
    }

    @Override
    public final boolean hasIdRequirement() {
        // True for every variant except NO_PREFIX.
        return variant != XAesGcmVariant.NO_PREFIX;
    }

    public final boolean equals(Object other) {
        if (other instanceof XAesGcmParameters) {
            if ((((XAesGcmParameters) other).variant == this.variant) && ((XAesGcmParameters) other).saltSizeBytes == saltSizeBytes) {
                return true;
            }
        }

        return false;
    }

    public final int hashCode() {
        // Including the class object keeps this hash apart from other types hashed over the same
        // values.
        return Objects.hash(
                XAesGcmParameters.class,
                this.variant,
                this.saltSizeBytes);
    }

    public final String toString() {
        return "X-AES-GCM Parameters (variant: " + variant + "salt_size_bytes: " + saltSizeBytes + ")";
    }
}
