package unnamed;

import java.util.Set;

/**
 * Shared singleton whose three getters all return the same empty set.
 */
public final class EmptyPermissionSet extends PermissionsBase {
    public static final EmptyPermissionSet INSTANCE = new EmptyPermissionSet();

    @Override
    public final Set getAllowed() {
        return kotlin.collections.SetsKt.emptySet();
    }

    @Override
    public final Set getDenied() {
        return kotlin.collections.SetsKt.emptySet();
    }

    @Override
    public final Set getRequired() {
        return kotlin.collections.SetsKt.emptySet();
    }
}
