package unnamed;

import android.os.AsyncTask;
import android.os.ConditionVariable;
import android.os.Looper;
import android.os.Messenger;
import android.os.Trace;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.Window;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.cyratra.android.tblweb.TBLWebViewManager;

import io.grpc.Status;

import java.util.ArrayDeque;
import java.util.concurrent.Delayed;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One Runnable for many unrelated jobs. The kind picks the branch in run, and the target must have
 * the type that branch casts to. The no-argument constructor gives kind 14 with no target, which
 * does nothing when run.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public Object target;

    public DispatchTask() {
        this.kind = 14;
    }

    public DispatchTask(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            // Any throwable, checked ones included, is rethrown unchanged through sneakyThrow.
            switch (this.kind) {
                case 0: {
                    final PendingTask task = (PendingTask) this.target;
                    // A task that can no longer run is cancelled instead. A handler failure is
                    // recorded on the task rather than thrown.
                    if (task.isRunnable()) {
                        try {
                            ((TaskHandler) task.getHandler()).handle(task);
                        } catch (Throwable e) {
                            task.fail(e);
                        }
                    } else {
                        task.cancelPending();
                    }
                    return;
                }
                case 2: {
                    final ComposeScope composeScope = (ComposeScope) this.target;
                    // Drops any other queued copy of this runnable before the event is resent.
                    composeScope.removeCallbacks(this);
                    final MotionEvent lastEvent = composeScope.lastMotionEvent;
                    if (lastEvent != null) {
                        // Tool type 3 is MotionEvent.TOOL_TYPE_MOUSE.
                        final boolean isMouse = lastEvent.getToolType(0) == 3;
                        // Action codes are 1 up, 2 move, 7 hover move, 9 hover enter and 10 hover
                        // exit. Nothing is sent after an up, or after a hover exit from a mouse.
                        final int actionMasked = lastEvent.getActionMasked();
                        // Resend the last event as a move, or as a hover move after hover events.
                        if (isMouse ? actionMasked != 10 && actionMasked != 1 : actionMasked != 1) {
                            composeScope.sendMotionEvent(lastEvent, actionMasked != 7 && actionMasked != 9 ? 2 : 7, composeScope.lastEventTime, false);
                        }
                    }
                    return;
                }
                case 3:
                    ((PendingAction) this.target).perform();
                    return;
                case 5:
                    ((DeferredUpdate) this.target).apply();
                    return;
                case 6: {
                    final IdleConnection connection = (IdleConnection) this.target;
                    // The finished check is cleared before a new one may be scheduled.
                    connection.idleCheck = null;
                    final long currentTimeMillis = System.currentTimeMillis();
                    // An open connection is closed only after more than 60000 ms (one minute)
                    // unused. Otherwise, including when it is not open, a new check is scheduled.
                    if (connection.isOpen() && currentTimeMillis > connection.lastUsedMillis + 60000L) {
                        connection.close("connection_idle");
                    } else {
                        connection.scheduleIdleCheck();
                    }
                    return;
                }
                case 7: {
                    final CacheKey cacheKey = ((CacheOwner) this.target).cacheKey;
                    Object cached = null;
                    final ObjectCache cache = ObjectCache.getInstance();
                    if (cache != null) {
                        final Object value = cache.get(cacheKey.key);
                        // MISSING marks an absent entry and is treated like null.
                        if (value != ObjectCache.MISSING) {
                            cached = value;
                        }
                    }
                    final CachedResources resources = (CachedResources) cached;
                    // All four parts are released together, and only when an entry was found.
                    if (resources != null) {
                        CachedResources.release(resources.first);
                        CachedResources.release(resources.second);
                        CachedResources.release(resources.third);
                        CachedResources.release(resources.fourth);
                    }
                    return;
                }
                case 8: {
                    final TBLWebViewManager manager = (TBLWebViewManager) this.target;
                    TBLWebViewManager.i(manager, new Messenger(new WebViewMessageHandler(Looper.getMainLooper(), manager)));
                    return;
                }
                case 9: {
                    final ProgressTask progress = (ProgressTask) this.target;
                    final TtsManager manager = progress.manager;
                    try {
                        // Both values are integer percentages; for example, 45 of 90 characters
                        // gives 50. Empty text or a zero totalCount throws ArithmeticException,
                        // which is only printed.
                        progress.listener.onLevelChanged(manager.progressOffset * 100 / progress.text.length(), manager.progressStart * 100 / manager.peakLength);
                    } catch (ArithmeticException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // Hands this task to the UI thread wrapped in a RunnableTask of kind 14.
                case 12:
                    ((ActivityHolder) this.target).view.getActivity().runOnUiThread(new RunnableTask(14, this));
                    return;
                case 13: {
                    final ChannelCloser closer = (ChannelCloser) this.target;
                    final ChannelHost host = (ChannelHost) closer.owner;
                    // The closed event is sent only while the channel is active, but release runs
                    // either way.
                    if (host.channel.isActive()) {
                        host.channel.invokeMethod("closed", null);
                    }
                    host.release();
                    return;
                }
                case 14: {
                    return;
                }
                // Every kind without its own case above disconnects the binding.
                default:
                    ((BindingState) this.target).disconnect("Service disconnected");
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
