/*
 * Runs one of several unrelated actions, chosen by the integer code passed at construction, on the
 * stored target object. Each case casts the target to the class it expects, so the code and the
 * target type must match. A code with no case makes run do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.tblweb.TBLWebViewManager;

import io.grpc.Status;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.logging.Logger;


public final class DispatchRunnable4 implements Runnable {

    /**
     * Its runtime class must match what the case for type casts to; a mismatch makes run throw
     * ClassCastException.
     */
    public final Object target;
    public final int type;

    public DispatchRunnable4(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (type) {
            case 5:
                ((androidx.fragment.app.FragmentManager) this.target).executePendingTransactions();
                return;
            case 13:
                DelayedTimer executorTask = (DelayedTimer) this.target;
                // Hands the work to the timer's own executor as a code-12 SwitchRunnable, so it
                // runs there rather than on the thread calling run.
                executorTask.executor.execute(new SwitchRunnable(12, executorTask));
                return;
            case 15:
                ((ActivityCountdownTimer) this.target).listener.presenter.onError(6, null);
                return;
            case 20:
                TtsManager ttsManager = ((TtsProgressListener) this.target).manager;
                // Resets the reported level to zero and clears peakLength, so the next level
                // report starts from a fresh peak.
                ttsManager.utteranceListener.onLevelChanged(0, 0);
                ttsManager.peakLength = 0;
                return;
            case 21:
                ((ActivityHolder) ((DispatchTask5) this.target).payload).loadFrontPage();
                return;
        }
    }
}
