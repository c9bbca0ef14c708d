/*
 * Builds an AdComponent on demand from seven injected providers. Each get() call pulls one value
 * from every provider, casts it to the type the AdComponent constructor expects, and passes all
 * seven in a fixed order. The provider fields are set once in the constructor and never changed,
 * so each call can produce a fresh AdComponent from whatever the providers return at that moment.
 */
package unnamed;

public final class AdComponentProvider implements Provider7 {
    public final Provider7 configRepositoryProvider;
    public final Provider7 sessionDefaultsProvider;
    public final Provider7 eventLoggerProvider;
    public final Provider7 requestFactoryProvider;
    public final Provider7 dispatchersProvider;
    public final Provider7 trackerProvider;
    public final Provider7 coroutineContextProvider;

    public AdComponentProvider(
            Provider7 configRepositoryProvider,
            Provider7 sessionDefaultsProvider,
            Provider7 eventLoggerProvider,
            Provider7 requestFactoryProvider,
            Provider7 dispatchersProvider,
            Provider7 trackerProvider,
            Provider7 coroutineContextProvider
    ) {
        this.configRepositoryProvider = configRepositoryProvider;
        this.sessionDefaultsProvider = sessionDefaultsProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.trackerProvider = trackerProvider;
        this.coroutineContextProvider = coroutineContextProvider;
    }

    @Override
    public Object get() {
        // The providers are queried in field order, and each result is cast without a check, so a
        // provider that returns the wrong type fails here with ClassCastException before any
        // AdComponent is built.
        AdConfigRepository configRepository = (AdConfigRepository) configRepositoryProvider.get();
        SessionDefaults sessionDefaults = (SessionDefaults) sessionDefaultsProvider.get();
        AdEventLogger eventLogger = (AdEventLogger) eventLoggerProvider.get();
        AdRequestFactory requestFactory = (AdRequestFactory) requestFactoryProvider.get();
        AdDispatchers dispatchers = (AdDispatchers) dispatchersProvider.get();
        AdTracker tracker = (AdTracker) trackerProvider.get();
        CoroutineContextHolder coroutineContext = (CoroutineContextHolder) coroutineContextProvider.get();

        // The argument order must match the AdComponent constructor exactly, because the
        // parameters are positional.
        return new AdComponent(configRepository, sessionDefaults, eventLogger, requestFactory, dispatchers, tracker, coroutineContext);
    }
}
