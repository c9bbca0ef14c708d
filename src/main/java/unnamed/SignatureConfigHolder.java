/*
 * Loading this class sets DEFAULT_MODE to 0. Under the registry's class lock, it installs a
 * VerificationConfig in VerificationConfigRegistry only when none is set yet, leaving an existing
 * configuration untouched.
 */
package unnamed;

public abstract class SignatureConfigHolder {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        synchronized (VerificationConfigRegistry.class) {
            if (VerificationConfigRegistry.configuration == null) {
                VerificationConfig config = new VerificationConfig(2);
                synchronized (VerificationConfigRegistry.class) {
                    if (VerificationConfigRegistry.configuration != null) {
                        throw new IllegalStateException("Redundantly setting SignatureVerificationConfiguration");
                    }
                    VerificationConfigRegistry.configuration = config;
                }
            }
        }
    }
}
