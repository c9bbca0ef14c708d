package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Body of MultiTypeHandler4.launchRequest, run on the IO dispatcher: the sessions answer of the
 * registration service is parsed there (SdkUtils.parseSessions), and the resulting UserSession is
 * handed to the handler's target, a SessionDialogListener, on the main thread, which shows the
 * limit-of-devices dialog. An answer that is not valid JSON parses to null and shows nothing.
 */
public final class MultiTypeSuspendBlock extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final MultiTypeHandler4 handler;
    public final String value;

    public MultiTypeSuspendBlock(MultiTypeHandler4 handler, String value, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.handler = handler;
        this.value = value;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MultiTypeSuspendBlock(this.handler, this.value, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object obj, Object p1) {
        return ((MultiTypeSuspendBlock) create(obj, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Never suspends: the parse runs here, off the main thread, and the dialog is posted.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        final UserSession session = SdkUtils.parseSessions(this.value);
        if (session != null) {
            final SessionDialogListener listener = (SessionDialogListener) this.handler.target;
            new Handler(Looper.getMainLooper()).post(() -> listener.showDialog(session));
        }
        return Unit.INSTANCE;
    }
}
