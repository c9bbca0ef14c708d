/*
 * Runnable that chooses an action on its payload from the kind code: settle-checking a
 * RecyclerViewObservable's scroll, hopping to an activity's UI thread, failing a
 * TaskCompletionSource with a timeout, or running a wrapped Runnable. The constructor fixes both
 * kind and payload, so each instance performs one action; kinds without a matching case return
 * without doing anything.
 */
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

public final class DispatchTask5 implements Runnable {
    public final int kind;
    public final Object payload;
    public DispatchTask5(ResultHolder holder) { this.kind = 13; Objects.requireNonNull(holder); this.payload = holder; }
    public DispatchTask5(int kind, Object obj, Object extra) { this.kind = kind; this.payload = obj; }
    public DispatchTask5(int kind, Object obj) { this.kind = kind; this.payload = obj; }

    @Override
    public final void run() {
        // The payload is cast to the type its case expects, so a kind paired with the wrong
        // payload type throws ClassCastException.
        int i = this.kind;
        switch (i) {
            case 7:
                RecyclerViewObservable recyclerViewObservable = (RecyclerViewObservable) this.payload;
                // Scrolling counts as ended once the position stops changing between checks. For
                // example, with currentScroll 500 and lastPosition 480, 500 is stored and the
                // settle task is posted again after 100 ms; if currentScroll is still 500 then,
                // onScrollEnd fires.
                int scroll = recyclerViewObservable.currentScroll;
                if (recyclerViewObservable.lastPosition == scroll) {
                    RecyclerViewObservable.OnScrollRecyclerObservableEventListener observableCallbacks = recyclerViewObservable.scrollListener;
                    if (observableCallbacks != null) {
                        observableCallbacks.onScrollEnd();
                        return;
                    }
                    return;
                }
                // Storing the current position before rescheduling gives the next check a value to
                // compare against.
                recyclerViewObservable.lastPosition = scroll;
                recyclerViewObservable.postDelayed(recyclerViewObservable.settleScrollTask, 100L);
                return;
            case 11:
                ((ActivityHolder) this.payload).view.getActivity().runOnUiThread(new DispatchRunnable4(21, this));
                return;
            case 16:
                ((com.google.android.gms.tasks.TaskCompletionSource) this.payload).setException(new TimeoutException());
                return;
            case 18:
                Runnable runnable = (Runnable) this.payload;
                try {
                    runnable.run();
                    return;
                } catch (RuntimeException e3) {
                    Log.e("ServiceConnMgrImpl", "error caused by ", e3);
                    return;
                }
        }
    }

}
