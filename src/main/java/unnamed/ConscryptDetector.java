/*
 * Decides once, when the class loads, whether Conscrypt can be queried, and caches the reflective
 * isConscrypt(SSLEngine) method or null. On Java versions below 8 or from 15 on, the lookup
 * happens only when FORCE_CONSCRYPT is set; on versions 8 through 14 it is always tried.
 */
package unnamed;

import java.lang.reflect.Method;

import javax.net.ssl.SSLEngine;

public abstract class ConscryptDetector {

    public static final Method IS_CONSCRYPT_METHOD;

    static {
        Method m;
        InternalLogger2 internalLogger = ByteArrays.LOGGER;
        // On these versions the field stays null unless the lookup is forced.
        if (MemoryAccess.JAVA_VERSION < 8 || MemoryAccess.JAVA_VERSION >= 15) {
            if (!MemoryAccess.FORCE_CONSCRYPT) {
                m = null;
            } else {
                try {
                    // The provider is instantiated before the method is fetched, so a provider
                    // that cannot be loaded or constructed leaves the method null as well.
                    Class.forName("org.conscrypt.OpenSSLProvider", true, MemoryAccess.classLoaderOf(ConscryptSslEngine.class)).newInstance();
                    m = Class.forName("org.conscrypt.Conscrypt", true, MemoryAccess.classLoaderOf(ConscryptSslEngine.class)).getMethod("isConscrypt", SSLEngine.class);
                } catch (Throwable e) {
                    m = null;
                }
            }
        } else {
            try {
                Class.forName("org.conscrypt.OpenSSLProvider", true, MemoryAccess.classLoaderOf(ConscryptSslEngine.class)).newInstance();
                m = Class.forName("org.conscrypt.Conscrypt", true, MemoryAccess.classLoaderOf(ConscryptSslEngine.class)).getMethod("isConscrypt", SSLEngine.class);
            } catch (Throwable e) {
                m = null;
            }
        }
        // Callers must treat null as meaning the isConscrypt check is unavailable.
        IS_CONSCRYPT_METHOD = m;
    }
}
