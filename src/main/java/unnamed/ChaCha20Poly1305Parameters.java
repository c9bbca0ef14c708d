package unnamed;

import java.util.Objects;

public final class ChaCha20Poly1305Parameters extends KeyParameters {
  public final AnalyticsSink variant;

  public ChaCha20Poly1305Parameters(AnalyticsSink variant) {
    this.variant = variant;
  }

  /**
   * Every variant other than NO_PREFIX needs an ID prefix.
   */
  @Override
  public boolean requiresIdPrefix() {
    return this.variant != AnalyticsSink.NO_PREFIX;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ChaCha20Poly1305Parameters)) {
      return false;
    }
    ChaCha20Poly1305Parameters that = (ChaCha20Poly1305Parameters) o;
    // Equality depends only on variant, compared by identity.
    return that.variant == this.variant;
  }

  @Override
  public int hashCode() {
    // Mixing in the class object keeps this hash apart from a bare hash of the variant.
    return Objects.hash(ChaCha20Poly1305Parameters.class, this.variant);
  }

  @Override
  public String toString() {
    return "ChaCha20Poly1305 Parameters" + " (variant: " + this.variant + ")";
  }
}
