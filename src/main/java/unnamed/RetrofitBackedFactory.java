/*
 * Wires a WelredorModule from injected providers. The constructor only stores references, so no
 * provider is asked for anything until get(), and a failing or wrong-typed provider shows up when
 * a module is built, not when this factory is wired. The instance holds no state beyond these
 * final fields, so calls to get() share nothing but the providers themselves.
 */
package unnamed;

import com.welredor.android.EventTrackerImpl;
import com.welredor.android.common.room.WelredorDb;

import retrofit2.Retrofit;
import io.grpc.LoadBalancer;

/**
 * Provider that assembles a WelredorModule from thirty-three injected providers. It caches
 * nothing, so every get() call builds a new module and asks each provider for its value again.
 */
public final class RetrofitBackedFactory implements Provider8
{
    /**
     * Its value is cast to Retrofit and becomes the module's first argument.
     */
    public final ValueProvider retrofitProvider;
    /**
     * Its value is cast to Moshi and passed as the second argument.
     */
    public final ValueProvider moshiProvider;
    /**
     * Its value is cast to ConfigSource2 and passed as the third argument.
     */
    public final ValueProvider configSourceProvider;
    /**
     * Its value is cast to ClockProvider and passed as the fourth argument.
     */
    public final ValueProvider clockProvider;
    /**
     * Its value is cast to WelredorDb and passed as the fifth argument.
     */
    public final ValueProvider welredorDbProvider;
    /**
     * Its value is cast to SessionStore and passed as the sixth argument.
     */
    public final ValueProvider sessionStoreProvider;
    /**
     * Its value is cast to ConfigStore2 and passed as the seventh argument.
     */
    public final ValueProvider configStore2Provider;
    /**
     * Its value is cast to ClientInfoProvider and passed as the eighth argument.
     */
    public final ValueProvider clientInfoProvider;
    /**
     * Its value is cast to StatusSource and passed as the ninth argument.
     */
    public final ValueProvider statusSourceProvider;
    /**
     * Its value is cast to EventSink and passed as the tenth argument.
     */
    public final ValueProvider eventSinkProvider;
    /**
     * Its value is cast to CoroutineScope2 and passed as the eleventh argument.
     */
    public final ValueProvider coroutineScopeProvider;
    /**
     * Cast to TimeoutListenerRegistry and passed thirteenth, right after the LifecycleTracker
     * created in get().
     */
    public final ValueProvider timeoutListenerRegistryProvider;
    /**
     * Filled from a PipelineComponentsProvider; cast to PipelineComponents, fourteenth argument.
     */
    public final ValueProvider pipelineComponentsProvider;
    /**
     * Filled from a TpdUsagePublisherProvider; cast to TpdUsagePublisher, fifteenth argument.
     */
    public final ValueProvider tpdUsagePublisherProvider;
    /**
     * Its value is cast to ConfigStore and passed as the sixteenth argument.
     */
    public final ValueProvider configStoreProvider;
    /**
     * Its value is cast to the type a from the metrics package, seventeenth argument.
     */
    public final ValueProvider metricsProvider;
    /**
     * Its value is cast to ServiceBundle2 and passed as the eighteenth argument.
     */
    public final ValueProvider serviceBundleProvider;
    /**
     * Its value is cast to SessionStateHolder, nineteenth argument.
     */
    public final ValueProvider sessionStateHolderProvider;
    /**
     * Its value is cast to AaidSource and passed as the twentieth argument.
     */
    public final ValueProvider aaidSourceProvider;
    /**
     * Filled from an EventTrackerImplProvider; cast to EventTrackerImpl, twenty-first argument.
     */
    public final ValueProvider eventTrackerProvider;
    /**
     * Filled from a MetricsSourceProvider; cast to MetricsSource, twenty-second argument.
     */
    public final ValueProvider metricsSourceProvider;
    /**
     * Filled from a ContextRepositoryProvider; cast to ContextRepository, twenty-third argument.
     */
    public final ValueProvider contextRepositoryProvider;
    /**
     * Filled from a SwitchingProvider; cast to ComponentBundle, twenty-fourth argument.
     */
    public final ValueProvider componentBundleProvider;
    /**
     * Filled from a StateHolderProvider; cast to StateHolder, twenty-fifth argument.
     */
    public final ValueProvider stateHolderProvider;
    /**
     * Its value is cast to ProfileSource, twenty-sixth argument.
     */
    public final ValueProvider profileSourceProvider;
    /**
     * Its value is cast to UserSource, twenty-seventh argument.
     */
    public final ValueProvider userSourceProvider;
    /**
     * Declared as CachedProvider; its value is cast to MultiTypeWrapper, twenty-eighth argument.
     */
    public final CachedProvider multiTypeWrapperProvider;
    /**
     * Its value is cast to the gRPC LoadBalancer, twenty-ninth argument.
     */
    public final ValueProvider loadBalancerProvider;
    /**
     * Its value is cast to MetricVault, thirtieth argument.
     */
    public final ValueProvider metricVaultProvider;
    /**
     * Its value is cast to ViewBinder, thirty-first argument.
     */
    public final ValueProvider viewBinderProvider;
    /**
     * Cast to ServiceDependencies and passed thirty-third, right after the new ArrangementKind(5).
     */
    public final CachedProvider serviceDependenciesProvider;
    /**
     * Declared with its own provider type; cast to AaidIdentityCollector, thirty-fourth argument.
     */
    public final IdentityCollectorProvider identityCollectorProvider;
    /**
     * Declared as ServiceFactory3; cast to AaidStatusTracker, the thirty-fifth and last argument.
     */
    public final ServiceFactory3 aaidStatusTrackerProvider;

