package unnamed

import android.content.Context
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suspend block shared by several call sites; [kind] selects the body that runs
 * with the captured values.
 */
class SwitchingSuspendLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?
) : suspend (Any?) -> Any? {

    /**
     * The kind comes last in this constructor's arguments and is moved to the front.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(kind, first, second, third, fourth)

    /**
     * Leaves the first captured value null, so it only suits kinds that do not read it.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(kind, null, second, third, fourth)

    /**
     * Kind 7 runs the else branch, the delayed consent update.
     */
    constructor(component: ads_mobile_sdk.m64, consumer: ads_mobile_sdk.ln1) :
        this(7, null, null, component, consumer)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                // The stop reason is stored before the future is cancelled, so code reacting to
                // the cancellation can read it.
                val stopReason = awaitConstraintStopReason(first as ConstraintTracker, second as WorkSpecification)
                (third as AtomicInteger).set(stopReason)
                (fourth as WorkFuture).cancel(true)
                Unit
            }
            1 -> {
                withContext(
                    Dispatchers.IO,
                    BatchIoTask(first as List<*>, second as BatchTarget, third as String, fourth as BatchCallback, null)
                )
                Unit
            }
            2 -> {
                // Fails if the scope has no interceptor or if that interceptor is not a
                // CoroutineDispatcher.
                val dispatcher =
                    (receiver as CoroutineScope).coroutineContext[ContinuationInterceptor]!! as CoroutineDispatcher
                val database = second as TransactionDatabase
                val dispatcherContext = dispatcher + TransactionElement(dispatcher)
                // The transaction runs on the caller's dispatcher and carries the database's
                // thread-local, so nested calls see the same transaction.
                val transactionContext =
                    dispatcherContext + database.transactionThreadLocal.asContextElement(dispatcherContext)
                val continuation = third as Continuation<Any?>
                val block = fourth as suspend CoroutineScope.() -> Any?
                continuation.resumeWith(Result.success(withContext(transactionContext, block)))
                Unit
            }
            3 -> {
                val scope = receiver as CoroutineScope
                val result = (second as SuspendingAction).execute()
                val onSuccess = third as SuccessHandler
                val onFailure = fourth as FailureHandler
                // A Result is either success or failure, so exactly one handler is launched on
                // Main.
                if (result.isSuccess) {
                    scope.launch(Dispatchers.Main, block = MainThreadSuccessTask(onSuccess, null, 0))
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    scope.launch(Dispatchers.Main, block = MainThreadFailureTask(onFailure, error, null, 0))
                }
                Unit
            }
            4 -> {
                val collector = receiver as FlowCollector<Any?>
                val tracker = second as TableInvalidationTracker
                val tableIds = third as IntArray
                val counter = tracker.observedTableCounter
                // Register the observed tables; a sync is needed when one becomes observed
                val needsSync: Boolean
                counter.lock.lock()
                try {
                    var changed = false
                    for (tableId in tableIds) {
                        // Post-increment means only a 0 to 1 change marks a sync as needed.
                        if (counter.counts[tableId]++ == 0L) {
                            counter.pendingSync = true
                            changed = true
                        }
                    }
                    // A sync also runs when an earlier change is still pending or a sync was
                    // requested.
                    needsSync = changed || counter.pendingSync || counter.syncRequested
                } finally {
                    counter.lock.unlock()
                }
                if (needsSync) {
                    withContext(databaseCoroutineContext(tracker.database, false), TrackerSyncTask(tracker, null, 2))
                }
                // Counts are decremented only when collection throws, and that includes
                // cancellation. The error is rethrown afterwards.
                try {
                    tracker.invalidationFlow.collect(
                        InvalidationCollector(MutableHolder(), collector, fourth as Array<String>, tableIds)
                    )
                } catch (e: Throwable) {
                    // Unregister the observed tables when collection ends
                    counter.lock.lock()
                    try {
                        for (tableId in tableIds) {
                            // Only a 1 to 0 change, when the table stops being observed, marks a
                            // sync as needed.
                            if (counter.counts[tableId]-- == 1L) {
                                counter.pendingSync = true
                            }
                        }
                    } finally {
                        counter.lock.unlock()
                    }
                    throw e
                }
            }
            5 -> {
                val workerName = (second as WorkSpecification).workerClassName
                val worker = first as BackgroundWorker
                // A null ForegroundInfo fails the update with IllegalStateException.
                val foregroundInfo =
                    awaitWorkerFuture(worker.foregroundInfoAsync, worker) as ForegroundNotification?
                        ?: throw IllegalStateException(
                            "Worker was marked important ($workerName) but did not provide ForegroundInfo"
                        )
                WorkLogger.get().debug(FOREGROUND_TAG, "Updating notification for $workerName")
                val updater = third as ForegroundUpdater
                val context = fourth as Context
                val id = worker.id
                // Updates run on the serial executor, so notification changes are applied in
                // order.
                val executor = updater.taskExecutor.serialExecutor as SerialTaskExecutor
                val task = ForegroundUpdateTask(updater, id, foregroundInfo, context, 2)
                awaitFuture(getFuture(NamedFutureResolver(executor, "setForegroundAsync", task)))
            }
            6 -> {
                // With no signal source, or a null response below, the fallback value is returned.
                val signalSource = (first as ads_mobile_sdk.ln1).a ?: return ads_mobile_sdk.u11.c
                val response = signalSource.b(second as String, third as String, fourth as UUID) as SignalResponse?
                response ?: ads_mobile_sdk.u11.c
            }
            else -> {
                val component = third as ads_mobile_sdk.m64
                val consumer = fourth as ads_mobile_sdk.ln1
                // The delay comes from a flag and defaults to 60 seconds.
                val flagUpdateDelay = component.f.s.getFlag(
                    "gads:flag_update_delay_sec",
                    60.toDuration(DurationUnit.SECONDS),
                    ads_mobile_sdk.gs.a
                ) as Duration
                delay(flagUpdateDelay)
                // Consent strings are read only after the component reports ready.
                component.p.C.awaitReady()
                val manager = component.i
                val consentStrings = ads_mobile_sdk.b40.d(component.p) as ConsentStrings
                ads_mobile_sdk.ux0.a(manager, consumer, consentStrings, consumer.f)
                Unit
            }
        }
    }
}
