package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.Choreographer;

import java.util.ArrayList;

/**
 * Frame scheduler built on a Choreographer. threadLocalInstance keeps a separate instance per
 * thread.
 */
public final class ChoreographerScheduler {

    public static final ThreadLocal threadLocalInstance = new ThreadLocal();

    public final CallbackDelayMap lock;
    public final ArrayList callbacks;

    public final Event2 choreographerHolder;
    public final SchedulerTask frameCallback;
    public final DispatchTask3 postFrameAction;
    public boolean running;

    public DurationScaleObserver scaleHolder;

    public float durationScale;

    public ChoreographerScheduler(Event2 choreographerHolder) {
        this.choreographerHolder = choreographerHolder;
        int i = 0;
        this.lock = new CallbackDelayMap(i);
        this.callbacks = new ArrayList();
        this.frameCallback = new SchedulerTask(4, this);
        this.postFrameAction = new DispatchTask3(i, this);
        this.running = false;
        // The scale stays 1 unless it is read on API 33 or later.
        this.durationScale = 1.0f;
    }

    public final void addCallback(AnimationFrameCallback callback) {
        ArrayList arrayList = this.callbacks;
        // A frame callback is posted only when the list is empty, so adding to a non-empty list
        // posts nothing new.
        if (arrayList.size() == 0) {
            ((Choreographer) this.choreographerHolder.choreographer).postFrameCallback(new FrameCallbackBridge(this.postFrameAction));
            // On API 33 and later, the current global duration scale is read and one change
            // listener is registered.
            if (Build.VERSION.SDK_INT >= 33) {
                this.durationScale = ValueAnimator.getDurationScale();
                DurationScaleObserver durationScaleObserver = this.scaleHolder;
                if (durationScaleObserver == null) {
                    durationScaleObserver = new DurationScaleObserver(this);
                    this.scaleHolder = durationScaleObserver;
                }
                // The listener is registered at most once per observer, even across repeated
                // empty-to-non-empty transitions.
                if (durationScaleObserver.durationScaleListener == null) {
                    ScaleChangeListener listener = new ScaleChangeListener(durationScaleObserver);
                    durationScaleObserver.durationScaleListener = listener;
                    ValueAnimator.registerDurationScaleChangeListener(listener);
                }
            }
        }
        // Duplicates are ignored, so each callback appears once.
        if (!arrayList.contains(callback)) {
            arrayList.add(callback);
        }
    }
}
