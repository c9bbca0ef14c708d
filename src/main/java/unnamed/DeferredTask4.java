/*
 * Runs one of fourteen deferred actions, chosen by kind, with its two operands held in first and
 * second and cast to whatever that kind needs. Kinds 0 to 12 each have their own case, and every
 * other value, negatives included, takes the default latency flush. The actions cover RPC response
 * delivery, forwarding an operation or event, ref-count release, completion, adding a view, text
 * handling, running a script, setting up a service connection, reporting a failure, and
 * measurement work. The task's own fields are final. An operand of the wrong type fails with
 * ClassCastException only when run executes.
 */
package unnamed;

import android.opengl.GLSurfaceView;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.ads.interactivemedia.v3.impl.data.InstrumentationData;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

public final class DeferredTask4 implements Runnable {
    /**
     * Selects the branch in run. The WebView constructor fixes it at 7, and the other two
     * constructors accept any int.
     */
    public final int kind;
    /**
     * The meaning of each operand depends on kind. For kind 5, first is the GLSurfaceView and
     * second is the ViewGroup it is added to.
     */
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        int kind = this.kind;
        String str = null;
        boolean z = false;
        switch (kind) {
            // A null methodName, id or detail is replaced by an empty string and written back into
            // the response. The response is therefore normalized, and the client always gets
            // non-null text for those three, while values is passed as it is.
            case 0: {
                RpcClient client = (RpcClient) ((ClientRef) this.first).client;
                RpcSession session = client.session;
                RpcResponse response = (RpcResponse) this.second;
                String methodName = response.methodName;
                if (methodName == null) {
                    methodName = "";
                    response.methodName = methodName;
                }
                // The method is looked up by name. A name with no registry entry gives a null
                // method, which is still logged and passed to onResponse.
                RpcMethod method = (RpcMethod) Collections.unmodifiableMap(session.registry.methods).get(methodName);
                Level level = RpcLogging.levelFor(1);
                // DebugText for the response is created only when the level from levelFor(1) is
                // loggable.
                if (RpcLogging.LOGGER.isLoggable(level)) {
                    client.session.logger.log(1, "Received {0} response:\n{1}", method, DebugText.of(response));
                }
                String id = response.id;
                if (id == null) {
                    id = "";
                    response.id = id;
                }
                List values = response.values;
                String detail = response.detail;
                if (detail == null) {
                    detail = "";
                    response.detail = detail;
                }
                client.onResponse(method, id, values, detail);
                return;
            }
            case 1:
                ((OperationProcessor) this.first).process((Operation) this.second);
                return;
            case 2:
                ((EventSource) this.first).listener.onEvent((EventPayload) this.second);
                return;
            case 3: {
                // The counter is decremented under the source's lock, and the decrement is skipped
                // once the source is terminated. release runs after the lock is dropped, with the
                // handle from second, and any DisposeTask it returns runs immediately on this
                // thread.
                RefCountedSource refCountedSource = (RefCountedSource) this.first;
                synchronized (refCountedSource.lock) {
                    RefCountedSource refCountedSource2 = (RefCountedSource) this.first;
                    if (!refCountedSource2.terminated) {
                        refCountedSource2.counter.count.decrementAndGet();
                    }
                }
                DisposeTask task = ((RefCountedSource) this.first).release((SourceHandle) ((PredicateSupplier) this.second).get());
                if (task != null) {
                    task.run();
                }
                return;
            }
            case 4:
                ((CompletionNode) this.first).complete((CompletionResult) this.second);
                return;
            case 5:
                ((ViewGroup) this.second).addView((GLSurfaceView) this.first);
                return;
            case 6: {
                // Nothing happens once the callback is finished. Otherwise ensureStarted runs
                // first, and when there is a current item the text goes to handleText untouched.
                Callback2 callback = (Callback2) ((CallbackHolder) this.first).callback;
                String text = (String) this.second;
                if (!callback.finished) {
                    callback.ensureStarted();
                    if (callback.current != null) {
                        callback.handleText(text);
                    } else {
                        // With no current item, text of at most six characters is tried as an int.
                        // "42" calls only handleNumber(42), while "0" or "-3" parse but call
                        // nothing. Non-numeric text such as "abc", and any text of seven or more
                        // characters such as "1234567", calls handleNumber(1) and then handleText
                        // with the original text.
                        parse: {
                            if (text.length() <= 6) {
                                try {
                                    int parseInt = Integer.parseInt(text);
                                    if (parseInt > 0) {
                                        callback.handleNumber(parseInt);
                                    }
                                    break parse;
                                } catch (NumberFormatException e) {
                                    // not a number: handled as text below
                                }
                            }
                            callback.handleNumber(1);
                            str = text;
                        }
                        if (str != null) {
                            callback.handleText(str);
                        }
                    }
                }
                return;
            }
            case 7:
                ConfigurableAdapter.evaluateJavascript((WebView) this.second, (String) this.first);
                return;
            case 8: {
                // The state and the service interface are set before any listener is told. Each
                // listener gets an IndexedTask of kind 15 posted to its owner's handler, so its
                // reaction runs later rather than inside this loop.
                ServiceConnectionManager manager = ((ServiceConnectionCallback) this.second).manager;
                manager.state = 0;
                manager.service = (IInterface) manager.binderConverter.asInterface((IBinder) this.first);
                Log.i("ServiceConnMgrImpl", "notifyOnConnected");
                for (HsdpClient hsdpClient : (CopyOnWriteArrayList<HsdpClient>) manager.listeners) {
                    if (hsdpClient == null) {
                        // A null listener in the list ends the run with NullPointerException,
                        // before later listeners, death linking or pending tasks.
                        throw null;
                    }
                    Log.i("HsdpClientImpl", "HSDP bound service connected");
                    hsdpClient.owner.getHandler().post(new IndexedTask(15, hsdpClient));
                }
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "linkToDeath");
                }
                try {
                    IInterface iInterface = manager.service;
                    if (iInterface == null) {
                        throw null;
                    }
                    // The manager's death recipient is registered on the service binder. A
                    // RemoteException here is only logged, and setup goes on.
                    iInterface.asBinder().linkToDeath(manager.deathRecipient, 0);
                } catch (RemoteException e) {
                    Log.e("ServiceConnMgrImpl", "linkToDeath failed", e);
                }
                // connecting is cleared before the queued tasks run. They run in insertion order
                // while the pendingTasks lock is held, and the list is then emptied so this drain
                // does not run any of them twice.
                manager.connecting = false;
                synchronized (manager.pendingTasks) {
                    for (Runnable runnable : (ArrayList<Runnable>) manager.pendingTasks) {
                        runnable.run();
                    }
                    manager.pendingTasks.clear();
                }
                return;
            }
            case 9: {
                FailureListenerHolder holder = (FailureListenerHolder) this.first;
                // The holder's lock is held while the callback and the task's exception are read
                // and the callback is invoked. The exception is passed through
                // MediaUtil.checkNotNull before use.
                synchronized (holder.lock) {
                    com.google.android.gms.tasks.OnFailureListener failureCallback = holder.callback;
                    Exception exception = ((com.google.android.gms.tasks.Task) this.second).getException();
                    MediaUtil.checkNotNull(exception);
                    failureCallback.onFailure(exception);
                }
                return;
            }
            case 10:
                ((MeasurementFrontend) this.first).updateEnabled((Boolean) this.second, true);
                return;
            case 11: {
                MeasurementFrontend frontend = ((AppMeasurementDynamiteService) this.first).a.m;
                MeasurementManager.ensureInitialized(frontend);
                BinderHolder binderHolder = (BinderHolder) this.second;
                frontend.checkInitialized();
                frontend.checkOnWorker();
                EventSink eventSink = frontend.interceptor;
                // The check receives eventSink == null, since z is still false. Installing over no
                // interceptor passes, and installing the same holder again skips the check. A
                // different holder over an existing one fails with "EventInterceptor already set."
                if (binderHolder != eventSink) {
                    MediaUtil.checkStateWithMessage("EventInterceptor already set.", eventSink == null ? true : z);
                }
                frontend.interceptor = binderHolder;
                return;
            }
            case 12: {
                MeasurementServiceClient serviceClient = (MeasurementServiceClient) this.first;
                EventRecord eventRecord = serviceClient.service;
                MeasurementManager measurementManager = (MeasurementManager) serviceClient.manager;
                // With no service record the app launch is dropped and logged as an error, and
                // there is no retry.
                if (eventRecord == null) {
                    ServiceLogger serviceLogger = measurementManager.logger;
                    MeasurementManager.ensureReady(serviceLogger);
                    serviceLogger.errors.log("Discarding data. Failed to send app launch");
                } else {
                    // With a service record the launch is sent, app info is refreshed, and
                    // onEventSent runs. Only a RemoteException from these calls is caught; it is
                    // logged and not rethrown.
                    try {
                        // keeps the RemoteException handler reachable for the compiler
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ExtendedParcelRecord record = (ExtendedParcelRecord) this.second;
                        MeasurementConfig config = measurementManager.config;
                        FeatureFlag flag = EmptyFlagList.APP_LAUNCH_FLAG;
                        if (config.isEnabled(null, flag)) {
                            serviceClient.dispatchEvent(eventRecord, null, record);
                        }
                        eventRecord.send(record);
                        measurementManager.getAppInfo().refresh();
                        measurementManager.config.isEnabled(null, flag);
                        serviceClient.dispatchEvent(eventRecord, null, record);
                        serviceClient.onEventSent();
                    } catch (RemoteException e) {
                        ServiceLogger serviceLogger2 = measurementManager.logger;
                        MeasurementManager.ensureReady(serviceLogger2);
                        serviceLogger2.errors.logWith(e, "Failed to send app launch to the service");
                    }
                }
                return;
            }
            default: {
                // first is the entry key and second is the player state. Only a key present in the
                // latency map produces a request; otherwise the result is DefaultConfig.EMPTY and
                // nothing is sent or removed.
                PlayerState2 playerState2 = (PlayerState2) this.second;
                String key = (String) this.first;
                InstrumentationTracker tracker = playerState2.tracker;
                LatencyState latency = tracker.latency;
                ConcurrentHashMap entries = (ConcurrentHashMap) latency.entries;
                OptionalValue result;
                if (!entries.containsKey(key)) {
                    result = DefaultConfig.EMPTY;
                } else {
                    // The request combines the tracker id, the entry's value, the built device
                    // info, and the entry's builder after the shared profile is merged into it.
                    // That merge changes the stored entry builder itself.
                    EventBuilder entryBuilder = ((LatencyEntry) entries.get(key)).builder;
                    int id = latency.id;
                    EventBuilder requestBuilder = RequestConfigProto.newBuilder();
                    // Every direct write to requestBuilder.instance comes right after a
                    // copyOnWrite call. Keep that pairing when adding fields.
                    requestBuilder.copyOnWrite();
                    ((RequestConfigProto) requestBuilder.instance).setId(id);
                    int entryValue = ((LatencyEntry) entries.get(key)).value;
                    requestBuilder.copyOnWrite();
                    ((RequestConfigProto) requestBuilder.instance).setEntryValue(entryValue);
                    EventBuilder deviceBuilder = (DeviceInfoBuilder) latency.deviceBuilder;
                    requestBuilder.copyOnWrite();
                    ((RequestConfigProto) requestBuilder.instance).setDeviceInfo((DeviceInfo3) deviceBuilder.build());
                    entryBuilder.mergeFrom((ProfileMessage) ((ProfileBuilder) latency.profileBuilder).build());
                    requestBuilder.copyOnWrite();
                    ((RequestConfigProto) requestBuilder.instance).setProfile((ProfileMessage) entryBuilder.build());
                    RequestConfigProto requestConfigProto = (RequestConfigProto) requestBuilder.build();
                    result = new PresentValue(requestConfigProto);
                }
                if (result.isPresent()) {
                    ProtoMessage message = (RequestConfigProto) result.get();
                    InstrumentationData.Component component = InstrumentationData.Component.LATENCY_MEASUREMENT_TRACKER;
                    InstrumentationData.Method method = InstrumentationData.Method.FLUSH_LATENCY_MEASUREMENT;
                    // The request is serialized, Base64-encoded with flags 0, and sent with the
                    // current wall-clock time as a latency flush. The entry is removed only after
                    // send returns.
                    tracker.send(InstrumentationData.createForLatencyMeasurement(System.currentTimeMillis(), component,
                            method, Base64.encodeToString(message.toByteArray(), 0)));
                    entries.remove(key);
                }
                return;
            }
        }
    }

    /**
     * Fixes kind at 7, with the script in first and the WebView in second, matching the casts in
     * case 7.
     */
    public DeferredTask4(ConfigurableAdapter configurableAdapter, WebView webView, String str) {
        this.kind = 7;
        this.second = webView;
        this.first = str;
    }

    /**
     * Unlike the three-argument constructor, this one stores obj in second and obj2 in first.
     */
    public DeferredTask4(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    public DeferredTask4(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
