/*
 * Runs one of two suspend lambdas, picked by kind. Kind 0 logs an error under the
 * "FirebaseSessions" tag, built from its String argument. Any other kind sets the flag of an
 * SdkState argument to true. invoke makes a fresh instance that carries the argument, then runs
 * invokeSuspend once with Unit. Neither branch suspends, so each call finishes before invoke
 * returns Unit.
 */
package unnamed;

import android.util.Log;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ConfigFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create or invoke on the new instance, never on the receiver. invokeSuspend casts it
     * to String for kind 0 and to SdkState otherwise.
     */
    public Object argument;
    public final int kind;

    public ConfigFetchCoroutine(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 goes through create, which copies the argument into a new kind-0 instance. Every
        // other kind builds a kind-1 instance inline, so the receiver's own argument is not
        // touched.
        switch (this.kind) {
            case 0:
                ((ConfigFetchCoroutine) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ads_mobile_sdk.SdkState sdkState = (ads_mobile_sdk.SdkState) obj;
                Continuation continuation = (Continuation) obj2;
                ConfigFetchCoroutine configFetchCoroutine = new ConfigFetchCoroutine(2, continuation, 1);
                configFetchCoroutine.argument = sdkState;
                Unit unit2 = Unit.INSTANCE;
                configFetchCoroutine.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // Rethrows if the resumed value is a failed Result, before any work is done.
                ResultKt.throwOnFailure(obj);
                StringBuilder sb = new StringBuilder("Error failed to fetch the remote configs: ");
                Object obj2 = this.argument;
                sb.append((String) obj2);
                Log.e("FirebaseSessions", sb.toString());
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                ((ads_mobile_sdk.SdkState) this.argument).flag.set(true);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps kind 0 for kind 0; any other kind produces kind 1.
        switch (this.kind) {
            case 0:
                ConfigFetchCoroutine configFetchCoroutine = new ConfigFetchCoroutine(2, continuation, 0);
                configFetchCoroutine.argument = obj;
                return configFetchCoroutine;
            default:
                ConfigFetchCoroutine configFetchCoroutine2 = new ConfigFetchCoroutine(2, continuation, 1);
                configFetchCoroutine2.argument = obj;
                return configFetchCoroutine2;
        }
    }
}
