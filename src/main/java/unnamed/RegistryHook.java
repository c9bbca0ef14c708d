package unnamed;

/**
 * A hook kept in HookRegistry.hooks; its kind tells which owner placed it (22: the keyed entries of
 * ModuleHost.addEntry, registered once, on the first entry that names keys).
 */
public final class RegistryHook {
    public final int kind;

    public RegistryHook(int kind) {
        this.kind = kind;
    }
}
