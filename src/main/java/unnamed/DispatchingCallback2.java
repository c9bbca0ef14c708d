/*
 * Wraps one target object and an integer kind, and implements several callback interfaces by
 * casting the target to the type each one needs and forwarding the call to it. In accept, apply, c
 * and postToMain the kind picks the cast and the call. The other methods ignore the kind and
 * always cast the target the same way. An instance therefore works only through the methods whose
 * cast matches the object given to the constructor; any other call throws ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.cyvinex.s2s.s2sagent.StreamPositionCallback;
import com.cyvinex.s2s.streamPositionManager.IStreamPositionCallback;
import com.cyvinex.s2s.streamPositionManager.StreamPositionManager;
import com.gi.elmundo.main.R;
import com.welredor.android.TriggersProviderImpl;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

import com.ue.projects.framework.ueeventosdeportivos.holders.statistics.StatisticsViewHolder;

/* Shared callback; the work done by each method is selected by kind. */
public final class DispatchingCallback2 implements androidx.compose.ui.graphics.colorspace.DoubleFunction, io.reactivex.functions.Function, io.reactivex.functions.Consumer, ImageLoadListener, IStreamPositionCallback, Transformer, com.google.android.gms.tasks.OnCompleteListener, com.uber.rxdogtag.l {
    /**
     * Branch selector for the switching methods; any value not listed in a switch takes that
     * switch's default branch.
     */
    public final int kind;
    public final Object target;

    public DispatchingCallback2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Posts to the main looper, so the runnable runs later on the main thread whichever thread
     * calls this. Kind 17 expects an io.reactivex.internal.functions.b target. Every other kind
     * expects another DispatchingCallback2.
     */
    public void postToMain(TaskStatsSource taskStatsSource) {
        switch (this.kind) {
            case 17:
                new Handler(Looper.getMainLooper()).post(new DispatchRunnable(24, (io.reactivex.internal.functions.b) this.target, taskStatsSource));
                return;
            default:
                new Handler(Looper.getMainLooper()).post(new PostedRunnable(15, (DispatchingCallback2) this.target, taskStatsSource));
                return;
        }
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 4:
                ((SdkInitHandler) target).invoke(value);
                return;
            case 5:
                ((kotlin.jvm.functions.Function1) target).invoke(value);
                return;
            default:
                ((DispatchFunction3) target).invoke(value);
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                return (CategoryMap) ((MappingFunction) target).invoke(value);
            case 3:
                return (io.reactivex.l) ((DispatchFunction3) target).invoke(value);
            case 6:
                return (SourceResult) ((kotlin.jvm.functions.Function1) target).invoke(value);
            case 9:
                return (List) ((MappingFunction) target).invoke(value);
            case 10:
                return (Map) ((MappingFunction) target).invoke(value);
            case 11:
                return (ItemResult) ((MappingFunction) target).invoke(value);
            default:
                return TriggersProviderImpl.h((MappingFunction) target, value);
        }
    }

    @Override // com.uber.rxdogtag.l
    public void c(Throwable error) {
        com.uber.rxdogtag.d singleObserver;
        com.uber.rxdogtag.f completableObserver;
        com.uber.rxdogtag.b observer;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 21:
                observer = (com.uber.rxdogtag.b) target;
                com.uber.rxdogtag.m.e(observer.b, observer.a, error, "onSubscribe");
                return;
            case 22:
                singleObserver = (com.uber.rxdogtag.d) target;
                com.uber.rxdogtag.m.e(singleObserver.b, singleObserver.a, error, "onSubscribe");
                return;
            default:
                completableObserver = (com.uber.rxdogtag.f) target;
                com.uber.rxdogtag.m.e(completableObserver.b, completableObserver.a, error, "onComplete");
                return;
        }
    }

    @Override // unnamed.ImageLoadListener
    public void refreshImage(ImageView imageView, int i) {
        // Uses neither the imageView argument nor the kind; the target must be a
        // StatisticsViewHolder.
        StatisticsViewHolder statisticsViewHolder = (StatisticsViewHolder) this.target;
        // A status of 1 leaves the icon as it is. Any other value swaps in the default drawable,
        // but only when the holder has an icon view.
        if (i != 1) {
            ImageView iconView = statisticsViewHolder.iconView;
            if (iconView != null) {
                iconView.setImageDrawable(statisticsViewHolder.itemView.getContext().getDrawable(R.drawable.ic_esc_default));
            }
        }
    }

    @Override // com.cyvinex.s2s.streamPositionManager.IStreamPositionCallback
    public long getStreamPosition() {
        return StreamPositionManager.readStreamPosition((StreamPositionCallback) this.target);
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public double invoke(double d) {
        return CurveMath.evaluate((CurveSpec) this.target, d);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(com.google.android.gms.tasks.Task completedTask) {
        ((ScheduledFuture) this.target).cancel(false);
    }

    @Override // unnamed.Transformer
    public Object transform(com.google.android.gms.tasks.Task abstractTask) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }
}
