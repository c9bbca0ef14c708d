/*
 * Provider that builds one of four objects, chosen by providerId, from the dependency's value. Id
 * 0 returns the DAO from WelredorDb.z() after AppUtils.checkNotNull. Id 1 creates the Retrofit
 * MetricApi service. Id 2 binds the key "coreEngineAbTestPercentage" to an Integer adapter. Any
 * other id wraps the value in a DependentComponent. dependency.get() is called on every get(), and
 * ids 1, 2 and the default build a new object each time.
 */
package unnamed;

import com.welredor.android.common.room.WelredorDb;
import com.welredor.android.metrics.api.MetricApi;

import retrofit2.Retrofit;

public final class SwitchingProvider3 implements Provider8 {
    public final ValueProvider dependency;
    public final int providerId;

    @Override
    public final Object get() {
        ValueProvider dependency;
        int providerId = this.providerId;
        dependency = this.dependency;
        switch (providerId) {
            case 0: {
                // The database's z() result goes through AppUtils.checkNotNull before it is
                // returned.
                EventLogger2 dao = ((WelredorDb) dependency.get()).z();
                AppUtils.checkNotNull(dao);
                return dao;
            }
            case 1: {
                return ((Retrofit) dependency.get()).create(MetricApi.class);
            }
            case 2: {
                AdapterFactory config = (AdapterFactory) dependency.get();
                // The key is paired with the adapter the config produces for Integer.
                return new KeyValueBinding("coreEngineAbTestPercentage", config.adapter(Integer.class));
            }
            default: {
                SourceDependency dependWrap = (SourceDependency) dependency.get();
                return new DependentComponent(dependWrap);
            }
        }
    }

    public SwitchingProvider3(ValueProvider dependency, int id) {
        this.providerId = id;
        this.dependency = dependency;
    }

    /**
     * singletonC is not stored. The id is fixed at 1, so get() always creates the MetricApi
     * service.
     */
    public SwitchingProvider3(HolderObject singletonC, ValueProvider depProvider) {
        this.providerId = 1;
        this.dependency = depProvider;
    }
}
