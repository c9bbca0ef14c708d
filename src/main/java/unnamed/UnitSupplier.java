package unnamed;

import java.security.PrivilegedAction;

/**
 * A PrivilegedAction whose run returns the shared UnitInstance.INSTANCE on every call.
 */
public final class UnitSupplier implements PrivilegedAction {
    @Override // java.security.PrivilegedAction
    public final Object run() {
        return UnitInstance.INSTANCE;
    }
}
