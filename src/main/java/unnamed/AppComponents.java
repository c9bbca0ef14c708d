/*
 * Collects the application context and five injected sources, each wrapped by
 * MiscUtils.wrapIfNeeded, and builds a ContextualService and a ContextualRepository over the
 * wrapped core, secondary and service providers. getComponent reads its value from the core
 * provider. The static initDefaults installs a DefaultHandler into AppHelpers when none is set and
 * nothing is pending.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class AppComponents {
    public static final Object lock = new Object();
    public static final AtomicReference pending = new AtomicReference<>();
    public static volatile AppComponents instance = null;
    public static final ValueProvider executorProvider = MiscUtils.wrapIfNeeded(ScheduledExecutorSupplier.INSTANCE);
    public final ModuleHost eventBus = new ModuleHost();
    public final Context context;
    public final ValueProvider coreProvider;
    public final ValueProvider secondaryProvider;
    public final ValueProvider serviceProvider;
    public final ContextualService service;
    public final ValueProvider extraProvider;
    public final ContextualRepository repository;

    public AppComponents(Context context, DataSource2 coreSource, DataSource2 secondarySource, DataSource2 serviceSource, DataSource2 ignoredSource, DataSource2 extraSource) {
        Context applicationContext = context.getApplicationContext();
        // These getClass calls throw a NullPointerException for a null application context or any
        // null source, before any field is assigned.
        applicationContext.getClass();
        coreSource.getClass();
        secondarySource.getClass();
        serviceSource.getClass();
        ignoredSource.getClass();
        extraSource.getClass();
        ValueProvider wrappedCore = MiscUtils.wrapIfNeeded(coreSource);
        ValueProvider wrappedSecondary = MiscUtils.wrapIfNeeded(secondarySource);
        // Only the service source goes through a ServiceProvider before wrapping.
        ValueProvider wrappedService = MiscUtils.wrapIfNeeded(new ServiceProvider(1, serviceSource));
        MiscUtils.wrapIfNeeded(ignoredSource);
        ValueProvider wrappedExtra = MiscUtils.wrapIfNeeded(extraSource);
        this.context = applicationContext;
        this.coreProvider = wrappedCore;
        this.secondaryProvider = wrappedSecondary;
        this.serviceProvider = wrappedService;
        // Built only after the three provider fields are assigned, since it is handed those
        // fields.
        this.service = new ContextualService(this.context, this.coreProvider, this.secondaryProvider);
        this.extraProvider = wrappedExtra;
        this.repository = new ContextualRepository(this.context, this.coreProvider, this.serviceProvider, this.secondaryProvider);
    }

    public static void initDefaults() {
        // Waits until no other thread holds the lock.
        synchronized (AppHelpers.lock) {
        }
        // Installs a default only when no value is pending and no handler is set, so an existing
        // handler is never replaced.
        if (pending.get() == null && AppHelpers.primaryHandler == null) {
            AppHelpers.primaryHandler = new DefaultHandler();
        }
    }

    public final CoreComponent getComponent() {
        return (CoreComponent) this.coreProvider.get();
    }
}
