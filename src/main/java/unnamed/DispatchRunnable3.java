package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebSettings;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uegraphs.horizontalbar.UEHorizontalBarView;
import com.ue.projects.framework.uegraphs.semicircle.UESemicircleView;

import io.grpc.Status;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Single Runnable that dispatches on taskType; each case casts target to a different type, so a
 * constructor's taskType and target must always match the case that reads them.
 */
public final class DispatchRunnable3 implements Runnable {

    public final int taskType;
    public final Object target;

    /**
     * The flag argument is not used. This builds task type 16 with the context as target.
     */
    public DispatchRunnable3(BooleanFlag booleanFlag, Context context) {
        this.taskType = 16;
        this.target = context;
    }

    private final void storePendingReports() {
        ReportSender reportSender = (ReportSender) this.target;
        Set<String> keys = reportSender.aggregatedCounts.keySet();
        for (String key : keys) {
            Context context = reportSender.context;
            synchronized (ComparatorFactory.class) {
                SharedPreferences sharedPref = context.getSharedPreferences("hsdp_report_cache", 0);
                Set<String> pendingSetOrNull = sharedPref.getStringSet("pending_reports", new HashSet());
                // The set returned by getStringSet is copied before adding to it, because
                // SharedPreferences forbids modifying the returned set. The class lock serializes
                // this read-modify-write. A repeated key collapses in the HashSet.
                HashSet newPendingReports = new HashSet(pendingSetOrNull);
                newPendingReports.add(key + ":4:5");
                // apply() writes asynchronously, so the entry may not be on disk when this
                // returns.
                sharedPref.edit().putStringSet("pending_reports", newPendingReports).apply();
            }
        }
    }

