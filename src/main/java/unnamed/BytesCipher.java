/*
 * Encrypts and decrypts byte arrays, with an extra aad array given to both calls, and reports
 * failure as GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface BytesCipher {

  byte[] encrypt(byte[] data, byte[] aad) throws GeneralSecurityException;

  byte[] decrypt(byte[] ciphertext, byte[] aad) throws GeneralSecurityException;
}
