/*
 * A Callable whose call runs one of two bodies, chosen by the constructor that built it. The first
 * wraps the loader's updates.firstOrError() with the callback, then attaches a listener around a
 * delayed request built from the loader, the secondary supplier and the config id. The second
 * composes a signal map from every registered collector under the engine's lock, adds the caller's
 * context, view and activity, encodes the map through the engine, and returns the text. When the
 * engine or the encoded result is null, it reports an event and returns an empty string.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.jvm.functions.Function1;

public final class SignalCallable implements Callable {
    @Override
    public final Object call() {
        switch (this.caseIndex) {
            case 0: {
                RecommendationsLoader loader = (RecommendationsLoader) owner;
                return new io.reactivex.internal.operators.single.s(
                        new io.reactivex.internal.operators.single.w(((UpdatesStore) (UpdatesSource) loader.cache).updates.firstOrError(), new FunctionMapper(12, (Function1) this.callback)),
                        new TokenCompleteListener(8, new DelayedRequestFunction(0, loader, (ResultSupplier) this.secondary, (String) this.argument)));
            }
            default: {
                ads_mobile_sdk.al3 provider = (ads_mobile_sdk.al3) owner;
                Context context = (Context) this.callback;
                View view = (View) this.secondary;
                Activity activity = (Activity) this.argument;
                ads_mobile_sdk.sv1 engine = provider.a.a();
                String signals;
                if (engine == null) {
                    // A missing engine is reported with its own event id, and the caller gets ""
                    // instead of null.
                    provider.d.b(ads_mobile_sdk.ir0.EVENT_ID_DG_ENGINE_NULL_HANDLE);
                    signals = "";
                } else {
                    // Holding the engine's lock keeps the state composition and encoding for one
                    // engine from interleaving between calls.
                    synchronized (engine) {
                        ads_mobile_sdk.qo0 state = engine.b;
                        ads_mobile_sdk.oy3 dispatcher = state.c;
                        ads_mobile_sdk.ir0 eventId = ads_mobile_sdk.ir0.EVENT_ID_DG_ENGINE_COMPOSE_STATE;
                        ads_mobile_sdk.lx3 timer = new ads_mobile_sdk.lx3(eventId, dispatcher.b, dispatcher.a);
                        HashMap map;
                        try {
                            timer.b();
                            ads_mobile_sdk.cr3 collectors = state.b;
                            Context stateContext = state.a;
                            map = new HashMap<>();
                            for (SignalCollector collector : (Set<SignalCollector>) collectors.a) {
                                collector.collect(map, stateContext, null);
                            }
                            state.a(map);
                        } finally {
                            // The finally block runs even when a collector throws.
                            timer.a();
                        }
                        // These entries are put after the collectors, so they overwrite any
                        // collector values stored under the same keys. "aid" is present with a
                        // null value.
                        map.put("f", "v");
                        map.put("ctx", context);
                        map.put("aid", null);
                        map.put("view", view);
                        map.put("act", activity);
                        byte[] bytes = engine.a(map);
                        if (engine.d) {
                            map.clear();
                        }
                        signals = ads_mobile_sdk.sv1.a(bytes);
                    }
                    if (signals == null) {
                        provider.d.b(ads_mobile_sdk.ir0.EVENT_ID_DG_ENGINE_NULL_VIEW_SIGNALS);
                        signals = "";
                    }
                }
                return signals;
            }
        }
    }

    /**
     * Builds the updates variant; caseIndex 0 routes call to the first branch.
     */
    public SignalCallable(RecommendationsLoader loader, Function1 callback, ResultSupplier secondaryCallback, String configId) {

        super();
        caseIndex = 0;
        this.owner = loader;
        this.callback = callback;
        this.secondary = secondaryCallback;
        this.argument = configId;
    }

    /**
     * Builds the signal variant; the String parameter is not stored.
     */
    public SignalCallable(ads_mobile_sdk.al3 provider, Context context, String unusedArgument, View view, Activity activity) {
        super();
        caseIndex = 1;
        this.owner = provider;
        this.callback = context;
        this.secondary = view;
        this.argument = activity;
    }

    public final int caseIndex;
    public final Object owner;
    public final Object callback;
    public final Object secondary;
    public final Object argument;

}
