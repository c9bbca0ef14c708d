/*
 * Gives each thread its own lazily created "AES/CTR/NoPadding" Cipher; if creating it throws, the
 * exception goes to ArgumentChecks.o and null is returned.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class AesCtrCipherThreadLocal extends ThreadLocal {
    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        try {
            return (Cipher) qp4.b.a.z("AES/CTR/NoPadding");
        } catch (GeneralSecurityException e) {
            ArgumentChecks.o(e);
            return null;
        }
    }
}
