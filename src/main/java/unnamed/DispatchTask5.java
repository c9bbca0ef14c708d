package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.cyratra.android.tblweb.TBLWebUnit;
import com.ue.projects.framework.uecoreeditorial.views.RecyclerViewObservable;

import internal.J.N;

import io.grpc.Status;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLException;

import org.chromium.net.InlineExecutionProhibitedException;
import org.chromium.net.impl.CronetUrlRequestContext;

/**
 * Runs one of many unrelated deferred jobs. kind picks the branch in run(), and payload must be
 * the type that branch casts to, or run() throws ClassCastException.
 */
public final class DispatchTask5 implements Runnable {
    public final int kind;
    public final Object payload;
    /**
     * Kind 13 is fixed here, and a null holder fails at construction instead of later when the
     * task runs.
     */
    public DispatchTask5(ResultHolder holder) { this.kind = 13; Objects.requireNonNull(holder); this.payload = holder; }
    /**
     * The third argument is accepted but never stored; only kind and payload reach run().
     */
    public DispatchTask5(int kind, Object obj, Object extra) { this.kind = kind; this.payload = obj; }
    public DispatchTask5(int kind, Object obj) { this.kind = kind; this.payload = obj; }
    /**
     * Kind 21 is fixed here, and a null view state fails at construction.
     */
    public DispatchTask5(ViewState viewState) { this.kind = 21; Objects.requireNonNull(viewState); this.payload = viewState; }

