/*
 * A single shared member scope that reports no function, variable or classifier names: each of the
 * three name queries returns an empty set.
 */
package unnamed;

import java.util.Set;

public final class EmptyPermissionSet extends kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScopeImpl {
    public static final EmptyPermissionSet INSTANCE = new EmptyPermissionSet();

    @Override
    public final Set getFunctionNames() {
        return kotlin.collections.SetsKt.emptySet();
    }

    @Override
    public final Set getVariableNames() {
        return kotlin.collections.SetsKt.emptySet();
    }

    @Override
    public final Set getClassifierNames() {
        return kotlin.collections.SetsKt.emptySet();
    }
}
