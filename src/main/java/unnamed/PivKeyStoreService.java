/*
 * Registers a KeyStore service of type YKPiv for the given provider and class name; each
 * newInstance call ignores its argument and returns a fresh PivKeyStoreSpi sharing keyProvider.
 */
package unnamed;

import java.security.Provider;

public final class PivKeyStoreService extends Provider.Service {
    public final Callback3 keyProvider;

    public PivKeyStoreService(PivProvider pivProvider, String className, Callback3 keyProvider) {
        super(pivProvider, "KeyStore", "YKPiv", className, null, null);
        this.keyProvider = keyProvider;
    }

    @Override // java.security.Provider.Service
    public final Object newInstance(Object obj) {
        return new PivKeyStoreSpi(this.keyProvider);
    }
}
