/*
 * Assembles SessionClient instances from five injected providers. The constructor only stores
 * them; get resolves them lazily, so the providers are consulted only when a client is requested.
 * A provider that returns the wrong type fails with ClassCastException inside get.
 */
package unnamed;

import androidx.browser.trusted.TokenStore;

public final class SessionClientFactory implements Provider7 {
    public final Provider7 dataCollectionConfigProvider;
    public final Provider7 tokenStoreProvider;
    public final Provider7 applicationInfoProvider;
    public final Provider7 preferenceStoreProvider;
    public final Provider7 configFetcherProvider;

    public SessionClientFactory(Provider7 dataCollectionConfigProvider, Provider7 tokenStoreProvider,
            Provider7 applicationInfoProvider, Provider7 preferenceStoreProvider, Provider7 configFetcherProvider) {
        this.dataCollectionConfigProvider = dataCollectionConfigProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.applicationInfoProvider = applicationInfoProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.configFetcherProvider = configFetcherProvider;
    }

    /**
     * Each call pulls one value from every provider in field order, casts it and returns a new
     * SessionClient; nothing is cached, so each call yields a distinct client.
     */
    @Override // unnamed.Provider7
    public final Object get() {
        final DataCollectionConfig dataCollectionConfig = (DataCollectionConfig)this.dataCollectionConfigProvider.get();
        final TokenStore wrapperReporter = (TokenStore)this.tokenStoreProvider.get();
        final ApplicationInfo2 configFetcher = (ApplicationInfo2)this.applicationInfoProvider.get();
        final PreferenceStore sharedPreferences = (PreferenceStore)this.preferenceStoreProvider.get();
        final SessionConfigFetcher backendEndpoint = (SessionConfigFetcher)this.configFetcherProvider.get();
        return new SessionClient(dataCollectionConfig, wrapperReporter, configFetcher, sharedPreferences, backendEndpoint);
    }
}
