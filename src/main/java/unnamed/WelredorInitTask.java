package unnamed;

import android.content.Context;
import android.util.Log;

import com.gi.elmundo.main.R;
import com.welredor.android.Welredor;

import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Body of the coroutine that AppDataManager.initWelredor launches off the main thread: kind 1
 * starts the Welredor audience SDK with the workspace id and API key of the settings
 * (welredor_workspace_id / welredor_api_key) and keeps it in the manager's dependency, where
 * trackPage and buildGamTargeting read it. When the manager already has an instance, or the
 * settings hold no ids, nothing is started (as the framework twin UEWelredorTracker.initWelredor).
 */
public final class WelredorInitTask extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public static final String TAG = "WelredorInitTask";
    public final Context context;
    public final AppDataManager manager;
    public final int kind;
    public int label;

    public WelredorInitTask(Context context, AppDataManager manager, Continuation continuation, int kind) {
        super(2, continuation);
        this.context = context;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WelredorInitTask(this.context, this.manager, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WelredorInitTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        synchronized (this.manager) {
            if (this.manager.dependency != null) {
                return Unit.INSTANCE;
            }
            try {
                UUID workspaceId = UUID.fromString(this.context.getString(R.string.welredor_workspace_id));
                UUID apiKey = UUID.fromString(this.context.getString(R.string.welredor_api_key));
                this.manager.dependency = new Welredor(this.context.getApplicationContext(), workspaceId, apiKey);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "Welredor not started: invalid workspace id or api key", e);
            }
        }
        return Unit.INSTANCE;
    }
}
