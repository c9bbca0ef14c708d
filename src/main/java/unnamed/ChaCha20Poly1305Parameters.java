/*
 * Tink parameters for ChaCha20Poly1305 that carry only an output variant; equality, hashing and
 * text all derive from that one field.
 */
package unnamed;

import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters.Variant;
import java.util.Objects;

public final class ChaCha20Poly1305Parameters extends com.google.crypto.tink.Parameters {
  public final Variant variant;

  public ChaCha20Poly1305Parameters(Variant variant) {
    this.variant = variant;
  }

  @Override
  public boolean hasIdRequirement() {
    // Every variant except NO_PREFIX reports that keys need an ID.
    return this.variant != Variant.NO_PREFIX;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ChaCha20Poly1305Parameters)) {
      return false;
    }
    ChaCha20Poly1305Parameters that = (ChaCha20Poly1305Parameters) o;
    // Variants are compared by reference, not with equals.
    return that.variant == this.variant;
  }

  @Override
  public int hashCode() {
    // Hashing the class object as well keeps these hashes apart from other objects built on the
    // same variant.
    return Objects.hash(ChaCha20Poly1305Parameters.class, this.variant);
  }

  @Override
  public String toString() {
    return "ChaCha20Poly1305 Parameters" + " (variant: " + this.variant + ")";
  }
}