    /**
     * Parameters are not null-checked, so a null provider fails with NullPointerException only
     * once get() reaches it. Several parameters have narrower types than their fields, such as
     * PipelineComponentsProvider stored in a ValueProvider field, so each such type must be
     * assignable to the field's type.
     */
    public RetrofitBackedFactory(
            final ValueProvider retrofitProvider,
            final ValueProvider moshiProvider,
            final ValueProvider configSourceProvider,
            final ValueProvider clockProvider,
            final ValueProvider welredorDbProvider,
            final ValueProvider sessionStoreProvider,
            final ValueProvider configStore2Provider,
            final ValueProvider clientInfoProvider,
            final ValueProvider statusSourceProvider,
            final ValueProvider eventSinkProvider,
            final ValueProvider coroutineScopeProvider,
            final ValueProvider timeoutListenerRegistryProvider,
            final PipelineComponentsProvider pipelineComponentsProvider,
            final TpdUsagePublisherProvider tpdUsagePublisherProvider,
            final ValueProvider configStoreProvider,
            final ValueProvider metricsProvider,
            final ValueProvider serviceBundleProvider,
            final ValueProvider sessionStateHolderProvider,
            final ValueProvider aaidSourceProvider,
            final EventTrackerImplProvider eventTrackerProvider,
            final MetricsSourceProvider metricsSourceProvider,
            final ContextRepositoryProvider contextRepositoryProvider,
            final SwitchingProvider componentBundleProvider,
            final StateHolderProvider stateHolderProvider,
            final ValueProvider profileSourceProvider,
            final ValueProvider userSourceProvider,
            final CachedProvider multiTypeWrapperProvider,
            final ValueProvider loadBalancerProvider,
            final ValueProvider metricVaultProvider,
            final ValueProvider viewBinderProvider,
            final CachedProvider serviceDependenciesProvider,
            final IdentityCollectorProvider identityCollectorProvider,
            final ServiceFactory3 aaidStatusTrackerProvider) {
        this.retrofitProvider = retrofitProvider;
        this.moshiProvider = moshiProvider;
        this.configSourceProvider = configSourceProvider;
        this.clockProvider = clockProvider;
        this.welredorDbProvider = welredorDbProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.configStore2Provider = configStore2Provider;
        this.clientInfoProvider = clientInfoProvider;
        this.statusSourceProvider = statusSourceProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.timeoutListenerRegistryProvider = timeoutListenerRegistryProvider;
        this.pipelineComponentsProvider = pipelineComponentsProvider;
        this.tpdUsagePublisherProvider = tpdUsagePublisherProvider;
        this.configStoreProvider = configStoreProvider;
        this.metricsProvider = metricsProvider;
        this.serviceBundleProvider = serviceBundleProvider;
        this.sessionStateHolderProvider = sessionStateHolderProvider;
        this.aaidSourceProvider = aaidSourceProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.metricsSourceProvider = metricsSourceProvider;
        this.contextRepositoryProvider = contextRepositoryProvider;
        this.componentBundleProvider = componentBundleProvider;
        this.stateHolderProvider = stateHolderProvider;
        this.profileSourceProvider = profileSourceProvider;
        this.userSourceProvider = userSourceProvider;
        this.multiTypeWrapperProvider = multiTypeWrapperProvider;
        this.loadBalancerProvider = loadBalancerProvider;
        this.metricVaultProvider = metricVaultProvider;
        this.viewBinderProvider = viewBinderProvider;
        this.serviceDependenciesProvider = serviceDependenciesProvider;
        this.identityCollectorProvider = identityCollectorProvider;
        this.aaidStatusTrackerProvider = aaidStatusTrackerProvider;
    }

