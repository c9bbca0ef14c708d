/*
 * Provider service entry for the NONEwithECDSA signature algorithm; each newInstance call ignores
 * its argument and returns a new signature built on the stored factory.
 */
package unnamed;

import java.security.Provider;
import java.util.Map;

public final class SignatureService extends Provider.Service {
    public final SignerFactory keyGenerator;

    public SignatureService(SecurityProviderImpl provider, String str, Map map, SignerFactory signerFactory) {
        super(provider, "Signature", "NONEwithECDSA", str, null, map);
        this.keyGenerator = signerFactory;
    }

    @Override
    public final Object newInstance(Object obj) {
        return new NoneWithEcdsaSignature(this.keyGenerator);
    }
}
