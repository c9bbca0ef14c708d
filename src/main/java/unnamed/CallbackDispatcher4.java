/*
 * Turns one object into many callback types: the kind code picks the behaviour and payload holds
 * the target each method casts and calls. Each interface method reads the pair set at
 * construction. Several methods switch on kind, and a few ignore it and always cast payload to a
 * single type. Most branches forward the value to a Kotlin function or a LambdaFunction and cast
 * the result. The rest act directly on fields of the payload object.
 */
package unnamed;

import com.dailymotion.player.android.sdk.webview.PlayerStateListener;

import android.text.TextUtils;
import android.widget.ImageView;

import java.util.List;

/**
 * Which interface method is called, together with kind, decides how payload is cast, so a
 * mismatched kind and payload fails with a ClassCastException.
 */
public final class CallbackDispatcher4 implements io.reactivex.functions.BiPredicate, CurveEvaluator, io.reactivex.functions.Function, com.google.android.exoplayer2.util.ListenerSet.Event, io.reactivex.functions.Predicate, io.reactivex.functions.Consumer, EventResultCallback, ResultCallback13, ImageStateListener, ImageLoadListener, androidx.compose.ui.graphics.colorspace.DoubleFunction {

    /**
     * Selector read by test(Object), apply, accept and invoke(Object) to choose a branch.
     */
    public final int kind;
    /**
     * Target of every call; its expected type depends on the method and on kind.
     */
    public final Object payload;

    public CallbackDispatcher4(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public boolean test(Object value) {
        int kind = this.kind;
        Object target = this.payload;
        // Kinds 4 and the default both call payload as a Function1; only kind 11 treats it as a
        // LambdaFunction.
        switch (kind) {
            case 4:
                return (Boolean) ((kotlin.jvm.functions.Function1) target).invoke(value);
            case 11:
                return (Boolean) ((LambdaFunction) target).invoke(value);
            default:
                return (Boolean) ((kotlin.jvm.functions.Function1) target).invoke(value);
        }
    }

    @Override
    public Object apply(Object value) {
        int kind = this.kind;
        Object target = this.payload;
        // Kind 2 expects a List, kind 12 a SingleSource, and every other kind a Pair2 from the
        // function's result.
        switch (kind) {
            case 2:
                return (List) ((kotlin.jvm.functions.Function1) target).invoke(value);
            default:
                return (Pair2) ((kotlin.jvm.functions.Function1) target).invoke(value);
            case 12:
                return (io.reactivex.SingleSource) ((LambdaFunction) target).invoke(value);
        }
    }

    @Override
    public boolean test(Object first, Object second) {
        return (Boolean) ((kotlin.jvm.functions.Function2) payload).invoke(first, second);
    }

    @Override
    public void deliver(ProtoHolder protoHolder) {
        // The registry lock is held while queueing and delivering, so pending and delegate change
        // together.
        CallbackRegistry registry = (CallbackRegistry) payload;
        synchronized (registry) {
            // A DeferredCallback delegate also gets the holder queued in pending; delivery to the
            // delegate happens either way.
            if (registry.delegate instanceof DeferredCallback) {
                registry.pending.add(protoHolder);
            }
            registry.delegate.deliver(protoHolder);
        }
    }

    @Override
    public double invoke(double input) {
        CurveSpec curve = (CurveSpec) payload;
        return CurveMath.evaluate(curve, input);
    }

    @Override
    public long convert(long timeUs) {
        SampleTimeline timeline = (SampleTimeline) payload;
        // Multiplying before dividing keeps sub-second precision: sampleRate 44100 and timeUs
        // 500000 give 22050. The result goes to EmptyPayload.constrain with bounds 0 and
        // totalSamples - 1, so with 10000 samples that call gets 22050, 0 and 9999.
        return EmptyPayload.constrain((timeline.sampleRate * timeUs) / 1000000, 0L, timeline.totalSamples - 1L);
    }

    @Override
    public void accept(Object value) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            // Kind 6 clears the app context's sdkConfig; the Throwable is cast but not otherwise
            // used.
            case 6:
                AppContext appContext = (AppContext) payload;
                Throwable error = (Throwable) value;
                appContext.sdkConfig = null;
                return;
            case 15:
                ((LambdaFunction) payload).invoke(value);
                return;
            case 25:
                ((kotlin.jvm.functions.Function1) payload).invoke(value);
                return;
            case 27:
                ((LambdaFunction) payload).invoke(value);
                return;
            default:
                ((LambdaFunction) payload).invoke(value);
                return;
        }
    }

    @Override
    public void onResult(SportEvent2 sportEvent) {
        // The fragment is reached through the CallbackHolder's delegate, not held directly.
        LiveDetailFragment liveDetailFragment = (LiveDetailFragment) ((CallbackHolder) payload).delegate;
        BasketballStatsItem basketballStatsItem = (BasketballStatsItem) sportEvent;
        // A result with an empty urlWeb takes the fragment's webUrl; a null result is passed on to
        // loadEvent unchanged.
        if (basketballStatsItem != null && TextUtils.isEmpty(basketballStatsItem.urlWeb)) {
            basketballStatsItem.urlWeb = liveDetailFragment.webUrl;
        }
        liveDetailFragment.loadEvent(basketballStatsItem);
    }

    @Override
    public void onImageState(ImageView imageView, int state) {
        ImageView targetView = (ImageView) payload;
        // State 2 loads a competition image into the given view through the pinned store's
        // repository, and does nothing if that repository is null; the URL is built from the
        // payload view's context.
        if (imageView != null && state == 2) {
            String competitionTag = ImageUrlBuilder.build(targetView.getContext(), null, SportType.COMPETITION);
            synchronized (PinnedEventsStore.SORT_ORDER) {
            }
            CallbackDispatcher callbackDispatcher = PinnedEventsStore.instance.repository;
            if (callbackDispatcher != null) {
                callbackDispatcher.loadImage(competitionTag, imageView, 0, new BracketMapper2(5));
                return;
            }
            return;
        }
        // For any other state a non-null view is made visible (0 is View.VISIBLE).
        if (imageView != null) {
            imageView.setVisibility(0);
        }
    }

    /**
     * Kind 16 reports a timeline change, 17 the controller's state, and any other kind a video
     * size change from the snapshot.
     */
    @Override
    public void invoke(Object listener) {
        int kind = this.kind;
        Object target = this.payload;
        switch (kind) {
            case 16:
                Format2 format = (Format2) target;
                ((PlaybackListener) listener).onTimelineChanged(format);
                return;
            case 17:
                ExoPlayerController controller = (ExoPlayerController) target;
                ((PlayerStateListener) listener).onStateUpdate(controller.state);
                return;
            default:
                PlayerSnapshot snapshot = (PlayerSnapshot) target;
                ((PlaybackListener) listener).onVideoSizeChanged(snapshot.videoSize);
                return;
        }
    }
}
