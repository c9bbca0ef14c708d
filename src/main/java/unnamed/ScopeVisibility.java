/*
 * Decides whether a declaration is visible from another one. Local declarations are handed to a
 * separate check. Otherwise the declaration's nearest enclosing non-companion class or package
 * fragment must be from itself or one of its ancestors. It is also visible if that container is a
 * package fragment with the same fully qualified name and module as the first package fragment
 * above from.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

import androidx.transition.Visibility;

public final class ScopeVisibility extends Visibility {
    public ScopeVisibility(AccessLevel accessLevel) {
        super(accessLevel);
    }

    @Override
    public final boolean isVisible(ClassifierRef classifierRef, DeclarationWithVisibility receiver, DeclarationDescriptor from) {
        DeclarationDescriptor containingDeclaration = receiver;
        if (from == null) {
            throw new IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "from", "kotlin/reflect/jvm/internal/impl/descriptors/DescriptorVisibilities$1", "isVisible"));
        }
        // Local receivers go to VisibilityChecks unless the visibility of from is
        // ArrangementKind.ONE.
        if (TypeUtils.isLocal(receiver) && TypeUtils.getVisibility(from) != ArrangementKind.ONE) {
            return VisibilityChecks.visibleFrom(receiver, from);
        }
        if (receiver instanceof TypeSubclass) {
            ((TypeSubclass) receiver).recordAccess();
        }
        // Walk up to the nearest enclosing non-companion class or package fragment
        while (containingDeclaration != null) {
            // The walk starts at the receiver's parent, so the receiver itself is never the
            // stopping point even when it is a class.
            containingDeclaration = containingDeclaration.getContainingDeclaration();
            if (((containingDeclaration instanceof ClassDescriptor) && !TypeUtils.isCompanion(containingDeclaration)) || (containingDeclaration instanceof PackageFragment)) {
                break;
            }
        }
        // No enclosing class or package fragment was found, so the declaration is treated as not
        // visible.
        if (containingDeclaration == null) {
            return false;
        }
        DeclarationDescriptor fromAncestor = from;
        // Climbs from from outward; the first package fragment reached ends the search with a
        // package comparison instead of further climbing.
        while (fromAncestor != null) {
            if (containingDeclaration == fromAncestor) {
                return true;
            }
            if (fromAncestor instanceof PackageFragment) {
                // Example: both fragments named a.b in the same module gives true; the same name
                // in different modules gives false.
                return (containingDeclaration instanceof PackageFragment) && ((PackageFragmentBase) ((PackageFragment) containingDeclaration)).fqName.equals(((PackageFragmentBase) ((PackageFragment) fromAncestor)).fqName) && TypeUtils.moduleOf(fromAncestor).equals(TypeUtils.moduleOf(containingDeclaration));
            }
            fromAncestor = fromAncestor.getContainingDeclaration();
        }
        return false;
    }
}
