/*
 * Parameters for Ed25519 holding one variant; they count as enabled unless the variant is
 * DISABLED. Two instances are equal exactly when their variants are the same constant, and the
 * hash mixes the class with the variant to match.
 */
package unnamed;

import java.util.Objects;

public final class wg4 extends BaseDispatchTarget {
  public final Ed25519Variant variant;

  public wg4(Ed25519Variant variant) {
    this.variant = variant;
  }

  @Override
  public final boolean isEnabled() {
    return this.variant != Ed25519Variant.DISABLED;
  }

  @Override
  public final boolean equals(Object object) {
    return object instanceof wg4 && ((wg4) object).variant == this.variant;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(wg4.class, this.variant);
  }

  @Override
  public final String toString() {
    return "Ed25519 Parameters (variant: " + String.valueOf(this.variant) + ")";
  }
}