    @Override
    public final void run() {
        int i = this.kind;
        switch (i) {
            case 0:
                ChannelSession session = (ChannelSession) ((TaskWrapper) this.payload).session;
                SessionLog log = ChannelSession.log;
                // A session that is not ready is closed without calling the handler.
                if (!session.isReady()) {
                    session.close();
                    return;
                }
                try {
                    ((SessionHandler) session.getHandler()).handle(session);
                    return;
                } catch (Throwable th) {
                    session.fail(th);
                    return;
                }
            case 1:
                ((ResponseCallback) ((CallbackWrapper) this.payload).callback).onClosed(Status.UNAVAILABLE.withDescription("Closed by server"));
                return;
            case 3:
                MetadataFetcher metadataFetcher = (MetadataFetcher) this.payload;
                SerialExecutor executor = metadataFetcher.executor;
                MetadataResult metadataResult = null;
                try {
                    try {
                        String token = metadataFetcher.queryMetadata();
                        HttpURLConnection httpURLConnection = null;
                        boolean hasIpv6;
                        try {
                            int retryCount = metadataFetcher.retryCount;
                            if (retryCount == 0) {
                                throw null;
                            }
                            httpURLConnection = HttpHelper.openMetadataConnection("http://metadata.google.internal/computeMetadata/v1/instance/network-interfaces/0/ipv6s");
                            // Only HTTP 200 counts as having IPv6; any other status gives false,
                            // not an error. The connection is disconnected on both the throwing
                            // and the normal path.
                            hasIpv6 = httpURLConnection.getResponseCode() == 200;
                        } catch (Throwable th2) {
                            if (httpURLConnection != null) {
                                httpURLConnection.disconnect();
                            }
                            throw th2;
                        }
                        httpURLConnection.disconnect();
                        metadataResult = metadataFetcher.buildResult(token, hasIpv6);
                    } catch (IOException e) {
                        // An IOException from either the token query or the IPv6 probe becomes an
                        // error status with a null result; other throwables propagate once the
                        // finally has posted.
                        metadataFetcher.reporter.reportError(Status.INTERNAL.withDescription("Unable to get metadata").withCause(e));
                        metadataResult = null;
                    }
                    return;
                } finally {
                    // The finally always posts the follow-up step, so it runs once whether the
                    // lookup succeeded, reported an IOException or threw something else;
                    // metadataResult stays null on every failure path.
                    executor.execute(new DispatchRunnable5(5, this, metadataResult, false));
                }
            case 4:
                ChannelBuilderImpl channelBuilderImpl = (ChannelBuilderImpl) this.payload;
                // onStart runs at most once; later runs find started already true.
                if (!channelBuilderImpl.started) {
                    channelBuilderImpl.started = true;
                    channelBuilderImpl.onStart();
                    return;
                }
                return;
            case 5:
                RecyclerState recyclerState = (RecyclerState) this.payload;
                // Saved state and the pool count are reset before refresh() runs.
                recyclerState.savedState = null;
                recyclerState.pool.count = 0;
                recyclerState.refresh();
                return;
            case 7:
                RecyclerViewObservable recyclerViewObservable = (RecyclerViewObservable) this.payload;
                int scroll = recyclerViewObservable.currentScroll;
                // Scrolling counts as ended only when the position is unchanged since the previous
                // check. Otherwise the position is recorded and checked again 100 ms later, so the
                // callback fires only after one quiet interval.
                if (recyclerViewObservable.lastPosition == scroll) {
                    ObservableCallbacks observableCallbacks = ((ObservableHolder) recyclerViewObservable.scrollListener).callbacks;
                    if (observableCallbacks != null) {
                        observableCallbacks.onScrollEnded();
                        return;
                    }
                    return;
                }
                recyclerViewObservable.lastPosition = scroll;
                recyclerViewObservable.postDelayed(recyclerViewObservable.settleScrollTask, 100L);
                return;
            case 9:
                TBLWebUnit tBLWebUnit = (TBLWebUnit) this.payload;
                if (TBLWebUnit.c(tBLWebUnit) != null) {
                    ((com.cyratra.android.tblweb.s) TBLWebUnit.c(tBLWebUnit)).a(2);
                    TBLWebUnit.e(tBLWebUnit);
                    return;
                }
                return;
            case 10:
                ExoPlayerHost exoPlayerHost = (ExoPlayerHost) this.payload;
                // Polls every 500 ms, and the counter grows before the checks. While the player
                // exists, state is neither PLAYING nor PAUSE and under 15000 ms have passed, it
                // seeks to the start of the current item and reposts itself.
                exoPlayerHost.elapsedMs += 500;
                if (!exoPlayerHost.released) {
                    if (exoPlayerHost.getExoPlayer() != null && exoPlayerHost.elapsedMs < 15000) {
                        PlayerState playerState = exoPlayerHost.playerState;
                        if (playerState != PlayerState.PLAYING && playerState != PlayerState.PAUSE) {
                            MediaPlayerEngine player = (MediaPlayerEngine) exoPlayerHost.getExoPlayer();
                            player.seekTo(player.getCurrentItemIndex(), 0L);
                            exoPlayerHost.handler.postDelayed(this, 500L);
                            return;
                        }
                    }
                    // The timeout is reported once, when 15000 ms is reached. A null player before
                    // then stops polling without a report, and a released host does nothing.
                    if (exoPlayerHost.elapsedMs >= 15000) {
                        exoPlayerHost.reportTimeout(30, 15);
                    }
                }
                return;
            case 12:
                ConnectTimeoutTask connectTimeoutTask = (ConnectTimeoutTask) this.payload;
                ConnectionLogger connectionLogger = connectTimeoutTask.logger;
                // A late timeout is ignored once the connection succeeded or was cancelled.
                if (connectTimeoutTask.connected || connectTimeoutTask.cancelled) {
                    return;
                }
                if (connectionLogger.isDebugEnabled()) {
                    connectionLogger.debug("timed out on connect", null);
                }
                ((ConnectionCallback) connectTimeoutTask.owner.callback).onConnectTimeout();
                return;
            case 13:
                ((ResultHolder) this.payload).results.deliver(new ConnectionResultHolder(4, null, null));
                return;
            case 14:
                WakeLockHolder wakeLockHolder = (WakeLockHolder) this.payload;
                Object obj3 = wakeLockHolder.lock;
                // The held check, clearing and release all happen under the holder's lock.
                // release() runs only if clearing the holds still leaves the lock held, with state
                // set to 1 first.
                synchronized (obj3) {
                    if (wakeLockHolder.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLockHolder.tag) + " ** IS FORCE-RELEASED ON TIMEOUT **");
                        wakeLockHolder.clearHolds();
                        if (wakeLockHolder.isHeld()) {
                            wakeLockHolder.state = 1;
                            wakeLockHolder.release();
                        }
                    }
                }
                return;
            case 11:
                ((ActivityHolder) this.payload).activity.requireActivity().runOnUiThread(new DispatchRunnable4(21, this));
                return;
            case 15:
                ReportSender reportSender = (ReportSender) this.payload;
                ArrayList<BindingFailure> list;
                // Pending entries are read under the class lock; the stored set itself is not
                // modified here.
                synchronized (ContinuationIntercepts.class) {
                    Set<String> stringSet = reportSender.context.getSharedPreferences("hsdp_report_cache", 0).getStringSet("pending_reports", new HashSet<>());
                    list = new ArrayList<>();
                    for (String str : stringSet) {
                        // Each entry must be text:int:int with exactly three parts. Limit -1 keeps
                        // trailing empty fields, so "a:1:" gives three parts and is then dropped
                        // when parseInt fails. Entries with another part count are dropped
                        // silently.
                        String[] split = str.split(":", -1);
                        BindingFailure bindingFailure = null;
                        if (split.length == 3) {
                            try {
                                String str2 = split[0];
                                int parseInt = Integer.parseInt(split[1]);
                                int parseInt2 = Integer.parseInt(split[2]);
                                bindingFailure = new BindingFailure(str2, parseInt, parseInt2);
                            } catch (NumberFormatException ignored) {
                                // malformed entry, skipped
                                bindingFailure = null;
                            }
                        }
                        if (bindingFailure != null) {
                            list.add(bindingFailure);
                        }
                    }
                }
                // The send is submitted only when at least one entry parsed.
                if (!list.isEmpty()) {
                    Log.i("HsdpClientImpl", "Reporting " + list.size() + " cached binding failures.");
                    reportSender.dispatcher.submit(new CompletionRunnable(15, reportSender, list));
                }
                return;
            case 16:
                ((Callback2) this.payload).setException(new TimeoutException());
                return;
            case 17:
                initializeUploadStream();
                return;
            case 18:
                Runnable runnable = (Runnable) this.payload;
                try {
                    // Only RuntimeException is logged and swallowed; an Error still propagates.
                    runnable.run();
                    return;
                } catch (RuntimeException e3) {
                    Log.e("ServiceConnMgrImpl", "error caused by ", e3);
                    return;
                }
            case 19:
                ConnectionManager manager = ((ConnectionHandler) this.payload).manager;
                // Clearing and the disconnect notice happen only if a connection was active;
                // connecting is reset either way.
                if (manager.activeConnection != null) {
                    manager.clearConnection();
                    manager.activeConnection = null;
                    Log.i("ServiceConnMgrImpl", "notifyOnDisconnected in onServiceDisconnected()");
                    manager.notifyDisconnected();
                }
                manager.connecting = false;
                return;
            case 20:
                BindingRequest bindingRequest = (BindingRequest) this.payload;
                BinderHolder binderHolder = bindingRequest.binderHolder;
                Objects.requireNonNull(binderHolder);
                ConnectTask connectTask = new ConnectTaskFactory(binderHolder);
                ConnectQueue connectQueue = (ConnectQueue) binderHolder.queue;
                connectTask.queue = connectQueue;
                // The new task is always queued. The head is started only when no task is current,
                // so an in-flight task is never replaced.
                connectQueue.pending.add(connectTask);
                if (connectQueue.current == null) {
                    ConnectTask nextTask = (ConnectTask) connectQueue.pending.poll();
                    connectQueue.current = nextTask;
                    if (nextTask != null) {
                        nextTask.executeOnExecutor(connectQueue.executor);
                        return;
                    }
                    return;
                }
                return;
            case 21:
                ViewState viewState = (ViewState) this.payload;
                viewState.pendingValue = viewState.committedValue;
                return;
            case 22:
                BindingState bindingState = (BindingState) this.payload;
                synchronized (bindingState) {
                    // Fails the binding only if it is still in status 1 when the timeout fires;
                    // the check is made under the object's lock.
                    if (bindingState.status == 1) {
                        bindingState.fail("Timed out while binding");
                    }
                }
                return;
            case 23:
                UploadController uploadController = (UploadController) this.payload;
                // Components are created and assigned in a fixed sequence before the initialized
                // flag is set. A count mismatch is logged, not thrown, and setup continues.
                uploadController.getWorker().checkOnWorkerThread();
                uploadController.listener = new UploadListener(uploadController);
                UploadDatabase uploadDatabase = new UploadDatabase(uploadController);
                uploadDatabase.initialize();
                uploadController.database = uploadDatabase;
                UploadConfig uploadConfig = uploadController.config;
                PhFlagUpdateRegistry settings = uploadController.getSettings();
                Preconditions.checkNotNull(uploadConfig);
                settings.config = uploadConfig;
                UploadTriggerCollector uploadTriggerCollector = new UploadTriggerCollector(uploadController);
                uploadTriggerCollector.initialize();
                uploadController.collector = uploadTriggerCollector;
                UploadCounter uploadCounter = new UploadCounter(uploadController);
                uploadCounter.initialize();
                uploadController.counter = uploadCounter;
                UploadMetrics uploadMetrics = new UploadMetrics(uploadController);
                uploadMetrics.initialize();
                uploadController.metrics = uploadMetrics;
                UploadScheduler uploadScheduler = new UploadScheduler(uploadController);
                uploadScheduler.initialize();
                uploadController.scheduler = uploadScheduler;
                uploadController.runner = new UploadRunner(uploadController);
                if (uploadController.initializedCount != uploadController.expectedCount) {
                    uploadController.getLogHolder().errorLog.logPair("Not all upload components initialized", Integer.valueOf(uploadController.initializedCount), Integer.valueOf(uploadController.expectedCount));
                }
                uploadController.initialized.set(true);
                uploadController.getLogHolder().verboseLog.log("UploadController is now fully initialized");
                uploadController.getWorker().checkOnWorkerThread();
                int maxBatchSize = uploadController.getSettings().getIntFlag(null, FlagSet.BATCH_LIMIT);
                // The batch limit changes only when the flag is positive. maxSize is written under
                // the limiter's lock and then resize is applied.
                if (maxBatchSize > 0) {
                    UploadConfig config = uploadController.config;
                    UploadController.ensureInitialized(config);
                    config.checkOnWorkerThread();
                    BatchLimiter batchLimiter = config.batchLimiter;
                    Objects.requireNonNull(batchLimiter);
                    if (maxBatchSize <= 0) {
                        Failures.illegalArgument("maxSize <= 0");
                        throw null;
                    }
                    synchronized (batchLimiter.lock) {
                        batchLimiter.maxSize = maxBatchSize;
                    }
                    batchLimiter.resize(maxBatchSize);
                }
                UploadDatabase uploadDatabase2 = uploadController.database;
                UploadController.ensureInitialized(uploadDatabase2);
                uploadDatabase2.cleanUp();
                UploadDatabase uploadDatabase3 = uploadController.database;
                UploadController.ensureInitialized(uploadDatabase3);
                uploadDatabase3.checkOnWorkerThread();
                uploadDatabase3.verifyInitialized();
                // The purge is skipped when the max-age flag is 0. It deletes rows whose timestamp
                // is more than the max age from now in either direction, because of abs; e.g. with
                // a one-day age, a two-day-old row goes.
                if (uploadDatabase3.databaseExists() && ((Long) FlagSet.TRIGGER_URI_MAX_AGE.get(null)).longValue() != 0) {
                    SQLiteDatabase database = uploadDatabase3.openDatabase();
                    ServiceHolder service = (ServiceHolder) uploadDatabase3.service;
                    service.clock.getClass();
                    int delete = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(FlagSet.TRIGGER_URI_MAX_AGE.get(null))});
                    if (delete > 0) {
                        LogHolder logHolder = service.log;
                        ServiceHolder.checkInitialized(logHolder);
                        logHolder.verboseLog.logValue(Integer.valueOf(delete), "Deleted stale trigger uris. rowsDeleted");
                    }
                }
                // The timestamp is seeded with the current time only while it is still 0, so an
                // existing value is kept.
                if (uploadController.collector.timestamp.get() == 0) {
                    UploadTimestamp uploadTimestamp = uploadController.collector.timestamp;
                    Objects.requireNonNull(uploadController.getClock());
                    uploadTimestamp.set(System.currentTimeMillis());
                }
                uploadController.onInitialized();
                return;
            default:
                CachedConfig cachedConfig = (CachedConfig) this.payload;
                try {
                    FlagRegistry.registerListener(cachedConfig);
                    return;
                } catch (Exception e5) {
                    // A registration failure is logged and swallowed; flags may then stay stale.
                    Log.i("PhFlagUpdateRegistry", "Failed to register flag update listener which may lead to stale flags.", e5);
                    return;
                }
        }
    }

    /**
     * State is 2 while the length is read and 3 afterwards, even when getLength failed and the
     * error went to onError.
     */
    private void initializeUploadStream() {
        RequestHolder requestHolder = (RequestHolder) this.payload;
        UploadDataStream uploadDataStream = requestHolder.stream;
        Objects.requireNonNull(uploadDataStream);
        TraceSections.beginSection("CronetUploadDataStream#initializeWithRequest");
        try {
            synchronized (uploadDataStream.lock) {
                uploadDataStream.state = 2;
            }
            try {
                RequestHolder requestHolder2 = uploadDataStream.request;
                if (!requestHolder2.allowInline) {
                    CronetUrlRequestContext cronetUrlRequestContext = requestHolder2.context;
                    Thread currentThread = Thread.currentThread();
                    Objects.requireNonNull(cronetUrlRequestContext);
                    if (currentThread == null) {
                        throw new InlineExecutionProhibitedException();
                    }
                }
                uploadDataStream.length = uploadDataStream.source.provider.getLength();
            } catch (Throwable th) {
                uploadDataStream.onError(th);
            }
            synchronized (uploadDataStream.lock) {
                uploadDataStream.state = 3;
            }
        } catch (Throwable th3) {
            try {
                Trace.endSection();
            } catch (Throwable th4) {
                th3.addSuppressed(th4);
            }
            throw th3;
        }
        Trace.endSection();
        // The stream is attached only if the request is not already done, checked under the
        // request's lock.
        synchronized (requestHolder.lock) {
            if (!requestHolder.isDone()) {
                requestHolder.stream.attachToRequest(requestHolder.request);
                N.MabZ5m6r(requestHolder.request);
            }
        }
    }
}
