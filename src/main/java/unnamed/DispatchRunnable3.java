/*
 * Packs several unrelated background jobs into one Runnable. The int taskType chosen at
 * construction selects the branch that run executes, and target holds the one object that branch
 * casts and acts on. The jobs are a keepalive ping timeout, a custom-tab service warmup, a default
 * user-agent lookup, a call to a wrapped Runnable, and frame steps for a bar-chart view and a
 * semicircle view. The animation branches repost this same instance every 25 ms until 600 ms have
 * passed. An unmatched taskType makes run do nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.RemoteException;
import android.util.Pair;
import android.view.View;
import android.webkit.WebSettings;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uegraphs.horizontalbar.UEHorizontalBarView;
import com.ue.projects.framework.uegraphs.semicircle.UESemicircleView;

import io.grpc.Status;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;

public final class DispatchRunnable3 implements Runnable {

    /**
     * Set once at construction; each case in run and toString casts target to the type that case
     * expects, so a mismatched pair fails with ClassCastException.
     */
    public final int taskType;
    public final Object target;

    public DispatchRunnable3(BooleanFlag booleanFlag, Context context) {
        this.taskType = 16;
        this.target = context;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 5:
                // The pinger shuts its transport down with its own keepalive-failure status.
                ((io.grpc.internal.KeepAliveManager.KeepAlivePinger) this.target).onPingTimeout();
                return;
            case 12:
                try {
                    CustomTabsSessionConnection connection = (CustomTabsSessionConnection) this.target;
                    try {
                        // A RemoteException from the service is swallowed here; any other
                        // exception reaches the outer handler and is logged as a warning.
                        connection.service.warmup(0L);
                    } catch (RemoteException e) {
                        // warmup is best effort
                    }
                } catch (Exception e) {
                    com.cyratra.android.utils.TBLLogger.w("kme", "CustomTabs warmup issue: " + e.getMessage());
                }
                return;
            case 11:
                ((Runnable) this.target).run();
                return;
            case 16:
                try {
                    // The returned string is discarded, so the call matters only for its side
                    // effects; any Throwable is swallowed.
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
                    // Elapsed time over 600 ms gives linear progress before the interpolator
                    // shapes it, e.g. 300 ms gives 0.5; when not animating, the final value 1 is
                    // used.
                    float progress = view2.animating ? currentTimeMillis2 / 600.0f : 1.0f;
                    view2.animationScale = view2.interpolator.getInterpolation(progress);
                    Iterator it = segmentStates.keySet().iterator();
                    while (it.hasNext()) {
                        com.ue.projects.framework.uegraphs.data.UEItemData segment = (com.ue.projects.framework.uegraphs.data.UEItemData) it.next();
                        Float startValue = segmentStates.get(segment).first;
                        // Segments whose current value is 0.001 or less are dropped from both the
                        // map and the data list; the rest get start minus start times scale, e.g.
                        // start 10 at scale 0.25 gives 7.5. Removing during iteration is allowed
                        // because ConcurrentHashMap iterators are weakly consistent.
                        if (segmentStates.get(segment).second.floatValue() <= 0.001f) {
                            segmentStates.remove(segment);
                            view2.data.remove(segment);
                        } else {
                            segmentStates.put(segment, new Pair<>(startValue, Float.valueOf(startValue - (startValue * view2.animationScale))));
                        }
                    }
                    if (view2.animating) {
                        view2.invalidate();
                        // The frame that first sees more than 600 ms still reposts once, and that
                        // next run finds animating false and only calls postInvalidate.
                        view2.postDelayed(this, 25);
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
                if ((primaryData == null || primaryData.size() == 0) && (secondaryData == null || secondaryData.size() == 0)) {
                    return;
                }
                if (view3.lastUpdateTime == 0) {
                    view3.lastUpdateTime = System.currentTimeMillis();
                }
                // Same timing as the bar view, but only animationProgress changes; no per-item
                // values are updated.
                float currentTimeMillis3 = System.currentTimeMillis() - view3.startTime;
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
        }
    }

    public DispatchRunnable3(int i, Object obj) {
        this.taskType = i;
        this.target = obj;
    }

    @Override
    public String toString() {
        switch (this.taskType) {
            case 11:
                // A wrapped Runnable reports its own description, so logs show the real task.
                return ((Runnable) this.target).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Builds the keepalive timeout job, holding only the pinger as target.
     */
    public DispatchRunnable3(io.grpc.internal.KeepAliveManager.KeepAlivePinger transport, Status status) {
        this.taskType = 5;
        this.target = transport;
    }
}
