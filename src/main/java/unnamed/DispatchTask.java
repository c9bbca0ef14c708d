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
                case 14: {
                    return;
                }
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
