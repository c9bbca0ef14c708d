/*
 * Groups dependencies taken from a startup task into one ad-scoped component. The constructor
 * copies providers from the task and forces three lazy values, so building it also initializes
 * them; the getters return the stored objects.
 */
package unnamed;

import java.io.Closeable;

public final class SessionComponent implements MediaSource2, Playable, Resettable, Closeable {
    public final DelegatingOwner dataStore;
    public final ConfigRepository tracker;
    public final kotlin.jvm.functions.Function0 clock;
    public final NavigationHandler viewModel;
    public final ClientInfoProvider networkState;
    public final SessionStore preferences;
    public final ListenerHolder2 repository;
    public final DelegatingTracker cacheManager;
    public final StateStore config;
    public final ClientScope settings;

    /**
     * The startup task must already hold its providers; each getValue call resolves its lazy now,
     * not on first use.
     */
    public SessionComponent(StartupTask startupTask) {
        this.dataStore = (DelegatingOwner) startupTask.pendingWorkTrackerLazy.getValue();
        this.tracker = startupTask.getConfigProvider();
        this.clock = startupTask.apiRequest;
        this.viewModel = (NavigationHandler) startupTask.activationsLazy.getValue();
        this.networkState = startupTask.getClientContextProvider();
        this.preferences = startupTask.getLogger();
        this.repository = startupTask.metricsAggregator;
        this.cacheManager = startupTask.getApiTracker();
        this.config = startupTask.getEventTracker();
        this.settings = (ClientScope) startupTask.clientScopeLazy.getValue();
    }

    @Override
    public final ComponentScope getScope() {
        // The scope is fixed to AD whatever the startup task holds.
        return ComponentScope.AD;
    }

    @Override
    public final void close() {
    }

    @Override
    public final StateStore getConfig() {
        return this.config;
    }

    @Override
    public final ClientScope getSettings() {
        return this.settings;
    }

    @Override
    public final ListenerHolder2 getRepository() {
        return this.repository;
    }
}
