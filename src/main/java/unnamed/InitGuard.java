package unnamed;

import com.ue.projects.framework.uecoreeditorial.application.UECoreApplication;

/**
 * Checks that the core application exists before its stored parser rules are read.
 */
public final class InitGuard {

    private InitGuard() {
    }

    /** Throws IllegalStateException when UECoreApplication has not been created yet. */
    public static void check() {
        if (UECoreApplication.getInstance() == null) {
            throw new IllegalStateException("UECoreApplication is not initialized");
        }
    }
}
