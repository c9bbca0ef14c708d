/*
 * A Runnable that carries many unrelated deferred jobs in one class. taskType picks the branch in
 * run(), and argument and owner hold that branch's inputs, whose types differ by case. The cases
 * report a gRPC status, close stream listeners, drain a serial executor, dispatch events, write
 * bytes, and run a task under a release scope. Others time out futures and IPC requests, read a
 * flag or store consent for the MeasurementManager, and finish a service connection or run a
 * Callable into a task. The constructor used must lay out argument and owner the way the chosen
 * case casts them, or run fails with ClassCastException; any taskType outside 0 to 14 runs the
 * Callable case.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.webkit.WebView;

import io.grpc.Status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import android.adservices.measurement.MeasurementManager;

public final class DispatchTask9 implements Runnable {
    public final int taskType;
    public Object argument;
    public final Object owner;

    /**
     * Takes argument before owner, the reverse of the three-argument constructor below.
     */
    public DispatchTask9(int taskType, Object argument, Object owner, boolean unused) {
        this.taskType = taskType;
        this.argument = argument;
        this.owner = owner;
    }

    public DispatchTask9(ServiceTask serviceTask, AtomicReference atomicReference) {
        this.taskType = 10;
        this.argument = atomicReference;
        // A null serviceTask fails here with NullPointerException instead of later in case 10.
        Objects.requireNonNull(serviceTask);
        this.owner = serviceTask;
    }

    /**
     * Parameter order is owner then argument; swapping them by mistake only shows up as a cast
     * failure in run.
     */
    public DispatchTask9(int taskType, Object owner, Object argument) {
        this.taskType = taskType;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * owner holds the script and argument the WebView, as case 6 expects.
     */
    public DispatchTask9(UtilityHub utilityHub, WebView webView, String script) {
        this.taskType = 6;
        this.argument = webView;
        this.owner = script;
    }

    @Override
    public final void run() {
        // Log tag used only by the timeout in case 9.
        String str = "BillingClient";
        switch (this.taskType) {
            // owner is an ImageCallback; its callback receives a Status converted from the
            // Throwable in argument.
            case 0:
                ((StatusCallback) ((ImageCallback) this.owner).callback).onStatus(Status.fromThrowable((Throwable) this.argument));
                return;
            case 1: {
                // Iterates over a copy, so listeners added to or removed from the session during
                // onClosed do not disturb this loop.
                Iterator<GrpcStreamListener> iterator = new ArrayList<GrpcStreamListener>(((CallSession) this.owner).listeners).iterator();
                while (iterator.hasNext()) {
                    ((GrpcStreamListener) iterator.next()).onClosed((Status) this.argument);
                }
                return;
            }
            case 2: {
                // c counts tasks run in this pass; a task that throws is handed to
                // handleCoroutineException, so one failure does not stop the drain.
                int c = 0;
                try {
                    while (true) {
                        try {
                            ((Runnable) this.argument).run();
                        } catch (Throwable th) {
                            AppUtils2.handleCoroutineException(EmptyCoroutineContext.INSTANCE, th);
                        }
                        SerialExecutor serialExecutor = (SerialExecutor) this.owner;
                        Runnable runnable = serialExecutor.pollTask();
                        // An empty queue ends the drain.
                        if (runnable == null) {
                            return;
                        }
                        // argument now holds the next task, so a rescheduled run starts with it
                        // rather than repeating the last one.
                        this.argument = runnable;
                        // After 16 tasks in a row, hand the worker back to the executor if allowed
                        if (++c >= 16) {
                            serialExecutor = (SerialExecutor) this.owner;
                            // If tryStartDrain fails, the loop keeps going; because c stays at 16
                            // or more, the check repeats after every later task, e.g. at tasks 17,
                            // 18 and so on.
                            if (ColorResolver.tryStartDrain(serialExecutor.executor, serialExecutor)) {
                                ColorResolver.scheduleDrain(serialExecutor.executor, serialExecutor, (Runnable) this);
                                return;
                            }
                        }
                    }
                } catch (Throwable th) {
                    SerialExecutor serialExecutor = (SerialExecutor) this.owner;
                    // A throwable escaping the loop lowers the executor's wip count under its lock
                    // before it propagates.
                    synchronized (serialExecutor.lock) {
                        SerialExecutor.wipFieldUpdater.decrementAndGet(serialExecutor);
                    }
                    throw th;
                }
            }
            case 3: {
                // owner is a ComponentBuilder; the item in argument goes to the dispatcher of its
                // component.
                EventDispatcher eventDispatcher = ((DispatchComponent) ((ComponentBuilder) this.owner).component).dispatcher;
                eventDispatcher.dispatch((DispatchItem) this.argument);
                return;
            }
            case 4:
                ((Sink2) this.argument).writeBytes((NettyByteBuf) this.owner);
                return;
            case 5: {
                ReleaseScope once = (ReleaseScope) this.owner;
                Runnable runnable2 = (Runnable) this.argument;
                try {
                    runnable2.run();
                } finally {
                    once.release();
                }
                return;
            }
            case 6:
                UtilityHub.executeJavascript((WebView) this.argument, (String) this.owner);
                return;
            case 7: {
                io.reactivex.internal.schedulers.g task = (io.reactivex.internal.schedulers.g) this.argument;
                io.reactivex.internal.disposables.d.c(task.b, ((io.reactivex.internal.schedulers.k) this.owner).c(task));
                return;
            }
            case 8: {
                ResultHolder resultHolder = (ResultHolder) this.argument;
                ResultConsumer consumer = (ResultConsumer) this.owner;
                Payload payload = resultHolder.result;
                // A null result delivers nothing; otherwise the consumer receives the payload's
                // value.
                if (payload != null) {
                    consumer.accept(payload.value);
                }
                return;
            }
            case 9: {
                Future future = (Future) this.argument;
                // Only a future that is still running is cancelled, with interruption; the
                // callback in owner may be null and then is skipped.
                if (!future.isDone() && !future.isCancelled()) {
                    Runnable onTimeout = (Runnable) this.owner;
                    future.cancel(true);
                    BillingLogger.warn(str, "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
                return;
            }
            case 10: {
                AtomicReference atomicReference = (AtomicReference) this.argument;
                // The whole read runs while holding the reference's monitor, and the finally block
                // notifies a thread waiting on the same reference even if the lookup throws.
                synchronized (atomicReference) {
                    try {
                        MeasurementManager manager = (MeasurementManager) ((ServiceTask) this.owner).holder;
                        FlagConfig flagConfig = manager.flagConfig;
                        String appId = manager.getAppInfo().getAppId();
                        FlagDefinition flag = EmptyFlagList.DEFAULT_FLAG;
                        // Dereferences flagConfig so a null one fails before the app id is used.
                        flagConfig.getClass();
                        // A null or empty app id yields the flag's default via get(null);
                        // otherwise the flag source is queried with the app id and flag.key.
                        atomicReference.set(TextUtils.isEmpty(appId)
                                ? (String) flag.get(null)
                                : (String) flag.get(flagConfig.flagSource.getFlag(appId, flag.key)));
                    } finally {
                        ((AtomicReference) this.argument).notify();
                    }
                }
                return;
            }
            case 11: {
                MeasurementManager measurementManager = (MeasurementManager) ((ServiceTask) this.owner).holder;
                ConsentStore consentStore = measurementManager.consentStore;
                ServiceLogger serviceLogger = measurementManager.logger;
                MeasurementManager.requireInitialized(consentStore);
                consentStore.ensureInitialized();
                consentStore.ensureInitialized();
                // The stored settings are parsed from preferences; an absent entry passes null to
                // parse.
                ConsentSettings consentSettings = ConsentSettings.parse(consentStore.getPrefs().getString("dma_consent_settings", null));
                ConsentSettings consentSettings2 = (ConsentSettings) this.argument;
                int i = consentSettings2.precedence;
                // The proposed settings replace the stored ones only when hasPrecedence approves
                // their precedence over the stored one; otherwise they are logged and dropped.
                if (PrecedenceRules.hasPrecedence(i, consentSettings.precedence)) {
                    SharedPreferences.Editor edit = consentStore.getPrefs().edit();
                    edit.putString("dma_consent_settings", consentSettings2.value);
                    // apply writes the preferences asynchronously, so the code below does not wait
                    // for the disk.
                    edit.apply();
                    MeasurementManager.requireLogger(serviceLogger);
                    serviceLogger.consentLog.logValue(consentSettings2, "Setting DMA consent(FE)");
                    // With DMA enabled a DispatchRunnable8 of type 20 is submitted; otherwise a
                    // payload is built and submitted only when consent is still pending.
                    if (measurementManager.getConsentRequest().isDmaEnabled()) {
                        MeasurementServiceBridge consentRequest = measurementManager.getConsentRequest();
                        consentRequest.ensureInitialized();
                        consentRequest.prepareRequest();
                        consentRequest.submit(new DispatchRunnable8(20, consentRequest));
                    } else {
                        MeasurementServiceBridge consentRequest2 = measurementManager.getConsentRequest();
                        consentRequest2.ensureInitialized();
                        consentRequest2.prepareRequest();
                        if (consentRequest2.hasPendingConsent()) {
                            ExtendedParcelRecord buildPayload = consentRequest2.buildPayload(false);
                            consentRequest2.submit(new PostAnimationRunnableList(consentRequest2, buildPayload));
                        }
                    }
                } else {
                    MeasurementManager.requireLogger(serviceLogger);
                    serviceLogger.lowPriorityLog.logValue(i, "Lower precedence consent source ignored, proposed source");
                }
                return;
            }
            case 12: {
                ConnectionState connectionState = (ConnectionState) this.owner;
                // Clearing connecting and installing the client happen under the ConnectionState
                // lock, so a second connection callback sees isConnected and skips setup.
                synchronized (connectionState) {
                    connectionState.connecting = false;
                    MeasurementServiceBridge measurementServiceBridge = connectionState.request;
                    if (!measurementServiceBridge.isConnected()) {
                        ServiceLogger serviceLogger2 = ((MeasurementManager) measurementServiceBridge.value).logger;
                        MeasurementManager.requireLogger(serviceLogger2);
                        serviceLogger2.connectedLog.log("Connected to remote service");
                        ConsentClient consentClient = (ConsentClient) this.argument;
                        measurementServiceBridge.ensureInitialized();
                        measurementServiceBridge.client = consentClient;
                        // The client must be set before onConnected and flushQueue, which run
                        // queued work against it.
                        measurementServiceBridge.onConnected();
                        measurementServiceBridge.flushQueue();
                    }
                }
                // Outside the lock, the bridge's executor is shut down and cleared; a later run
                // finds null and skips this.
                MeasurementServiceBridge measurementServiceBridge2 = ((ConnectionState) this.owner).request;
                ExecutorService executorService = measurementServiceBridge2.executorService;
                if (executorService != null) {
                    executorService.shutdownNow();
                    measurementServiceBridge2.executorService = null;
                }
                return;
            }
            case 13: {
                PendingRequest rpcCallback = (PendingRequest) this.owner;
                BindingState bindingState = (BindingState) this.argument;
                int i2 = rpcCallback.requestId;
                // The request times out only if it is still in the pending table; one already
                // answered and removed is left alone.
                synchronized (bindingState) {
                    SparseArray sparseArray = bindingState.pendingRequests;
                    PendingRequest rpcCallback2 = (PendingRequest) sparseArray.get(i2);
                    if (rpcCallback2 != null) {
                        // Capacity is the digit count plus 20, the length of "Timing out request:
                        // "; for id 42 that is 2 + 20 = 22, the exact message length.
                        int length = String.valueOf(i2).length();
                        Log.w("MessengerIpcClient", new StringBuilder(length + 20).append("Timing out request: ").append(i2).toString());
                        sparseArray.remove(i2);
                        rpcCallback2.fail(new RequestTimeoutException("Timed out waiting for response", null));
                        bindingState.cleanup();
                    }
                }
                return;
            }
            case 14:
                ((com.google.android.gms.tasks.TaskCompletionSource) this.owner).setResult(ServiceLookup.lookup((Context) this.argument, "GLAS"));
                return;
            default: {
                CompletableTask task = (CompletableTask) this.argument;
                try {
                    // Exceptions are set on the task as they are; other Throwables, such as
                    // Errors, are wrapped in RuntimeException first.
                    task.setResult(((Callable) this.owner).call());
                } catch (Exception e) {
                    task.setException(e);
                } catch (Throwable th) {
                    task.setException(new RuntimeException(th));
                }
                return;
            }
        }
    }
}
