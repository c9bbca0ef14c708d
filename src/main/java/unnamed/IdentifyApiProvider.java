/*
 * Provider whose get result depends on which constructor ran. With providerId 0 it returns the
 * TokenHolder's store after a not-null check; with providerId 1 it asks the Retrofit instance from
 * a ValueProvider to create an IdentifyApi implementation.
 */
package unnamed;

import com.welredor.android.identify.api.IdentifyApi;

import retrofit2.Retrofit;

public final class IdentifyApiProvider implements Provider8 {
    public final int providerId;
    public final Object source;

    public IdentifyApiProvider(TokenHolder tokenHolder) {
        this.providerId = 0;
        this.source = tokenHolder;
    }

    @Override // unnamed.Provider8
    public final Object get() {
        switch (this.providerId) {
            case 0:
                TokenHolder tokenHolder = (TokenHolder) this.source;
                TokenStore store = (TokenStore) tokenHolder.store;
                AppUtils.checkProvidesNotNull(store);
                return store;
            // Any providerId other than 0 ends up here; the constructors set only 0 or 1.
            default:
                ValueProvider valueProvider = (ValueProvider) this.source;
                return (IdentifyApi) ((Retrofit) valueProvider.get()).create(IdentifyApi.class);
        }
    }

    public IdentifyApiProvider(ServiceConfig serviceConfig, ValueProvider provider) {
        this.providerId = 1;
        this.source = provider;
    }
}
