/*
 * Package fragment that hands its module and fully qualified name to PackageFragmentBase and
 * answers every member lookup with one shared scope object.
 */
package unnamed;

public final class EmptyPackageFragment extends PackageFragmentBase {
    @Override
    public final kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope getMemberScope() {
        // Always reports the shared EmptyPermissionSet instance.
        return EmptyPermissionSet.INSTANCE;
    }

    public EmptyPackageFragment(kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor module, kotlin.reflect.jvm.internal.impl.name.FqName fqName) {
        super(module, fqName);
    }
}
