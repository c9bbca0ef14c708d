/*
 * Declares one verify call taking payload and signature bytes. It returns nothing and may throw
 * the four listed java.security checked exceptions, which callers must catch or declare.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;

public interface SignatureVerifier {

    void verify(byte[] payload, byte[] signature)
            throws InvalidKeyException, NoSuchAlgorithmException, SignatureException,
            InvalidAlgorithmParameterException;
}
