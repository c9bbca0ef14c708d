/*
 * Drives DynamicAnimation callbacks from Choreographer frames. addCallback appends an animation to
 * the callback list. When the list was empty, it posts one frame callback whose work is done by
 * DispatchTask3 case 0, which has this scheduler as its target. On API 33 and later, that first
 * add also reads the global animator duration scale. It also registers a scale listener, once,
 * through a DurationScaleObserver created on first need. The callback list, running flag and
 * duration scale are shared between this class and the frame task.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.Choreographer;

import androidx.collection.SimpleArrayMap;
import androidx.dynamicanimation.animation.DynamicAnimation;

import java.util.ArrayList;

public final class ChoreographerScheduler {

    public static final ThreadLocal threadLocalInstance = new ThreadLocal();

    /** Start times (uptime millis) of callbacks added with a delay (AnimationHandler.mDelayedCallbackStartTime). */
    public final SimpleArrayMap delayedStartTimes;
    /**
     * Animations run on each frame; addCallback keeps at most one entry per animation.
     */
    public final ArrayList callbacks;

    public final Choreographer choreographer;
    public final Choreographer.FrameCallback frameCallback;
    public final DispatchTask3 postFrameAction;
    public boolean running;
    /** Set when a finished callback's slot was nulled during a frame; the list is compacted after it. */
    public boolean listDirty;

    public DurationScaleObserver scaleHolder;

    /**
     * Stays at 1.0 unless addCallback reads the platform value on API 33 or later.
     */
    public float durationScale;

    public ChoreographerScheduler(Choreographer choreographer) {
        this.choreographer = choreographer;
        int i = 0;
        this.delayedStartTimes = new SimpleArrayMap();
        this.callbacks = new ArrayList();
        this.postFrameAction = new DispatchTask3(i, this);
        // Each Choreographer frame runs the frame loop (DispatchTask3 case 0).
        this.frameCallback = frameTimeNanos -> this.postFrameAction.run();
        this.running = false;
        this.durationScale = 1.0f;
    }

    public final void addCallback(DynamicAnimation callback) {
        ArrayList arrayList = this.callbacks;
        // A frame is posted only when the list goes from empty to non-empty, so adding more
        // callbacks before that frame runs posts nothing more.
        if (arrayList.size() == 0) {
            this.choreographer.postFrameCallback(this.frameCallback);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.durationScale = ValueAnimator.getDurationScale();
                DurationScaleObserver durationScaleObserver = this.scaleHolder;
                if (durationScaleObserver == null) {
                    durationScaleObserver = new DurationScaleObserver(this);
                    this.scaleHolder = durationScaleObserver;
                }
                // The observer and its listener are reused on later empty-list adds, so the
                // listener is registered with ValueAnimator at most once.
                if (durationScaleObserver.durationScaleListener == null) {
                    ScaleChangeListener listener = new ScaleChangeListener(durationScaleObserver);
                    durationScaleObserver.durationScaleListener = listener;
                    ValueAnimator.registerDurationScaleChangeListener(listener);
                }
            }
        }
        // Adding the same animation twice keeps a single entry.
        if (!arrayList.contains(callback)) {
            arrayList.add(callback);
        }
    }

}
