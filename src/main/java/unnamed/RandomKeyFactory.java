/*
 * Creates a new key for XChaCha20Poly1305 parameters from 32 fresh random bytes, tagged with the
 * given target index.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class RandomKeyFactory implements KeyProducer {
  @Override
  public final BaseSource createKey(FeatureGate keyFormat, Integer targetIndex) throws GeneralSecurityException {
    // Any other FeatureGate type fails here with a ClassCastException.
    XChaCha20Poly1305Parameters params = (XChaCha20Poly1305Parameters) keyFormat;
    return SymmetricKeys.create(
        params.a,
        TaggedDelegate.randomBytes(32),
        targetIndex);
  }
}
