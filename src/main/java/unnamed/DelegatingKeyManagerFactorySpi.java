/*
 * Adapts an existing KeyManagerFactory to the KeyManagerFactorySpi contract so it can sit behind
 * another KeyManagerFactory. Every engine call is forwarded unchanged to the wrapped instance,
 * along with any checked exception it throws.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.KeyManagerFactorySpi;
import javax.net.ssl.ManagerFactoryParameters;

public final class DelegatingKeyManagerFactorySpi extends KeyManagerFactorySpi {
    public final KeyManagerFactory delegate;

    public DelegatingKeyManagerFactorySpi(KeyManagerFactory keyManagerFactory) {
        super();
        this.delegate = keyManagerFactory;
    }

    @Override
    public final KeyManager[] engineGetKeyManagers() {
        // Returns whatever the delegate returns, so the delegate must first have been initialized
        // through one of the engineInit methods.
        return this.delegate.getKeyManagers();
    }

    @Override
    public final void engineInit(KeyStore keyStore, char[] cArr) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        this.delegate.init(keyStore, cArr);
    }

    @Override
    public final void engineInit(ManagerFactoryParameters managerFactoryParameters) throws InvalidAlgorithmParameterException {
        this.delegate.init(managerFactoryParameters);
    }
}
