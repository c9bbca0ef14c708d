/*
 * Wraps another ConfigApi: getConfiguration takes the delegate's Single for an id and adds two
 * stages. The first is built from ConfigMapper and the second from ResultHandler2, and both
 * receive this wrapper and the same id.
 */
package unnamed;

import com.welredor.android.config.api.ConfigApi;
import com.welredor.android.config.api.model.SdkConfiguration;

import io.reactivex.Single;
import kotlin.coroutines.Continuation;

public final class DelegatingConfigApi implements ConfigApi {
    public final ConfigApi delegate;
    public final KeyValueStore scheduler;

    public DelegatingConfigApi(ConfigApi configApi, KeyValueStore keyValueStore) {
        this.delegate = configApi;
        this.scheduler = keyValueStore;
    }

    @Override
    public final Single getConfiguration(String str) {
        Single<SdkConfiguration> configuration = this.delegate.getConfiguration(str);
        // The mapper gets this instance, so it can reach the stored KeyValueStore along with the
        // id.
        final ConfigMapper configMapper = new ConfigMapper(0, this, str);
        TaggedDispatcher taggedDispatcher = new TaggedDispatcher(9, configMapper);
        io.reactivex.internal.operators.single.h mapped = new io.reactivex.internal.operators.single.h(configuration, taggedDispatcher);
        ResultHandler2 resultHandler2 = new ResultHandler2(2, this, str);
        DisposableBridge disposableBridge = new DisposableBridge(4, resultHandler2);
        // The stage built from ResultHandler2 wraps the mapped Single, so it acts on the mapper's
        // output and not on the raw delegate result.
        return new io.reactivex.internal.operators.single.b0(mapped, disposableBridge);
    }

    @Override
    public final Object getConfigurationSuspend(String str, Continuation continuation) {
        throw new NotYetImplementedException("An operation is not implemented: Not yet implemented");
    }
}
