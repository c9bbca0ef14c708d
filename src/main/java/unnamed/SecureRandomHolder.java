/*
 * Gives each thread its own SecureRandom, trying an OpenSSL provider first, then a Conscrypt
 * provider created by reflection, then the platform default.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;

public final class SecureRandomHolder extends ThreadLocal {
    @Override
    public final Object initialValue() {
        Provider provider = AppUtils2.findOpenSslProvider();
        SecureRandom secureRandom = null;
        if (provider != null) {
            try {
                // Lookup failures are swallowed so that the next provider is tried.
                secureRandom = SecureRandom.getInstance("", provider);
            } catch (GeneralSecurityException unused) {
            }
        }
        if (secureRandom == null) {
            Provider conscryptProvider = null;
            try {
                // Reached by reflection, so the class need not be present; any error, including a
                // missing class, leaves the provider null.
                conscryptProvider =
                        (Provider) Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider", null).invoke(null, null);
            } catch (Throwable unused) {
            }
            if (conscryptProvider != null) {
                try {
                    secureRandom = SecureRandom.getInstance("", conscryptProvider);
                } catch (GeneralSecurityException unused) {
                }
            }
        }
        if (secureRandom == null) {
            secureRandom = new SecureRandom();
        }
        // One value is drawn and discarded so that seeding happens here rather than at first use.
        secureRandom.nextLong();
        return secureRandom;
    }
}
