package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.ue.projects.framework.ueregistro.conectividad.userdata.completedata.UserDataResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Body of the coroutine that parses a registration-service reply off the main thread: kind 1
 * parses the user's data (UserDataResponse) and hands it to onParsed on the main thread.
 */
public final class ParseResponseBlock extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String body;
    public final ResultAction onParsed;
    public final int kind;
    public int label;

    public ParseResponseBlock(String body, ResultAction onParsed, Continuation continuation, int kind) {
        super(2, continuation);
        this.body = body;
        this.onParsed = onParsed;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ParseResponseBlock(this.body, this.onParsed, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ParseResponseBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        // A reply that is not json gives a response without communications, never null.
        final UserDataResponse response = UserDataResponse.fromJson(this.body);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onParsed.invoke(response);
            }
        });
        return Unit.INSTANCE;
    }
}
