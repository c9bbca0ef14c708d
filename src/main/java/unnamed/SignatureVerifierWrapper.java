/*
 * Verifies a signature against every verifier the keyset returns for it, accepting on the first
 * that succeeds.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class SignatureVerifierWrapper implements SignatureVerifier {
    public final KeysetPrimitives keyset;

    public SignatureVerifierWrapper(final KeysetPrimitives keyset) {
        this.keyset = keyset;
    }

    @Override
    public final void verify(final byte[] signature, final byte[] data) throws GeneralSecurityException {
        // Failures from one candidate are swallowed so the next can be tried.
        for (final VerifierEntry next : (Iterable<VerifierEntry>) this.keyset.lookup(signature)) {
            try {
                next.verifier.verify(signature, data);
                return;
            }
            catch (final GeneralSecurityException ex) {}
        }
        // Reached when no candidate verified or the lookup returned none; a
        // GeneralSecurityException is handed to Failures.rethrow.
        Failures.rethrow(new java.security.GeneralSecurityException("invalid signature"));
    }
}
