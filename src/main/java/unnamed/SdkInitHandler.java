/*
 * Kotlin function called with a tuple of initialisation results; it acts on the SessionStateHolder
 * and ConfigStore3 given at construction. Mode 0 unpacks a ten-part InitState, measures an
 * SdkInitTask, flushes, counts the initialisation and then calls finishInit. Any other mode
 * unpacks a five-part MetricsState, and its boolean second part chooses between two paths. One
 * schedules a sync, measures a config dispatch and counts the initialisation. The other only logs
 * and submits a SettingsUpdate. Every path returns Unit.
 */
package unnamed;

import com.welredor.android.metrics.Metric;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.welredor.android.engine.model.LookalikeData;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class SdkInitHandler implements Function1 {
    public final int mode;
    public final SessionStateHolder sdk;
    public final ConfigStore3 owner;

    public SdkInitHandler(SessionStateHolder sdk, ConfigStore3 owner, int mode) {
        this.mode = mode;
        this.sdk = sdk;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            default:
                MetricsState metricsState = (MetricsState) obj;
                com.welredor.android.event.UserIdAndSessionId userSettings = (com.welredor.android.event.UserIdAndSessionId) metricsState.first;
                boolean booleanValue = ((Boolean) metricsState.second).booleanValue();
                Map hasSdkReconfiguredAfterInit = (Map) metricsState.third;
                LookalikeData logger = (LookalikeData) metricsState.fourth;
                Boolean online = (Boolean) metricsState.fifth;
                SessionStateHolder sdkState = this.sdk;
                ConfigStore3 store = this.owner;
                // When the flag is true, the sync is scheduled for the user id with an empty
                // sequence before the config dispatch is measured.
                if (booleanValue) {
                    SessionStore session = sdkState.session;
                    AnalyticsLogger metrics = sdkState.metrics;
                    AppUtils5.logWelredorInternalWarn(session, new LoggingErrorHandler(8));
                    SyncWorker scheduler = sdkState.scheduler;
                    scheduler.schedule(EmptySequence.INSTANCE, userSettings.getUserId());
                    // Objects.requireNonNull makes a null map or null LookalikeData fail with
                    // NullPointerException before anything is measured.
                    metrics.measure(new DispatchingSupplier(5, store, new SdkConfig(userSettings.getUserId(), userSettings.getSessionId(), Objects.requireNonNull(hasSdkReconfiguredAfterInit), Objects.requireNonNull(logger))), new DispatchFunction2(16));
                    metrics.flush();
                    // The counter rises by 1.0 and is tagged online or offline from the fifth
                    // part. A null Boolean there would throw when unboxed.
                    metrics.record(new Metric("sdk_initialisation_total", 1.0, Collections.singletonMap("connectivity", online.booleanValue() ? "online" : "offline")));
                } else {
                    // When the flag is false there is no sync and no metric; only the user and
                    // session ids go to the store.
                    AppUtils5.logWelredorInternalWarn(sdkState.session, new ConstantSupplier(8));
                    SettingsUpdate update = new SettingsUpdate(userSettings.getUserId(), userSettings.getSessionId());
                    store.submit(update);
                }
                return unit;
            case 0:
                InitState initState = (InitState) obj;
                String thirdPartyId = (String) initState.first;
                com.welredor.android.event.UserIdAndSessionId settings = (com.welredor.android.event.UserIdAndSessionId) initState.second;
                CategoryMap audiences = (CategoryMap) initState.third;
                List interests = (List) initState.fourth;
                List segments = (List) initState.fifth;
                Map keywords = (Map) initState.sixth;
                LookalikeData lookalikeData = (LookalikeData) initState.seventh;
                Pair2 evaluateTriggers = initState.eighth;
                Boolean networkAvailable = (Boolean) initState.ninth;
                Integer num = (Integer) initState.tenth;
                SessionStateHolder sdkState2 = this.sdk;
                ConfigStore3 store2 = this.owner;
                AnalyticsLogger metricsLogger = sdkState2.metrics;
                // Flush is called after measure and before record, in the same order as the other
                // path.
                metricsLogger.measure(new SdkInitTask(store2, thirdPartyId, interests, audiences, settings, keywords, evaluateTriggers, lookalikeData, sdkState2), new CountdownCallback(18));
                metricsLogger.flush();
                metricsLogger.record(new Metric("sdk_initialisation_total", 1.0, Collections.singletonMap("connectivity", networkAvailable.booleanValue() ? "online" : "offline")));
                // finishInit runs last, after the initialisation metric has been recorded.
                sdkState2.finishInit(store2);
                return unit;
        }
    }
}
