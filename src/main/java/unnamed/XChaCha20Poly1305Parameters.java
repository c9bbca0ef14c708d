/*
 * Describes an XChaCha20-Poly1305 AEAD key setup by its Tink output-prefix variant alone. Every
 * variant other than NO_PREFIX requires a key ID. Two instances are equal exactly when their
 * variants are the same, and the hash mixes the class with the variant so that it agrees with that
 * equality.
 */
package unnamed;

import java.util.Objects;

public final class XChaCha20Poly1305Parameters extends com.google.crypto.tink.aead.AeadParameters {
    public final com.google.crypto.tink.aead.XChaCha20Poly1305Parameters.Variant variant;

    public XChaCha20Poly1305Parameters(com.google.crypto.tink.aead.XChaCha20Poly1305Parameters.Variant variant) {
        this.variant = variant;
    }

    @Override
    public final boolean hasIdRequirement() {
        return this.variant != com.google.crypto.tink.aead.XChaCha20Poly1305Parameters.Variant.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof XChaCha20Poly1305Parameters) {
            XChaCha20Poly1305Parameters otherParams = (XChaCha20Poly1305Parameters) other;
            // Variants are enum constants, so they are compared by reference.
            return otherParams.variant == this.variant;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{XChaCha20Poly1305Parameters.class, this.variant});
    }

    @Override
    public final String toString() {
        return "XChaCha20Poly1305 Parameters (variant: " + this.variant + ")";
    }
}