    /**
     * Providers are called in argument order, left to right, so any provider with side effects
     * runs in that sequence. Each result is cast to the type the WelredorModule constructor
     * expects. A provider that returns another type fails here with ClassCastException, not when
     * it is injected.
     */
    @Override
    public final Object get() {
        // Argument positions must match the WelredorModule constructor exactly, because adjacent
        // parameters are told apart only by their casts. LifecycleTracker and ArrangementKind are
        // created fresh on each call rather than injected, so every module gets its own instances
        // of them.
        return new WelredorModule((Retrofit) this.retrofitProvider.get(), (com.squareup.moshi.Moshi) this.moshiProvider
                .get(), (ConfigSource2) this.configSourceProvider.get(), (ClockProvider) this.clockProvider
                .get(), (WelredorDb) this.welredorDbProvider.get(), (SessionStore) this.sessionStoreProvider
                .get(), (ConfigStore2) this.configStore2Provider.get(), (ClientInfoProvider) this.clientInfoProvider
                .get(), (StatusSource) this.statusSourceProvider.get(), (EventSink) this.eventSinkProvider
                .get(), (CoroutineScope2) this.coroutineScopeProvider
                .get(), new LifecycleTracker(), (TimeoutListenerRegistry) this.timeoutListenerRegistryProvider
                .get(), (PipelineComponents) this.pipelineComponentsProvider.get(), (TpdUsagePublisher) this.tpdUsagePublisherProvider
                .get(), (ConfigStore) this.configStoreProvider
                .get(), (com.welredor.android.metrics.a) this.metricsProvider
                .get(), (ServiceBundle2) this.serviceBundleProvider
                .get(), (SessionStateHolder) this.sessionStateHolderProvider
                .get(), (AaidSource) this.aaidSourceProvider
                .get(), (EventTrackerImpl) this.eventTrackerProvider
                .get(), (MetricsSource) this.metricsSourceProvider
                .get(), (ContextRepository) this.contextRepositoryProvider
                .get(), (ComponentBundle) this.componentBundleProvider
                .get(), (StateHolder) this.stateHolderProvider
                .get(), (ProfileSource) this.profileSourceProvider
                .get(), (UserSource) this.userSourceProvider
                .get(), (MultiTypeWrapper) this.multiTypeWrapperProvider
                .get(), (LoadBalancer) this.loadBalancerProvider
                .get(), (MetricVault) this.metricVaultProvider
                .get(), (ViewBinder) this.viewBinderProvider
                .get(), new ArrangementKind(5), (ServiceDependencies) this.serviceDependenciesProvider
                .get(), (AaidIdentityCollector) this.identityCollectorProvider
                .get(), (AaidStatusTracker) this.aaidStatusTrackerProvider
                .get());
    }
}
