package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Body of MultiTypeHandler4.launchRequest, run on the IO dispatcher: the sessions answer of the
 * registration service is parsed there (SdkUtils.parseSessions), and the resulting UserSession is
 * handed to the handler's target, a SessionDialogListener, on the main thread, which shows the
 * limit-of-devices dialog. An answer that is not valid JSON parses to null and shows nothing.
 * A target that is a ConnectionsResponseJSONInterface instead (RegistrationCallback's
 * MultiTypeHandler2 kind 26) gets the answer as a JSONObject through onSuccess, also on the main
 * thread; an answer that is not JSON is dropped the same way.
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
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        if (this.handler.target instanceof ConnectionsResponseJSONInterface) {
            final ConnectionsResponseJSONInterface jsonListener = (ConnectionsResponseJSONInterface) this.handler.target;
            final String answer = this.value;
            JSONObject parsed;
            try {
                parsed = answer != null ? new JSONObject(answer) : null;
            } catch (JSONException e) {
                parsed = null;
            }
            final JSONObject json = parsed;
            if (json != null) {
                mainHandler.post(() -> jsonListener.onSuccess(json));
            }
            return Unit.INSTANCE;
        }
        final UserSession session = SdkUtils.parseSessions(this.value);
        if (session != null) {
            final SessionDialogListener listener = (SessionDialogListener) this.handler.target;
            mainHandler.post(() -> listener.showDialog(session));
        }
        return Unit.INSTANCE;
    }
}
