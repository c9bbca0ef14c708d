/*
 * Provider whose get() chooses what to build from providerId, each time drawing on a fresh
 * upstream.get() value. It returns a database DAO, one of two Retrofit APIs, or a key-value
 * binding over a shared store.
 */
package unnamed;

import com.welredor.android.common.room.WelredorDb;
import com.welredor.android.event.api.EventApi;
import com.welredor.android.thirdparty.api.AudienceMatchingApi;

import retrofit2.Retrofit;

public final class WelredorServiceProvider implements Provider4 {
    /**
     * Ids 0 to 3 have their own branches; any other value falls to the AudienceMatchingApi branch.
     */
    public final int providerId;

    public final EoSource upstream;

    public WelredorServiceProvider(EoSource eoSource, int providerId) {
        this.providerId = providerId;

        upstream = eoSource;
    }

    /**
     * The ServiceConfig argument is not stored, and the id is fixed at 1, so get() yields an
     * EventApi.
     */
    public WelredorServiceProvider(ServiceConfig packageName, EoSource coreEngine) {
        providerId = 1;

        upstream = coreEngine;
    }

    @Override
    public Object get() {
        switch (providerId) {
            case 0: {
                StorageDao welredorDao = ((WelredorDb) upstream.get()).B();
                // Checked with AppUtils.checkProvidesNotNull before it is returned.
                AppUtils.checkProvidesNotNull(welredorDao);

                return welredorDao;
            }
            case 1: {
                EventApi eventApi = ((Retrofit) upstream.get()).create(EventApi.class);

                return eventApi;
            }
            case 2: {
                KeyValueStore internalSavedStateFactory = (KeyValueStore) upstream.get();

                // Ids 2 and 3 wrap the same store type and differ only in the key, "sessionId" or
                // "coreEngineAbTestVersion".
                return new KeyValueBinding("sessionId", new StoreAccessor(internalSavedStateFactory));
            }
            case 3: {
                KeyValueStore internalSavedStateFactory = (KeyValueStore) upstream.get();

                return new KeyValueBinding("coreEngineAbTestVersion", new StoreAccessor(internalSavedStateFactory));
            }
            default:
                return ((Retrofit) upstream.get()).create(AudienceMatchingApi.class);
        }
    }
}
