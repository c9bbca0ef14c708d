/*
 * Runnable whose work is chosen by a kind code. Kind 9 reports text-to-speech progress as two
 * percentages to a listener, kind 12 runs a new RunnableTask on an activity's UI thread, and kind
 * 14 and any other kind do nothing. Any throwable from the work is rethrown unchanged through
 * sneakyThrow, checked ones included.
 */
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

public final class DispatchTask implements Runnable {
    public final int kind;
    public Object target;

    /**
     * The no-argument form builds the kind-14 task, which has no target and does nothing when run.
     */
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
            switch (this.kind) {
                case 9: {
                    final ProgressTask progress = (ProgressTask) this.target;
                    final TtsManager manager = progress.manager;
                    try {
                        // The first value is progressOffset as a percent of the text length and
                        // the second is progressStart as a percent of peakLength, both by integer
                        // division; for example, offset 25 in 200 characters gives 12. A zero
                        // length or peakLength throws ArithmeticException, which is printed and
                        // swallowed.
                        progress.listener.onLevelChanged(manager.progressOffset * 100 / progress.text.length(), manager.progressStart * 100 / manager.peakLength);
                    } catch (ArithmeticException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // Wraps this task in a RunnableTask with code 14 and hands it to the activity's
                // runOnUiThread.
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

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
