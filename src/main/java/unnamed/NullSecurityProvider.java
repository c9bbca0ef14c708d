package unnamed;

import java.security.Provider;

/**
 * Security provider that registers no services.
 */

public final class NullSecurityProvider extends Provider {
    public NullSecurityProvider() {
        // Version 0.0. No services are put, so no algorithm lookup resolves through it.
        super("UnhelpfulSecurityProvider", 0.0, "A Provider that provides nothing");
    }

}
