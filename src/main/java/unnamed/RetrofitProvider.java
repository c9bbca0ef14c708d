/*
 * One provider class with two build recipes, chosen by caseIndex, which each constructor fixes.
 * Case 0 pulls seven dependencies and builds a PerformanceMonitor. Any other index reads a Moshi
 * instance, cache, logger, two strings, a latency interceptor and a client context, then builds a
 * ServiceConfig with a Moshi converter. The seven provider fields are shared by both recipes with
 * different meanings, and every get call asks each provider again.
 */
package unnamed;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.squareup.moshi.Moshi;

import okhttp3.Cache;

import retrofit2.converter.moshi.MoshiConverterFactory;

public final class RetrofitProvider
        implements Provider8 {

    /**
     * Set to 0 or 1 by the constructors and never changed; get switches on it.
     */
    public final int caseIndex;

    /**
     * In case 0 this supplies the FirebaseApp; in the other case it supplies the Moshi instance.
     * The other six provider fields are likewise reused by position.
     */
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;
    public final ValueProvider thirdProvider;
    public final ValueProvider fourthProvider;
    public final Provider8 fifthProvider;
    public final Provider8 sixthProvider;
    public final Provider8 seventhProvider;

    public RetrofitProvider(
            SwitchSupplier2 firstProvider,
            DelegatingSupplier secondProvider,
            IdentifyApiProvider thirdProvider,
            AnalyticsProviderFactory fourthProvider,
            RemoteConfigManagerProvider fifthProvider,
            PerfConfigResolverProvider sixthProvider,
            SessionManagerProvider seventhProvider
    ) {
        // Selects the PerformanceMonitor recipe.
        this.caseIndex = 0;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
    }

    public RetrofitProvider(
            ServiceConfig serviceConfig,
            ValueProvider okhttp,
            ValueProvider converter,
            ValueProvider baseUrl,
            ValueProvider adapter,
            Provider8 executor,
            ProviderFactory2 interceptor,
            ContextPackageProvider internalInterceptor
    ) {
        // Selects the ServiceConfig recipe; the serviceConfig argument is not stored.
        this.caseIndex = 1;
        this.firstProvider = okhttp;
        this.secondProvider = converter;
        this.thirdProvider = baseUrl;
        this.fourthProvider = adapter;
        this.fifthProvider = executor;
        this.sixthProvider = interceptor;
        this.seventhProvider = internalInterceptor;
    }

    @Override
    public Object get() {
        // Each branch casts the stored providers to the concrete types its constructor accepted. A
        // mismatched provider or value type throws ClassCastException.
        switch (this.caseIndex) {
            case 0: {
                // Each get call resolves all seven providers in this order before constructing the
                // monitor.
                com.google.firebase.FirebaseApp preferences =
                        (com.google.firebase.FirebaseApp) ((SwitchSupplier2) this.firstProvider).get();
                AnalyticsProvider analyticsProvider =
                        (AnalyticsProvider) ((DelegatingSupplier) this.secondProvider).get();
                TokenStore tokenStore =
                        (TokenStore) (
                                (IdentifyApiProvider) this.thirdProvider
                        ).get();
                AnalyticsProvider secondAnalyticsProvider =
                        (AnalyticsProvider) ((AnalyticsProviderFactory) this.fourthProvider).get();
                RemoteConfigManager remoteConfigManager =
                        (RemoteConfigManager) ((RemoteConfigManagerProvider) this.fifthProvider).get();
                PerfConfigResolver config =
                        (PerfConfigResolver) ((PerfConfigResolverProvider) this.sixthProvider).get();
                SessionManager sessionManager =
                        (SessionManager) (((SessionManagerProvider) this.seventhProvider)).get();
                return new PerformanceMonitor(
                        preferences,
                        analyticsProvider,
                        tokenStore,
                        secondAnalyticsProvider,
                        remoteConfigManager,
                        config,
                        sessionManager);
            }
            // Reached for caseIndex 1, the only other value the constructors set.
            default: {
                Moshi moshi =
                        (Moshi) (
                                (ValueProvider) this.firstProvider
                        ).get();
                Cache cache =
                        (Cache) (
                                (ValueProvider) this.secondProvider
                        ).get();
                AnalyticsLogger logger =
                        (AnalyticsLogger) ((ValueProvider) this.thirdProvider).get();
                String firstValue =
                        (String) ((ValueProvider) this.fourthProvider).get();
                String secondValue =
                        (String) ((ValueProvider) this.fifthProvider).get();
                LatencyLimitInterceptor latencyInterceptor =
                        (LatencyLimitInterceptor) ((ProviderFactory2) this.sixthProvider).get();
                ClientContext clientContext =
                        (ClientContext) ((ContextPackageProvider) this.seventhProvider).get();
                // The Moshi converter factory is added after newBuilder, so it applies to the
                // built ServiceConfig.
                return ServiceConfig.newBuilder(
                        2,
                        cache,
                        logger,
                        firstValue,
                        secondValue,
                        latencyInterceptor,
                        clientContext)
                        .addConverterFactory(
                                MoshiConverterFactory.create(
                                        moshi))
                        .build();
            }
        }
    }
}
