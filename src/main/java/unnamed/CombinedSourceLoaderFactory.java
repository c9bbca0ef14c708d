/*
 * Supplies a new CombinedSourceLoader on each get by reading seven injected suppliers. The service
 * container, token store, loader settings, cache and executor become the loader's constructor
 * arguments, while two suppliers are called without their results being kept.
 */
package unnamed;

import java.util.concurrent.Executor;
import androidx.core.util.Supplier;
import androidx.browser.trusted.TokenStore;

public final class CombinedSourceLoaderFactory implements Supplier {
    public final Supplier comProvider;
    public final SupplierDelegate provider;
    public final AuxiliarySupplier auxiliaryProvider;
    public final TokenStoreSupplier tokenStoreProvider;
    public final SettingsSupplier settingsProvider;
    public final CacheSupplier cacheProvider;
    public final ExecutorSupplier executorProvider;

    public CombinedSourceLoaderFactory(Supplier supplier, SupplierDelegate supplierDelegate, AuxiliarySupplier auxiliarySupplier, TokenStoreSupplier tokenStoreSupplier, SettingsSupplier settingsSupplier, CacheSupplier cacheSupplier, ExecutorSupplier executorSupplier) {
        this.comProvider = supplier;
        this.provider = supplierDelegate;
        this.auxiliaryProvider = auxiliarySupplier;
        this.tokenStoreProvider = tokenStoreSupplier;
        this.settingsProvider = settingsSupplier;
        this.cacheProvider = cacheSupplier;
        this.executorProvider = executorSupplier;
    }

    @Override // unnamed.Supplier
    public final Object get() {
        // Supplier order is fixed: the container first, then the two whose results are dropped,
        // then the constructor arguments from left to right.
        ServiceContainer serviceContainer = (ServiceContainer) this.comProvider.get();
        this.provider.get();
        this.auxiliaryProvider.get();
        // Each cast throws ClassCastException if a supplier returns another type.
        return new CombinedSourceLoader(serviceContainer, (TokenStore) this.tokenStoreProvider.get(), (LoaderSettings) this.settingsProvider.get(), (LoaderCache) this.cacheProvider.get(), (Executor) this.executorProvider.get());
    }
}
