/*
 * Registers an RSA Cipher service whose attributes come from CipherProvider. Each newInstance call
 * builds a fresh RsaCipherEngine from the owning provider's settings and key provider, ignoring
 * the argument passed in.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public final class RsaCipherService extends Provider.Service {
    public final CipherProvider owner;

    public RsaCipherService(final CipherProvider owner) {
        super(owner, "Cipher", "RSA", RsaCipherEngine.class.getName(), null, CipherProvider.attributes);
        this.owner = owner;
    }

    @Override
    public final Object newInstance(final Object o) throws NoSuchAlgorithmException {
        try {
            final CipherProvider owner = this.owner;
            return new RsaCipherEngine(owner.settings, owner.keyProvider);
        }
        catch (NoSuchPaddingException ex) {
            // NoSuchPaddingException is wrapped because NoSuchAlgorithmException is the only
            // checked exception that Provider.Service.newInstance declares.
            throw new NoSuchAlgorithmException(ex);
        }
    }
}
