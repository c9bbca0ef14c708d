package unnamed;

public final class an4 extends PackageFragmentBase {
    @Override
    public final BoundsType getBoundsType() {
        // Always reports the shared EmptyPermissionSet instance.
        return EmptyPermissionSet.INSTANCE;
    }

    public an4(un9 module, du5 fqName) {
        super(module, fqName);
    }
}
