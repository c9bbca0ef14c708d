package unnamed;

import android.util.Log;
import android.view.Display;


import org.json.JSONException;
import org.json.JSONObject;
import kotlin.text.Charsets;

/**
 * Adapter class that implements multiple reactive interfaces to handle different event types.
 * It uses an int flag to determine which type of event to handle.
 */
public final class RxCallbackAdapter implements
        io.reactivex.functions.Consumer,
        io.reactivex.functions.Predicate,
        ResultCallback10,
        com.uber.rxdogtag.l {
    /**
     * Flag indicating the type of event handling.
     */
    public final int kind;

    /**
     * The target object to be adapted.
     */
    public final Object target;

    /**
     * Creates a new RxCallbackAdapter with the specified kind and target.
     *
     * @param kind The type of event handling
     * @param target The target object
     */
    public RxCallbackAdapter(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }


    /**
     * Handles consuming values based on the kind flag.
     */
    @Override
    public void accept(final Object value) {
        // Kind 0 and any unlisted kind cast target to EventTrackingFunction. A kind that does not
        // match the target fails with ClassCastException.
        switch (kind) {
            case 1:
                ((kotlin.jvm.functions.Function1) target).invoke(value);
                break;

            case 5:
                ((kotlin.jvm.functions.Function1) target).invoke(value);
                break;

            case 0:
            default:
                ((kotlin.jvm.functions.Function1) target).invoke(value);
        }
    }

    /**
     * Updates the refresh rate based on display information.
     */
    public void updateRefreshRate(final Display display) {
        final FrameReleaseState context = (FrameReleaseState) target;
        // Throws NullPointerException right away if target is null.
        context.getClass();
        if (display != null) {
            final double refreshRate = display.getRefreshRate();
            // At 60 Hz the duration is 1E9 / 60, about 16,666,666 ns. A rate of 0 gives Infinity,
            // which the cast turns into Long.MAX_VALUE.
            context.frameDurationNs = (long) (1E9 / refreshRate);
            // Multiplying before dividing keeps precision. At 60 Hz the offset is 16,666,666 * 80
            // / 100 = 13,333,332 ns.
            context.frameOffsetNs = context.frameDurationNs * 80L / 100L;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Both fields get the same sentinel when no display is available.
            context.frameDurationNs = -9223372036854775807L;
            context.frameOffsetNs = -9223372036854775807L;
        }
    }

    /**
     * Reports an error raised during subscription.
     */
    @Override
    public void c(final Throwable error) {
        final com.uber.rxdogtag.c dogtag = ((com.uber.rxdogtag.c) target);
        com.uber.rxdogtag.m.e(dogtag.b, dogtag.a, error, "onSubscribe");
    }

    /**
     * Handles results from callbacks.
     */
    @Override
    public void onResult(final Object result) {
        // The JSON is serialized, passed through UTF-8 bytes and parsed again. The callback
        // therefore receives a new JSONObject, never result itself.
        try {
            ((CallbackDispatcher) target).onJsonParsed(new JSONObject((new String(
                    ((JSONObject) result).toString().getBytes(Charsets.UTF_8),
                    Charsets.UTF_8
            ))));
        } catch (final JSONException e) {
            // JSONException is rethrown unchecked because onResult declares no checked exceptions.
            throw sneakyThrow(e);
        }
    }

    /**
     * Tests a value, returning whether it satisfies the condition.
     */
    @Override
    public boolean test(final Object input) {
        // Unboxing throws NullPointerException if invoke returns null.
        return (boolean) ((DispatchingFunction2) target).invoke(input);
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
