package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The process-wide list of hooks that ModuleHost.addEntry registers into: created lazily (double-checked
 * on the class) the first time an entry with keys arrives, and the new hook is put first so that it is
 * asked before the older ones. The list is copy-on-write: readers walk it without locking.
 */
public final class HookRegistry {
    public static volatile HookRegistry instance;

    public final int kind;
    public final CopyOnWriteArrayList<RegistryHook> hooks = new CopyOnWriteArrayList<>();

    public HookRegistry(int kind) {
        this.kind = kind;
    }
}
