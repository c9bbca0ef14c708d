/*
 * Registers an ECDH KeyAgreement implementation with a JCA provider. algName is passed as the
 * service's class name, with no aliases. Each newInstance call ignores its argument and builds a
 * new EcdhKeyAgreementSpi from the stored factory.
 */
package unnamed;

import java.security.Provider;
import java.util.Map;

public final class EcdhKeyAgreementService extends Provider.Service {

    public final Callback3 factory;

    public EcdhKeyAgreementService(CryptoProvider provider, String algName, Map map, Callback3 factory) {
        super(provider, "KeyAgreement", "ECDH", algName, null, map);
        this.factory = factory;
    }

    @Override
    public final Object newInstance(Object param) {
        return new EcdhKeyAgreementSpi(this.factory);
    }
}
