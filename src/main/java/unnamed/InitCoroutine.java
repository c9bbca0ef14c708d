/*
 * One SuspendLambda class holds seven coroutine bodies, and the kind field picks which one runs.
 * create makes a fresh instance of the same kind that carries the captured object, invoke builds
 * such an instance and runs invokeSuspend on it at once, and invokeSuspend does the work for that
 * kind. No body has a suspension point: each checks the incoming result with throwOnFailure and
 * finishes in one pass. Kinds 0 and 1 return a value, and the others return Unit.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

import android.app.Application;
import android.content.SharedPreferences;
import android.webkit.WebSettings;

public final class InitCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The object the body works on. Its expected type depends on kind, and each branch's cast
     * throws ClassCastException if the two do not match.
     */
    public Object captured;
    public final int kind;

    /**
     * This constructor always produces kind 3, with an arity of 2.
     */
    public InitCoroutine(Continuation continuation, AdFormatHandler handler) {
        super(2, continuation);
        this.captured = handler;
        this.kind = 3;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new InitCoroutine((SharedState) captured, continuation, 0);
            case 1:
                // For kind 1 the captured value is the argument passed to create, not an object
                // fixed at construction.
                InitCoroutine coroutine = new InitCoroutine(2, continuation);
                coroutine.captured = object;
                return coroutine;
            case 2:
                return new InitCoroutine((Renderer2) captured, continuation, 2);
            case 3:
                return new InitCoroutine(continuation, (AdFormatHandler) captured);
            case 4:
                return new InitCoroutine((WebViewHolder) captured, continuation, 4);
            case 5:
                return new InitCoroutine((ads_mobile_sdk.wi3) captured, continuation, 5);
            default:
                return new InitCoroutine((Application) captured, continuation, 6);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 return invokeSuspend's result, an Integer or a Boolean; the other
                // kinds discard it and return Unit.
                return ((InitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((InitCoroutine) create((LifecycleState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                ((InitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                CoroutineScope scope3 = (CoroutineScope) obj;
                Continuation continuation3 = (Continuation) obj2;
                // From kind 3 on, invoke builds the instance directly with the same arguments
                // create would use, and the scope argument is not used.
                new InitCoroutine(continuation3, (AdFormatHandler) captured).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                CoroutineScope scope4 = (CoroutineScope) obj;
                Continuation continuation4 = (Continuation) obj2;
                new InitCoroutine((WebViewHolder) captured, continuation4, 4).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                CoroutineScope scope5 = (CoroutineScope) obj;
                Continuation continuation5 = (Continuation) obj2;
                new InitCoroutine((ads_mobile_sdk.wi3) captured, continuation5, 5).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                new InitCoroutine((Application) captured, continuation, 6).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        boolean z = true;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(obj);
                SharedState sharedState = (SharedState) captured;
                CounterHolder value = (CounterHolder) sharedState.counter.getValue();
                // Kind 0 reads the counter holder from the shared state and returns the native
                // counter value for its handle, boxed as an Integer.
                return new Integer(CounterHolder.bridge.nativeGetCounterValue(value.handle));
            case 1:
                // Kind 1 yields false only for LifecycleState.START and true for every other
                // state; the comparison runs before throwOnFailure, so a failed result still
                // throws afterwards.
                if (((LifecycleState) captured) == LifecycleState.START) {
                    z = false;
                }
                ResultKt.throwOnFailure(obj);
                return Boolean.valueOf(z);
            case 2:
                ResultKt.throwOnFailure(obj);
                Renderer2 renderer2 = (Renderer2) captured;
                // The stopped flag is set before the job is cancelled with no cause.
                renderer2.stopped = true;
                renderer2.job.cancel(null);
                return unit;
            case 3:
                ResultKt.throwOnFailure(obj);
                ((AdFormatHandler) captured).handle(ads_mobile_sdk.nh1.O);
                return unit;
            case 4:
                ResultKt.throwOnFailure(obj);
                ((WebViewHolder) captured).updateState(3);
                return unit;
            case 5:
                ResultKt.throwOnFailure(obj);
                ads_mobile_sdk.wi3 inspector = (ads_mobile_sdk.wi3) captured;
                ads_mobile_sdk.nh1 sdk = inspector.i;
                if (sdk != null) {
                    int shakeCount = inspector.h;
                    ads_mobile_sdk.ey0 flags = sdk.i;
                    // A launch happens only when the count equals the flag value, whose default is
                    // 3, so counts below or above it launch nothing; a null sdk skips the check.
                    if (shakeCount == ((Number) flags.a("gads:inspector:shake_count", FlagDefaults.forInt(flags, 3), ads_mobile_sdk.gs.a$2)).intValue()) {
                        kotlinx.coroutines.BuildersKt.launch(sdk.d, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SdkCoroutine(sdk, null, 10));
                    }
                }
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                ads_mobile_sdk.z01 sdkInstance = ads_mobile_sdk.z01.a;
                Application application = (Application) captured;
                // Mode 0 opens the preferences as private to the app.
                SharedPreferences sharedPreferences = application.getSharedPreferences("GoogleMobileAds", 0);
                int count = sharedPreferences.getInt("early_webview_init_count", 0);
                // Each run with a positive stored count writes back one less and then fetches the
                // default user agent. A count of 2 gives a fetch and stores 1, the next run
                // fetches and stores 0, and later runs skip. The decrement is applied before the
                // fetch, so a failing fetch still uses up one count, and any Throwable is caught
                // so the body still returns Unit.
                if (count > 0) {
                    try {
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putInt("early_webview_init_count", count - 1);
                        edit.apply();
                        WebSettings.getDefaultUserAgent(application);
                    } catch (Throwable unused) {
                    }
                }
                return unit;
        }
    }

    /**
     * Sets kind 1 but leaves captured unset; create fills it in afterwards.
     */
    public InitCoroutine(int i, Continuation continuation) {
        super(i, continuation);
        this.kind = 1;
    }

    /**
     * General constructor: always arity 2, with the kind and captured object supplied by the
     * caller.
     */
    public InitCoroutine(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        kind = i;
        captured = obj;
    }
}
