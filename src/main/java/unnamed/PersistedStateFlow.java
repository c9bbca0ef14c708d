/*
 * A Flow that passes every value of the source flow through a PersistedStateCollector, which
 * receives the downstream collector together with the config, sync helper, persisted state,
 * category map and both config stores. Nothing is collected until collect is called, and each call
 * builds a new collector.
 */
package unnamed;

import com.welredor.android.state.PersistedState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;

public final class PersistedStateFlow implements Flow {

    public final Flow source;
    public final ConfigSource config;
    public final PersistedStateSync sourceHelper;
    public final PersistedState persistedState;
    public final CategoryMap clock;
    public final ConfigStore3 storeA;
    public final ConfigStore3 storeB;

    public PersistedStateFlow(Flow source, ConfigSource config, PersistedStateSync sourceHelper,
                              PersistedState persistedState, CategoryMap clock,
                              ConfigStore3 storeA, ConfigStore3 storeB) {
        this.source = source;
        this.config = config;
        this.sourceHelper = sourceHelper;
        this.persistedState = persistedState;
        this.clock = clock;
        this.storeA = storeA;
        this.storeB = storeB;
    }

    @Override
    public final Object collect(Flow2 collector, Continuation continuation) {
        ConfigStore3 storeA = this.storeA;
        ConfigStore3 storeB = this.storeB;
        PersistedStateCollector stateCollector = new PersistedStateCollector(collector, this.config, this.sourceHelper, this.persistedState, this.clock, storeA, storeB);
        Object obj = this.source.collect(stateCollector, continuation);
        // Following the Kotlin coroutine convention, the suspension marker is passed back
        // unchanged so the caller resumes through the continuation; any other result means the
        // source finished, and Unit is returned.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
