/*
 * Gathers the injected session collaborators in public fields and serves two lookups from them.
 * stateSubject is exposed in hidden form as stateObservable. findStateValue reads a (user, state)
 * pair cached in sessionRef and yields the state string only when the pair's first element matches
 * the requested user. reportQueryStateBytes measures the stored query-state string chosen by the
 * config store's type and sends its length to metrics as a TrackerEvent.
 */
package unnamed;

import tv.melsadex.sdk.internal.ConfigStore;
import arrow.core.None;
import arrow.core.Option;
import arrow.core.OptionKt;
import arrow.core.Some;
import com.welredor.android.device.DeviceArchitecture;

public final class SessionStateHolder {
    public final io.reactivex.subjects.BehaviorSubject stateSubject;
    public final ConfigStore clock;
    public final SessionCache sessionCache;
    public final ConfigSource2 sessionUpdates;
    public final PersistedStateSync settings;
    public final QueryStateHolder connectivity;
    public final SessionState2 eventLog;
    public final SyncWorker scheduler;
    public final UserSource networkMonitor;
    public final StateStorage storage;
    public final TokenStore tokenStore;
    public final EventLogger2 clockSource;
    public final AuthSource auth;
    public final ValueHolder sessionRef;
    public final NetworkMonitor remoteConfig;
    public final Tracker metrics;
    public final SessionStore session;
    public final io.reactivex.Scheduler observeScheduler;
    public final EoSource lifecycle;
    public final DeviceArchitecture deviceArchitecture;
    public final QueryStore queryStore;
    public final StateSizeProvider stateSizeProvider;
    public final io.reactivex.Observable stateObservable;

    public SessionStateHolder(
            io.reactivex.subjects.BehaviorSubject stateSubject,
            ConfigStore clock,
            SessionCache sessionCache,
            ConfigSource2 sessionUpdates,
            PersistedStateSync settings,
            QueryStateHolder connectivity,
            SessionState2 eventLog,
            SyncWorker scheduler,
            UserSource networkMonitor,
            StateStorage storage,
            TokenStore tokenStore,
            EventLogger2 clockSource,
            AuthSource auth,
            ValueHolder sessionRef,
            NetworkMonitor remoteConfig,
            Tracker metrics,
            SessionStore session,
            io.reactivex.Scheduler observeScheduler,
            EoSource lifecycle,
            DeviceArchitecture deviceArchitecture,
            QueryStore queryStore,
            StateSizeProvider stateSizeProvider
    ) {
        this.stateSubject = stateSubject;
        this.clock = clock;
        this.sessionCache = sessionCache;
        this.sessionUpdates = sessionUpdates;
        this.settings = settings;
        this.connectivity = connectivity;
        this.eventLog = eventLog;
        this.scheduler = scheduler;
        this.networkMonitor = networkMonitor;
        this.storage = storage;
        this.tokenStore = tokenStore;
        this.clockSource = clockSource;
        this.auth = auth;
        this.sessionRef = sessionRef;
        this.remoteConfig = remoteConfig;
        this.metrics = metrics;
        this.session = session;
        this.observeScheduler = observeScheduler;
        this.lifecycle = lifecycle;
        this.deviceArchitecture = deviceArchitecture;
        this.queryStore = queryStore;
        this.stateSizeProvider = stateSizeProvider;
        // hide() gives subscribers an Observable that cannot be cast back to the subject to push
        // values.
        this.stateObservable = stateSubject.hide();
    }

    public final String findStateValue(String userId) {
        // toOption turns a null reference into None, so an empty sessionRef leads to the '{}'
        // result.
        Option sessionData = OptionKt.toOption(sessionRef.get());
        // Keep the cached entry only when it belongs to the given user.
        if (!(sessionData instanceof None)) {
            // An Arrow Option is either None or Some, so this branch is not taken for any value
            // toOption returns.
            if (!(sessionData instanceof Some)) {
                Failures.unreachable();
                return null;
            }
            // The cached value is a Pair2 whose first element is compared with userId and whose
            // second is the state string.
            Pair2 sessionInfo = (Pair2) ((Some) sessionData).getValue();
            if (StringUtils3.areEqual(sessionInfo.first, userId)) {
                sessionData = new Some(sessionInfo);
            } else {
                sessionData = None.INSTANCE;
            }
        }

        if (!(sessionData instanceof None)) {
            if (!(sessionData instanceof Some)) {
                Failures.unreachable();
                return null;
            }
            // Reduces the matching pair to its state; e.g. a cached pair ('u1', '{"a":1}') asked
            // for 'u1' gives '{"a":1}', and asked for 'u2' gives '{}'.
            String state = (String) ((Pair2) ((Some) sessionData).getValue()).second;
            sessionData = new Some(state);
        }

        // Without a cached state an empty JSON object is returned.
        String result;
        if (sessionData instanceof None) {
            result = "{}";
        } else {
            if (!(sessionData instanceof Some)) {
                Failures.unreachable();
                return null;
            }
            result = (String) ((Some) sessionData).getValue();
        }
        return result;
    }

    public final void reportQueryStateBytes(ConfigStore3 q) {
        // The config store's type decides the argument: 2 for an ExternalConfigStore and 1 for any
        // other. OrdinalMapper's result then picks the store read below, 0 for primaryStates and 1
        // for externalStates.
        int filter = OrdinalMapper.ordinalOf(q instanceof ExternalConfigStore ? 2 : 1);
        // Stays 0 when the selected store returns null, so a missing state is reported as zero.
        int size = 0;
        StateSizeProvider provider = stateSizeProvider;
        switch (filter) {
            case 0: {
                String states = provider.primaryStates.read();
                if (states != null) {
                    // The size is String.length(), a count of UTF-16 chars.
                    size = states.length();
                }
                break;
            }
            case 1: {
                String states = provider.externalStates.read();
                if (states != null) {
                    size = states.length();
                }
                break;
            }
            default:
                // Any other mapped value returns here without tracking an event.
                Failures.unreachable();
                return;
        }
        // Exactly one event is tracked per call that reaches this point.
        final TrackerEvent rawEvent = new TrackerEvent("sdk_query_states_byte_total", size);
        metrics.track(rawEvent);
    }

}
