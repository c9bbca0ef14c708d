/*
 * One suspend-lambda class holding five unrelated jobs, chosen by index and run against the object
 * kept in state. The coroutine machinery calls invoke, which builds a fresh instance bound to the
 * given continuation and runs invokeSuspend on it; create copies index and state so the copy runs
 * the same job. Each job first rethrows a failed resume value, then acts: job 0 wipes the SDK's
 * stored data, 1 marks a lock and releases its mutex, 2 runs a cleanup task, 3 clears an overlay's
 * visibility and flag, 4 releases a service connection.
 */
package unnamed;

import kotlin.Unit;
import android.os.Binder;

public final class CoroutineTask2 extends ArityFunction implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the job; every value above 3 behaves as 4.
     */
    public final int index;
    /**
     * Receiver of the job; its runtime type must match the index, or the casts in create and
     * invokeSuspend throw ClassCastException.
     */
    public final Object state;

    public CoroutineTask2(Object state, CoroutineContinuation continuation, int funcArity) {
        super(2, continuation);
        this.index = funcArity;
        this.state = state;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        // Each case recasts state to the type its job expects, so a mismatched state fails here,
        // before the job runs.
        switch (this.index) {
            case 0:
                return new CoroutineTask2((WelredorSdkImpl) this.state, continuation, 0);
            case 1:
                return new CoroutineTask2((LockedDensity) this.state, continuation, 1);
            case 2:
                return new CoroutineTask2((ads_mobile_sdk.AdCleanupTask) this.state, continuation, 2);
            case 3:
                return new CoroutineTask2((ads_mobile_sdk.OverlayController) this.state, continuation, 3);
            default:
                return new CoroutineTask2((ads_mobile_sdk.ServiceBinder) this.state, continuation, 4);
        }
    }

    /**
     * Only case 0 returns the invokeSuspend result; the others return Unit. Cases 2 to 4
     * ignore p1.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.index) {
            case 0:
                return ((CoroutineTask2) create((CoroutineScope2) p1, (CoroutineContinuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                ((CoroutineTask2) create((CoroutineScope2) p1, (CoroutineContinuation) p2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                new CoroutineTask2((ads_mobile_sdk.AdCleanupTask) this.state, (CoroutineContinuation) p2, 2).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                new CoroutineTask2((ads_mobile_sdk.OverlayController) this.state, (CoroutineContinuation) p2, 3).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                new CoroutineTask2((ads_mobile_sdk.ServiceBinder) this.state, (CoroutineContinuation) p2, 4).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        Unit unit = Unit.INSTANCE;
        Object target = this.state;
        switch (this.index) {
            case 0:
                // Rethrows when the resume value is a failure, so none of the clearing runs after
                // a failed resumption.
                ResultChecks.throwIfFailure(obj);
                try {
                    // Steps run in a fixed order: schedule on the fetching config, clear the
                    // repository's preferences, clear the database; an exception at any step
                    // leaves earlier steps done and skips the later ones.
                    FetchingConfig fetchingConfig = ((WelredorSdkImpl) target).fetchingConfigProvider;
                    if (fetchingConfig == null) {
                        StringUtils3.throwUninitialized("fetchingConfigProvider");
                        throw null;
                    }
                    fetchingConfig.cache.scheduler.schedule(null, fetchingConfig.key);
                    ClockProvider clockProvider = ((WelredorSdkImpl) target).repository;
                    if (clockProvider == null) {
                        StringUtils3.throwUninitialized("repository");
                        throw null;
                    }
                    clockProvider.getPreferences().edit().clear().apply();
                    AppDatabase appDatabase = ((WelredorSdkImpl) target).database;
                    if (appDatabase != null) {
                        appDatabase.clearAll();
                        outcome = unit;
                    } else {
                        StringUtils3.throwUninitialized("database");
                        throw null;
                    }
                } catch (Exception e) {
                    ((WelredorSdkImpl) target).getAnalyticsState().error("Error clearing persistent data", e);
                    // Any Exception from the steps, including one raised for a missing field, is
                    // logged and turned into a failure result here instead of propagating; both
                    // outcomes reach the caller inside a ResultBox.
                    outcome = new ResultFailure(e);
                }
                return new ResultBox(outcome);
            case 1:
                ResultChecks.throwIfFailure(obj);
                ((LockedDensity) target).isLocked = true;
                ((LockedDensity) target).mutex.unlock(null);
                return unit;
            case 2:
                ResultChecks.throwIfFailure(obj);

                ((ads_mobile_sdk.AdCleanupTask) target).run();

                return unit;
            case 3:
                ResultChecks.throwIfFailure(obj);
                ads_mobile_sdk.OverlayController controller = (ads_mobile_sdk.OverlayController) target;
                // viewRef may yield null when no view is held; then only the visible flag is
                // cleared.
                ads_mobile_sdk.OverlayView overlayView = (ads_mobile_sdk.OverlayView) controller.overlay.viewRef.get();
                if (overlayView != null) {
                    overlayView.setVisibility(8);
                }

                // The previous value is discarded; the flag ends false whether or not it was set.
                controller.state.visible.getAndSet(false);

                return unit;
            default:
                ResultChecks.throwIfFailure(obj);
                ((ads_mobile_sdk.ServiceBinder) target).released.set(true);
                // released is set before the connection is examined, so the flag is already true
                // while the disconnect runs.
                ServiceConnection2 connection = ((ads_mobile_sdk.ServiceBinder) target).connection;
                // Disconnects only when connected or still connecting; an idle connection is left
                // alone.
                if (connection.isConnected() || connection.isConnecting()) {
                    connection.disconnect();
                }

                // Pushes any binder commands queued by the current thread to the kernel driver
                // immediately.
                Binder.flushPendingCommands();

                return unit;
        }
    }
}