    private final void drainMessageQueue() {
        while (true) {
            IpcRequest request;
            int requestId;
            BindingState state = (BindingState) this.target;
            // The state check, queue poll, sentRequests entry and timeout all happen under the
            // state lock. The send itself runs outside it. The loop re-reads currentState on every
            // pass, so draining stops once the state is no longer 2.
            synchronized (state) {
                int state2 = state.currentState;
                // only a bound connection sends; other states leave the queue untouched
                if (state2 != 2) {
                    return;
                }
                ArrayDeque arrayDeque = state.pendingRequests;
                if (arrayDeque.isEmpty()) {
                    state.onQueueDrained();
                    return;
                }
                request = (IpcRequest) arrayDeque.poll();
                SparseArray sparseArray = state.sentRequests;
                int what2 = request.requestId;
                // The request is registered under its id before sending, so a reply carrying that
                // id in arg1 can be matched.
                sparseArray.put(what2, request);

                DispatchTask timeoutTask = new DispatchTask(13, state, request, false);

                IpcClient workManager = state.client;
                ScheduledExecutorService executor = (ScheduledExecutorService) workManager.executor;
                // Every sent request gets a 30-second timeout task, even if the send below fails.
                executor.schedule(timeoutTask, 30L, TimeUnit.SECONDS);
                requestId = what2;
            }

            if (Log.isLoggable("MessengerIpcClient", 3)) {
                String valueOf = String.valueOf(request);
                Log.d("MessengerIpcClient", "Sending ".concat(valueOf));
            }

            IpcClient ipcClient = state.client;
            Messenger messenger2 = state.replyMessenger;
            int what = request.what;
            Message obtain = Message.obtain();
            obtain.what = what;
            obtain.arg1 = requestId;
            obtain.replyTo = messenger2;

            Bundle bundle = new Bundle();
            bundle.putBoolean("oneWay", request.isOneWay());
            bundle.putString("pkg", ((Context) ipcClient.context).getPackageName());
            bundle.putBundle("data", request.data);

            obtain.setData(bundle);
            try {
                MultiTypeHolder messengers = state.messengers;
                Messenger messenger = (Messenger) messengers.primary;
                if (messenger != null) {
                    messenger.send(obtain);
                } else {
                    MessengerHolder holder = (MessengerHolder) messengers.secondary;
                    if (holder != null) {
                        Messenger mainMessenger = holder.messenger;
                        mainMessenger.send(obtain);
                    } else {
                        // Only RemoteException is caught below, so this exception propagates out
                        // of run().
                        throw new IllegalStateException("Both messengers are null");
                    }
                }
            } catch (RemoteException e) {
                // A send failure is reported through failWith, and the loop then continues with
                // the state check.
                state.failWith(e.getMessage());
            }
        }
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 20:
                drainMessageQueue();
                return;
            case 12:
                try {
                    CustomTabsSessionConnection connection = (CustomTabsSessionConnection) this.target;
                    try {
                        // Warmup failures never escape. A RemoteException is ignored, and any
                        // other exception is only logged.
                        connection.service.warmup(0L);
                    } catch (RemoteException e) {
                        // warmup is best effort
                    }
                } catch (Exception e) {
                    com.cyratra.android.utils.TBLLogger.w("kme", "CustomTabs warmup issue: " + e.getMessage());
                }
                return;
            case 0:
                // pendingTask is cleared before get(). An ExecutionException is unwrapped to its
                // cause, and any other Throwable is passed to complete as is.
                synchronized (((ResultFuture) this.target).lock) {
                    try {
                        ResultFuture future = (ResultFuture) this.target;
                        synchronized (future.lock) {
                            future.pendingTask = null;
                        }
                        Object obj = ((ResultFuture) this.target).get();
                        ((ResultFuture) this.target).complete(null, obj, false);
                    } catch (ExecutionException e) {
                        ((ResultFuture) this.target).complete(e.getCause(), null, false);
                    } catch (Throwable th) {
                        ((ResultFuture) this.target).complete(th, null, false);
                    }
                }
                return;
            case 11:
                ((Runnable) this.target).run();
                return;
            case 3:
                ((MultiRoleAdapter) this.target).setAutoRead(false);
                return;
            case 1:
                ((ChannelActivity) this.target).process();
                return;
            case 4:
                ((PendingUpdate) this.target).apply();
                return;
            case 15:
                storePendingReports();
                return;
            case 7: {
                PopupOwner customPopupMenu = (PopupOwner) this.target;
                if (customPopupMenu.dropDownList != null && customPopupMenu.dropDownList.isAttachedToWindow() && customPopupMenu.dropDownList.getCount() > customPopupMenu.dropDownList.getChildCount() && customPopupMenu.dropDownList.getChildCount() <= customPopupMenu.maxChildCount) {
                    // The value 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED. The popup is reshown
                    // only when the attached list has more items than visible children and no more
                    // than maxChildCount children.
                    customPopupMenu.popup.setInputMethodMode(2);
                    customPopupMenu.show();
                    return;
                }
                return;
            }
            case 8:
                ((DelegateHolder) this.target).delegate.resume();
                return;
            case 19: {
                Context context2 = ((ContextHolder) this.target).context;
                ExecutorFactory executorFactory = SharedExecutors.factory;
                EventFactory.submit(new ContextTask(24, context2));
                return;
            }
            case 16:
                try {
                    // The returned user agent is discarded and every Throwable is ignored, so this
                    // case acts only through the call itself.
                    WebSettings.getDefaultUserAgent((Context) this.target);
                } catch (Throwable th2) {
                }
                return;
            case 13: {
                UEHorizontalBarView view2 = (UEHorizontalBarView) this.target;
                ConcurrentHashMap<com.ue.projects.framework.uegraphs.data.UEItemData, Pair<Float, Float>> segmentStates = view2.segmentStates;
                ArrayList<com.ue.projects.framework.uegraphs.data.UEItemData> data = view2.data;
                if (data != null && data.size() != 0) {
                    if (view2.frameTime == 0) {
                        view2.frameTime = System.currentTimeMillis();
                    }
                    float currentTimeMillis2 = System.currentTimeMillis() - view2.animationStartTime;
                    // The animation lasts 600 ms and redraws every 25 ms. At 300 ms the raw
                    // progress is 0.5. On the frame past 600 ms it exceeds 1.0 before
                    // interpolation.
                    float progress = view2.animating ? currentTimeMillis2 / 600.0f : 1.0f;
                    view2.animationScale = view2.interpolator.getInterpolation(progress);
                    // Removing keys while iterating is allowed here because segmentStates is a
                    // ConcurrentHashMap.
                    Iterator it = segmentStates.keySet().iterator();
                    while (it.hasNext()) {
                        com.ue.projects.framework.uegraphs.data.UEItemData segment = (com.ue.projects.framework.uegraphs.data.UEItemData) it.next();
                        Float startValue = (Float) segmentStates.get(segment).first;
                        // A segment whose current value has shrunk to 0.001 or less is dropped
                        // from both the map and data. Otherwise its value becomes start * (1 -
                        // scale).
                        if (((Float) segmentStates.get(segment).second).floatValue() <= 0.001f) {
                            segmentStates.remove(segment);
                            view2.data.remove(segment);
                        } else {
                            segmentStates.put(segment, new Pair<>(startValue, Float.valueOf(startValue - (startValue * view2.animationScale))));
                        }
                    }
                    if (view2.animating) {
                        view2.invalidate();
                        view2.postDelayed(this, 25);
                        // The frame already posted above still runs after animating is cleared,
                        // and it draws once at full progress before stopping.
                        if (currentTimeMillis2 > 600.0f) {
                            view2.animating = false;
                            return;
                        }
                        return;
                    }
                    view2.postInvalidate();
                    return;
                }
                return;
            }
            case 14: {
                UESemicircleView view3 = (UESemicircleView) this.target;
                ArrayList primaryData = view3.primaryData;
                ArrayList secondaryData = view3.secondaryData;
                // Nothing animates unless at least one of the two lists has data.
                if ((primaryData == null || primaryData.size() == 0) && (secondaryData == null || secondaryData.size() == 0)) {
                    return;
                }
                if (view3.lastUpdateTime == 0) {
                    view3.lastUpdateTime = System.currentTimeMillis();
                }
                float currentTimeMillis3 = System.currentTimeMillis() - view3.startTime;
                // Same 600 ms timing and 25 ms frame cadence as the bar view.
                float progress = view3.animating ? currentTimeMillis3 / 600.0f : 1.0f;
                view3.animationProgress = view3.interpolator.getInterpolation(progress);
                if (view3.animating) {
                    view3.invalidate();
                    view3.postDelayed(this, 25);
                    if (currentTimeMillis3 > 600.0f) {
                        view3.animating = false;
                        return;
                    }
                    return;
                }
                view3.postInvalidate();
                return;
            }
            default: {
                // Reached for any taskType without its own case. It delivers a disabled logger.
                com.google.android.gms.tasks.TaskCompletionSource resultCallback = (com.google.android.gms.tasks.TaskCompletionSource) this.target;
                DisabledLogger disabledLogger = new DisabledLogger();
                Log.d("GASS", "Clearcut logging disabled");
                resultCallback.setResult(new LoggerResult(disabledLogger));
                return;
            }
        }
    }

    public DispatchRunnable3(int i, Object obj) {
        this.taskType = i;
        this.target = obj;
    }

    @Override
    public String toString() {
        switch (this.taskType) {
            // A wrapped Runnable reports its own description.
            case 11:
                return ((Runnable) this.target).toString();
            default:
                return super.toString();
        }
    }

    /**
     * The status argument is not used. This builds task type 5 for the keepalive shutdown.
     */
    public DispatchRunnable3(io.grpc.internal.KeepAliveManager.KeepAlivePinger transport, Status status) {
        this.taskType = 5;
        this.target = transport;
    }
}
