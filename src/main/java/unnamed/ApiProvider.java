/*
 * Supplies a ContextualInfoSource on each get() call. It combines the ContextualInformationApi and
 * ConfigSource2 taken from the two injected providers with a newly made InfoFactory,
 * InfoRequestFactory and InfoMapper.
 */
package unnamed;

import com.welredor.android.event.api.ContextualInformationApi;

public final class ApiProvider implements Provider8 {
    public final Provider8 apiProvider;
    public final ValueProvider consentProvider;

    public ApiProvider(Provider8 provider8, ValueProvider valueProvider) {
        this.apiProvider = provider8;
        this.consentProvider = valueProvider;
    }

    @Override // unnamed.Provider8
    public final Object get() {
        ContextualInformationApi api = (ContextualInformationApi) this.apiProvider.get();
        InfoFactory infoFactory = new InfoFactory(10);
        InfoRequestFactory requestFactory = new InfoRequestFactory(19);
        // Both providers are asked again on every call and nothing is cached here, so each
        // returned source is built from whatever the providers hand out at that moment.
        ConfigSource2 configSource = (ConfigSource2) this.consentProvider.get();
        InfoMapper infoMapper = new InfoMapper(15);
        return new ContextualInfoSource(api, infoFactory, requestFactory, configSource, infoMapper);
    }
}
