/*
 * Holds a module, a storage function and a Reader3 built from a storage manager and a ScopeFactory
 * bound to this holder. The static block records a reflective reference to the delegated
 * scopeForOwnerModule property, whose getter returns a MemberScope. It also creates one shared
 * ApiRequestHandler.
 */
package unnamed;

import android.content.pm.ModuleInfo;

public final class ModuleScopeHolder {
    public static final PropertyInfo[] $$delegatedProperties;
    public static final ApiRequestHandler CACHE_SIZE;
    public final ModuleInfo module;
    public final StorageFunction storage;
    public final Reader3 scopeLazy;

    static {
        ReflectionProvider provider = ReflectionAccess.factory;
        ClassHandle owner = provider.classOf(ModuleScopeHolder.class);
        $$delegatedProperties = new PropertyInfo[]{provider.property(new PropertyRef(owner, "scopeForOwnerModule",
                "getScopeForOwnerModule()Lorg/jetbrains/kotlin/resolve/scopes/MemberScope;"))};
        CACHE_SIZE = new ApiRequestHandler(14);
    }

    public ModuleScopeHolder(ModuleInfo module, StorageContext storageManager, StorageFunction storage) {
        this.module = module;
        this.storage = storage;
        ScopeFactory scopeFactory = new ScopeFactory(8, this);
        // getClass serves as a null check, so a null storage manager fails before the Reader3 is
        // created.
        storageManager.getClass();
        this.scopeLazy = new Reader3(storageManager, scopeFactory);
    }
}
