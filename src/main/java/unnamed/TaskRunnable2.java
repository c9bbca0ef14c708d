package unnamed;

import com.google.api.gax.rpc.ClientStream;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.cyratra.android.TBLClassicUnit;
import com.ue.projects.framework.uegraphs.semicircle.UESemicircleView;

import io.grpc.Status;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs one of several unrelated actions, chosen by taskId. target must have the type the matching
 * case casts it to, or run throws ClassCastException. Any id not listed falls to the default case,
 * which expects an ErrorHandler.
 */
public final class TaskRunnable2 implements Runnable {
    public final int taskId;
    public final Object target;

    public TaskRunnable2(TaskOwner owner, PendingOperation target) {
        this.taskId = 16;
        Objects.requireNonNull(owner);
        this.target = target;
    }

    /**
     * extra is accepted but not kept.
     */
    public TaskRunnable2(int taskId, Object target, Object extra) {
        this.taskId = taskId;
        this.target = target;
    }

    public TaskRunnable2(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    public TaskRunnable2(CronetThreadSource source, Runnable target) {
        this.taskId = 19;
        this.target = target;
    }

    public TaskRunnable2(ViewState target) {
        this.taskId = 20;
        Objects.requireNonNull(target);
        this.target = target;
    }

    /**
     * delay is not kept. Id 7 only null-checks the target when it runs.
     */
    public TaskRunnable2(DelayedAction target, long delay) {
        this.taskId = 7;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                AppStartTrace trace = (AppStartTrace) target;
                if (trace.i == null) {
                    trace.j = new TraceTimer();
                }
                break;
            }
            case 3:
                ((MultiRoleAdapter) target).setAutoRead(true);
            break;
            case 5: {
                ElectionsFragment electionsFragment = (ElectionsFragment) target;
                electionsFragment.pendingTask = new ElectionDataTask(electionsFragment);
                electionsFragment.pendingTask.execute(new String[]{electionsFragment.citiesQuery});
                break;
            }
            case 6: {
                TimeoutCloseTask timeoutClose = (TimeoutCloseTask) target;
                if (!timeoutClose.closed) {
                    // closed is set before closing, so a second run does nothing. A null target
                    // closes without data.
                    timeoutClose.closed = true;
                    io.netty.channel.ChannelPromise callData = timeoutClose.target;
                    io.netty.channel.ChannelHandlerContext handle = timeoutClose.source;
                    if (callData == null) {
                        handle.close();
                    } else {
                        handle.close(callData);
                    }
                }
                break;
            }
            case 7:
            Objects.requireNonNull((DelayedAction) target);
            break;
            case 9:
            // target must be an Exception. It is rethrown wrapped in an unchecked exception.
            throw new RuntimeException((Exception) target);
            case 10: {
                StreamReceiver receiver = (StreamReceiver) target;
                if (!receiver.closed) {
                    receiver.listener.onReady();
                }
                break;
            }
            case 12: {
                WebView webView = (WebView) target;

                if (webView != null) {
                    webView.invalidate();
                    Logger4.debug(TBLClassicUnit.t(), "invalidateWebView executed");
                }

                break;
            }
            case 13: {
                NativeUnitView unitView = (NativeUnitView) target;
                UnitListener updatable = unitView.listener;
                if (updatable != null) {
                    ((PlaybackLogger) updatable).onPlaybackEnded(2);
                    // The listener is cleared after it is notified, so the playback end is
                    // reported only once.
                    unitView.listener = null;
                }

                break;
            }
            case 14: {
                UESemicircleView semicircleView = (UESemicircleView) target;
                HidePopupRunnable hidePopupRunnable = semicircleView.secondaryAnimator;
                // Removing the runnable before posting it leaves at most one pending copy.
                semicircleView.removeCallbacks(hidePopupRunnable);
                semicircleView.startTime = System.currentTimeMillis();
                semicircleView.animating = true;

                semicircleView.post(hidePopupRunnable);
                break;
            }
            case 16:
            throw null;
            case 17: {
                BillingConnection billingConnection = (BillingConnection) target;
                Event4 result = BillingResults.DEFAULT_FAILURE;
                billingConnection.reportResult(24, 3, result);
                SessionCookieProvider.logAcknowledgePurchase(result);
                break;
            }
            case 18: {
                TraceSections.beginSection("CronetUrlRequest#postTaskToExecutor getStatus running callback");
                StatusTask statusTask = (StatusTask) target;

                try {
                    statusTask.run();
                } catch (Throwable e) {
                    // endSection still runs when the task fails. If endSection fails as well, its
                    // error is attached to the original as suppressed.
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                Trace.endSection();

                break;
            }
            case 19:
            // The thread is renamed and set to default priority before target runs, and these
            // settings stay on the thread afterwards.
            Thread.currentThread().setName("JavaCronetEngine");
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
            ((Runnable) target).run();
            break;
            case 20:
            ((ViewState) target).pendingUpdate = null;
            break;
            case 21: {
                PlaybackLogger cls = ((AnalyticsLogger) target).playbackLogger;
                ServiceHolder srv = ((ServiceHolder) cls.target);
                SessionController serviceController = srv.sessionController;
                AnalyticsLogger analytics = srv.analyticsLogger;
                MeasurementSettings measurementSettings = srv.settings;
                ServiceHolder.checkInitialized(serviceController);
                serviceController.checkOnWorkerThread();
                // Nothing happens without cached data. A refresh logs _cmpx with placeholder
                // source and medium; otherwise the stored referrer is logged as _cmp. Both paths
                // end with the stored referrer and its timestamp cleared.
                if (cls.hasCachedData()) {
                    if (cls.shouldRefresh()) {
                        ServiceHolder.checkSettingsReady(measurementSettings);
                        measurementSettings.referrer.setStoredValue(null);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("source", "(not set)");
                        bundle2.putString("medium", "(not set)");
                        bundle2.putString("_cis", "intent");
                        bundle2.putLong("_cc", 1L);
                        ServiceHolder.checkLoggerReady(analytics);
                        analytics.logEvent("auto", "_cmpx", bundle2);
                    } else {
                        ServiceHolder.checkSettingsReady(measurementSettings);
                        RegistrationResultCallback referrer = measurementSettings.referrer;
                        String referrerUrl = referrer.getStoredValue();
                        if (TextUtils.isEmpty(referrerUrl)) {
                            LogHolder logHolder = srv.logHolder;
                            ServiceHolder.checkInitialized(logHolder);
                            logHolder.debug.log("Cache still valid but referrer not found");
                        } else {
                            // Integer division truncates to whole hours before one hour is taken
                            // off. A timestamp of 7,200,000 ms gives a _cc of 3,600,000, and
                            // 5,400,000 gives 0.
                            long hours = measurementSettings.referrerTimestamp.get() / 3600000L;
                            Uri uri = Uri.parse(referrerUrl);
                            Bundle parameters = new Bundle();
                            Pair pair = new Pair<>(uri.getPath(), parameters);

                            // Every query parameter of the referrer becomes a string entry in the
                            // event bundle.
                            for (String name : uri.getQueryParameterNames()) {
                                parameters.putString(name, uri.getQueryParameter(name));
                            }

                            ((Bundle) pair.second).putLong("_cc", (hours - 1L) * 3600000L);
                            // A referrer without a path is logged with the origin "app".
                            String origin;
                            if (pair.first == null) {
                                origin = "app";
                            } else {
                                origin = (String) pair.first;
                            }

                            ServiceHolder.checkLoggerReady(analytics);
                            analytics.logEvent(origin, "_cmp", (Bundle) pair.second);
                        }

                        referrer.setStoredValue(null);
                    }

                    ServiceHolder.checkSettingsReady(measurementSettings);
                    measurementSettings.referrerTimestamp.set(0L);
                }
                break;
            }
            case 22:
            ((PendingCheck) target).check();
            break;
            case 23: {
                EventSender sender = ((ServiceConnector) target).sender;
                sender.connect(new ComponentName(((ServiceHolder) sender.host).context, "com.google.android.gms.measurement.AppMeasurementService"));
                break;
            }
            // Starts the initializer at most once. Without a config nothing happens unless force
            // is set, and a forced start without a config uses InitConfigs.DEFAULT.
            default: {
                ErrorHandler errorHandler = (ErrorHandler) target;
                ModuleInitializer initializer = errorHandler.owner.initializer;
                boolean force = errorHandler.force;
                InitListener listener = InitListener.INSTANCE;
                InitConfig config = (InitConfig) initializer.configProvider.get();
                if (config == null && !force) {
                    InitState skipped = InitState.SKIPPED;
                } else {
                    // Bit 0x40 marks the listener as registered.
                    if ((initializer.flags & 0x40) == 0) {
                        CopyOnWriteArrayList listeners = initializer.listeners;
                        // The flag is checked again under the lock, so two threads cannot both add
                        // the listener.
                        synchronized (listeners) {
                            int flags = initializer.flags;
                            if ((flags & 0x40) == 0) {
                                listeners.add(listener);
                                initializer.flags = flags | 0x40;
                            }
                        }
                    }
                    if (initializer.future == null) {
                        Object lock = initializer.lock;
                        synchronized (lock) {
                            // future is checked again under the lock, so only one init chain is
                            // ever created.
                            if (initializer.future == null) {
                                if (config == null) {
                                    config = InitConfigs.DEFAULT;
                                }
                                Context context = initializer.context;
                                InitFuture future;
                                // Without a service client, the warm-up runs on the provided
                                // executor and InitContinuation is chained after it. Otherwise the
                                // client executes ClientInitTask.
                                if (!InitSupport.hasServiceClient(context)) {
                                    WarmUpTask warmUp = WarmUpTask.INSTANCE;
                                    ExecutorProvider executorProvider = initializer.executorProvider;
                                    Executor executor = (Executor) executorProvider.get();
                                    future = FutureChains.chain(InitSupport.submit(context, Executors.callable(warmUp, null), executor),
                                            new InitContinuation(initializer, config), (Executor) executorProvider.get());
                                    initializer.future = future;
                                } else {
                                    future = ((ServiceClient) initializer.clientProvider.get()).execute(new ClientInitTask(initializer, config));
                                    initializer.future = future;
                                }
                                future.addListener(new SwitchCallback(24, future), (Executor) initializer.executorProvider.get());
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
