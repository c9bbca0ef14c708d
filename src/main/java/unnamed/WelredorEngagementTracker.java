/*
 * Builds and starts an engagement-tracking engine for one page view, and closes it on demand. The
 * constructor fills the status source with the sink's id, title, URL and referrer. It then derives
 * three single-value lookups from the config stream, each on the computation scheduler with a 500
 * ms timeout and a false or 0 fallback. These lookups, the event names, client info and a time
 * source go into the engine; the engine's stored percentage is clamped to be non-negative, and a
 * paused state is switched to running by subscribing to the engine's interval stream. close locks
 * on the sink and closes the engine.
 */
package unnamed;

import android.net.Uri;

import com.welredor.android.EventProperties;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * A {@link ReadableCloseable} which performs real-time engagement tracking.
 */
public final class WelredorEngagementTracker implements ReadableCloseable {
    public final TrackingEngine engine;
    /**
     * The analytics sink passed to the engine also serves as the monitor that close synchronizes
     * on.
     */
    public final AnalyticsSink lock;

    public WelredorEngagementTracker(AnalyticsSink analyticsSink, StatusSource statusSource, ClientInfoProvider clientInfoProvider, String str, Uri uri, Uri uri2, MultiRoleAdapter multiRoleAdapter, ConfigSource2 configSource2, EventProperties eventProperties, kotlin.jvm.functions.Function0 apiRequest) {
        this.lock = analyticsSink;
        statusSource.setId(analyticsSink.id);
        statusSource.setTitle(str);
        statusSource.setUrl(uri);
        statusSource.setReferrer(uri2);
        // The cast requires configSource2 to be a ConfigRepository; any other implementation
        // throws ClassCastException.
        io.reactivex.Observable configs = ((ConfigRepository) configSource2).configs;
        BooleanSelector booleanSelector = new BooleanSelector(11);
        io.reactivex.Observable map = configs.map(new MultiQueryFunction(28, booleanSelector));
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // A timeout or error yields the fallback, and first() supplies the same fallback if the
        // stream completes empty.
        io.reactivex.Observable timeout = map.timeout(500L, timeUnit, scheduler);
        Boolean fallback = Boolean.FALSE;
        Single first = timeout.onErrorReturnItem(fallback).first(fallback);
        LongSelector longSelector = new LongSelector(9);
        io.reactivex.Observable map2 = configs.map(new DispatchFunction2(2, longSelector)).timeout(500L, timeUnit, scheduler);
        Long zero = 0L;
        Single first2 = map2.onErrorReturnItem(zero).first(zero);
        FlagSelector flagSelector = new FlagSelector(8);
        Single first3 = configs.map(new SelectorFunction(27, flagSelector)).timeout(500L, timeUnit, scheduler).onErrorReturnItem(fallback).first(fallback);
        NoArgMethodReference clientInfo = new NoArgMethodReference(0, clientInfoProvider, ClientInfoProvider.class, "clientInfo", "clientInfo()Lcom/welredor/android/event/api/model/ClientInfo;", 0, 1);
        TimeSource timeSource = new TimeSource(3);
        com.welredor.android.b engine = new com.welredor.android.b(first, "Pageview", "PageviewEngagement", "PageviewComplete", clientInfo, multiRoleAdapter, first2, analyticsSink, eventProperties, first3, apiRequest, timeSource);
        EngagementState state = engine.m;
        if (state instanceof com.welredor.android.a) {
            com.welredor.android.a activeState = (com.welredor.android.a) state;
            Double percent = activeState.p0();
            // Missing or negative percentages become 0.0; for example -0.2 becomes 0.0 while 0.35
            // is kept.
            Double clamped = Math.max(percent != null ? percent.doubleValue() : 0.0, 0.0);
            if (activeState instanceof PausedState) {
                long elapsed = ((PausedState) activeState).elapsed;
                state = new PausedState(elapsed, clamped);
            } else {
                if (!(activeState instanceof RunningState)) {
                    WhenErrors.noWhenBranchMatched();
                    throw null;
                }
                state = RunningState.copy((RunningState) activeState, 0L, 0L, clamped, 11);
            }
        } else if (!state.equals(StoppedState.INSTANCE)) {
            WhenErrors.noWhenBranchMatched();
            throw null;
        }
        engine.m = state;
        LongArgMethodReference onInterval = new LongArgMethodReference(1, engine, com.welredor.android.b.class, "onEngagementInterval", "onEngagementInterval(J)V", 0, 0);
        // Only a paused state reaches the resume step; running and stopped states are stored as
        // they are.
        if (!(state instanceof RunningState) && !(state instanceof StoppedState)) {
            if (!(state instanceof PausedState)) {
                WhenErrors.noWhenBranchMatched();
                throw null;
            }
            LambdaAdapter lambdaAdapter = new LambdaAdapter(11, onInterval);
            ConsumerAdapter consumerAdapter = new ConsumerAdapter(28, lambdaAdapter);
            // The subscription routes each interval tick to onEngagementInterval, and its
            // Disposable is kept in the new running state.
            Disposable disposable = engine.l.subscribe(consumerAdapter);
            long now = ((Number) engine.h.invoke()).longValue();
            PausedState paused = (PausedState) state;
            // The running state starts at the engine's current time and carries over the paused
            // elapsed time and percentage.
            state = new RunningState(now, paused.elapsed, paused.percentage, disposable);
        }
        engine.m = state;
        this.engine = engine;
    }

    @Override
    public final void close() {
        // Synchronizing on the sink serializes concurrent close calls on the same tracker.
        synchronized (this.lock) {
            ((com.welredor.android.b) this.engine).close();
        }
    }
}
