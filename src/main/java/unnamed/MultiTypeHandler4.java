/*
 * Adapts one object to several callback interfaces, so a single instance can be registered with a
 * continuation, a view holder, a fragment, an activity or another handler. Each callback reads the
 * shared, final `target` and casts it to the type that callback expects. `onSuccess(String)` and
 * `onFailure2` pick that type by `kind`. The other callbacks assume one fixed target type whatever
 * `kind` holds. The creator must pair the target with the callbacks it will receive, or the first
 * cast throws ClassCastException.
 */
package unnamed;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.gi.elmundo.main.activities.CMSSingleDetailActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class MultiTypeHandler4 implements PlayerListener3, Observer, ResultCallback12, LoadListener, com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface {
    public static final Object LOCK = new Object();
    /**
     * Only `onSuccess(String)` and `onFailure2` switch on this; 5, 8, 11 and 18 have their own
     * branches, and any other value treats the target as a LotteryFragment.
     */
    public final int kind;
    /**
     * Never reassigned; each callback casts it afresh, so one instance serves only the callbacks
     * matching what was passed in.
     */
    public final Object target;

    public MultiTypeHandler4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns at once; the block runs on the IO dispatcher in a new scope that is not stored, so
     * nothing here can cancel it later.
     */
    public void launchRequest(String value) {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MultiTypeSuspendBlock(this, value, null, 2));
    }

    /**
     * Expects `target` to be a CancellableContinuation. `createFailure` makes the suspended caller
     * see the throwable thrown where it resumes.
     */
    @Override
    public void onError(Object obj) {
        Throwable value = (Throwable) obj;
        kotlinx.coroutines.CancellableContinuation continuation = (kotlinx.coroutines.CancellableContinuation) this.target;
        // The value is delivered only while the continuation is active; onError wraps it as a failure
        // result, onResult passes it as is.
        if (continuation.isActive()) {
            continuation.resumeWith(kotlin.ResultKt.createFailure(value));
        }
    }

    public void k(Object obj) {
    }

    /**
     * Hides the holder's image view; `target` must be a NewsViewHolder2.
     */
    @Override
    public void onCancel() {
        ((NewsViewHolder2) this.target).imageView.setVisibility(View.GONE);
    }

    @Override
    public void onRelease() {
        // Shows the report-failure dialog using the CommentsFragment's context.
        com.ue.projects.framework.ueregistro.utils.UtilUERegistro.showErrorDialog(((CommentsFragment) this.target).getContext(), "Error", "No se ha podido reportar este comentario, intentalo de nuevo");
    }

    @Override
    public void onStateChanged(HttpResult result) {
        // The result is never inspected; any state change shows the confirmation dialog.
        com.ue.projects.framework.ueregistro.utils.UtilUERegistro.showErrorDialog(((CommentsFragment) this.target).getContext(), "Información", "Comentario reportado! Se revisara el comentario indicado.");
    }

    /**
     * Returns the target uncast, whatever `kind` is.
     */
    public final Object getValue() {
        return this.target;
    }

    /**
     * Unlike `onError`, the object is passed as the success value without wrapping.
     */
    @Override
    public void onResult(Object obj) {
        Object value = obj;
        kotlinx.coroutines.CancellableContinuation continuation = (kotlinx.coroutines.CancellableContinuation) this.target;
        if (continuation.isActive()) {
            continuation.resumeWith(value);
        }
    }

    @Override
    public void onSuccess(String response) {
        Object obj = this.target;
        switch (this.kind) {
            case 5: {
                CMSSingleDetailActivity activity = (CMSSingleDetailActivity) obj;
                // Both fields are set before `showContentFragment`, so that call already sees the
                // loaded JSON.
                activity.jsonContent = response;
                activity.contentLoaded = true;
                activity.showContentFragment();
                return;
            }
            case 8: {
                RankingSegmentedFragment rankingFragment = (RankingSegmentedFragment) obj;
                // The parse result comes back through a new handler of kind 9 on the same
                // fragment.
                new RankingTask(new MultiTypeCallback(9, rankingFragment)).executeTask(new String[]{response});
                return;
            }
            case 11: {
                CompanyDetailFragment companyDetailFragment = (CompanyDetailFragment) obj;
                (companyDetailFragment.detailTask = new com.gi.elmundo.main.parser.ParseDataTask<>(new MultiTypeListener(4, companyDetailFragment, response, false))).executeOnExecutor(response);
                return;
            }
            case 18:
                ((MixedActionHandler) obj).onSuccess(response);
                return;
            default: {
                // Any kind without its own case, such as 9, lands here and must target a
                // LotteryFragment.
                LotteryFragment lotteryFragment = (LotteryFragment) obj;
                new BackgroundTask(lotteryFragment).start(new String[]{response});
                return;
            }
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        RemindPasswordSendFragment fragment = (RemindPasswordSendFragment) this.target;
        // A detached fragment gets no UI or preference updates.
        if (!fragment.isAdded()) {
            return;
        }
        // Resend state is cleared before parsing, so it is reset even when parsing fails.
        fragment.setResendState(false);
        ApiResponse tokenResponse = SdkUtils.parseResponse(response.toString());
        if (tokenResponse == null) {
            com.ue.projects.framework.ueregistro.utils.UtilUERegistro.showGenericError(fragment.getContext());
            return;
        }
        // Tokens are stored only with a context and a non-empty token; otherwise control falls
        // through to the error log below.
        if (fragment.getContext() != null) {
            String token = tokenResponse.token;
            if (token != null && token.length() != 0) {
                Context context = fragment.getContext();
                SharedPreferences.Editor editor = null;
                SharedPreferences sharedPreferences;
                if (context != null) {
                    sharedPreferences = context.getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE);
                } else {
                    sharedPreferences = null;
                }
                if (sharedPreferences != null) {
                    editor = sharedPreferences.edit();
                }
                if (editor != null) {
                    editor.putString("pref_registro_token", tokenResponse.token);
                }
                String jwt = tokenResponse.jwt;
                // The JWT is optional; a null one leaves any stored value untouched.
                if (jwt != null && editor != null) {
                    editor.putString("pref_registro_jwt", jwt);
                }
                if (editor != null) {
                    // Both keys are written in one asynchronous apply.
                    editor.apply();
                }
                Log.v("UERegistro", "Token recibido");
                return;
            }
        }
        Log.e("UERegistro", "No se ha recibido ningun token para estar logado...");
    }

    @Override
    public void onFailure2(com.android.volley.VolleyError volleyError) {
        Object obj = this.target;
        switch (this.kind) {
            case 5:
                ((CMSSingleDetailActivity) obj).onContentError();
                return;
            case 8:
                ((RankingSegmentedFragment) obj).onLoadError();
                return;
            case 11:
                // For kind 11 the fragment's error view, content view and progress view are handed
                // to `Utils.changeVisibility`.
                View[] views = new View[2];
                CompanyDetailFragment companyDetailFragment = (CompanyDetailFragment) obj;
                Context context = companyDetailFragment.getContext();
                View view = companyDetailFragment.errorView;
                views[0] = companyDetailFragment.contentView;
                views[1] = companyDetailFragment.progressView;
                Utils.changeVisibility(context, view, views);
                return;
            case 18:
                MixedActionHandler mixedActionHandler = (MixedActionHandler) obj;
                com.android.volley.NetworkResponse networkResponse = volleyError.networkResponse;
                // The response body is preferred. Its bytes are decoded with the platform default
                // charset.
                if (networkResponse != null) {
                    byte[] data = networkResponse.data;
                    if (data != null) {
                        mixedActionHandler.onError(new String(data));
                        return;
                    }
                }
                // With no body, the error message is passed on, or "unknown" when that is null, so
                // `onError` never receives null.
                mixedActionHandler.onError(volleyError.getMessage() != null ? volleyError.getMessage() : "unknown");
                return;
            default:
                ((LotteryFragment) obj).showError();
                return;
        }
    }

    /**
     * The message is ignored; a detached fragment is left alone, and an attached one gets its
     * resend state cleared and a generic error.
     */
    @Override
    public void onError(String message) {
        RemindPasswordSendFragment remindPasswordSendFragment = (RemindPasswordSendFragment) this.target;
        if (!remindPasswordSendFragment.isAdded()) {
            return;
        }
        remindPasswordSendFragment.setResendState(false);
        com.ue.projects.framework.ueregistro.utils.UtilUERegistro.showGenericError(remindPasswordSendFragment.getContext());
    }

    @Override
    public void onSuccess() {
        // `target` must be a NewsViewHolder2. A holder without an icon view is skipped silently.
        NewsViewHolder2 holder = (NewsViewHolder2) this.target;
        ImageView iconView = holder.iconView;
        if (iconView != null) {
            iconView.setImageResource(holder.getVideoIconRes());
            iconView.setVisibility(View.VISIBLE);
        }
    }
}
