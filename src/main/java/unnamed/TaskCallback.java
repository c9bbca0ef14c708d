/*
 * Adapts one stored target to many callback interfaces, such as RxJava consumers and functions, a
 * consent-SDK callable, Play services task listeners and a fullscreen listener. Each callback
 * casts target to the type it needs and acts on it, and apply and accept also branch on type.
 * Instances are built with a type and a target, or from a fullscreen listener, which fixes type
 * 22. The target must match the callback that will be invoked, because a mismatch fails at the
 * cast with ClassCastException.
 */
package unnamed;

import tv.melsadex.sdk.internal.ConfigStore;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;


import com.cyvinex.s2s.collector.Collector;
import com.cyvinex.s2s.collector.useridrequest.IDRequestBody;
import com.cyvinex.s2s.utils.IHttpClientCallback;
import com.gi.elmundo.main.activities.MainContainerActivity;
import com.cyratra.lightnetwork.utils.TBLBackgroundExecutors;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;

import java.io.Closeable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;

public final class TaskCallback implements io.reactivex.functions.Consumer, DidomiCallable,
        Mapper3, ObjectFactory,
        io.reactivex.functions.Function, MapSource, com.google.android.gms.tasks.OnCompleteListener, com.ue.projects.framework.uecoreeditorial.interfaces.UEVideoFullscreenListener {
    /**
     * Only apply and accept read type; the other callbacks depend on target alone.
     */
    public final int type;
    public final Object target;

    @Override
    public void call() {
        BaseActivity baseActivity = (BaseActivity) this.target;
        // Continues startup only when no consent dialog is needed; otherwise it just registers a
        // consent event listener.
        // Same as BaseActivity.onPermissionMissing's onReady lambda: the startup step left is the
        // notification permission request, run now or on the next consent change.
        if (!DidomiConsentHelper.shouldShowConsentDialog(baseActivity)) {
            baseActivity.requestNotificationPermission();
        } else {
            // The listener stays registered, so every later consent change calls
            // requestNotificationPermission again.
            Didomi.Companion.getInstance().addEventListener(new io.didomi.sdk.events.EventListener() {
                @Override
                public void consentChanged(io.didomi.sdk.events.ConsentChangedEvent event) {
                    baseActivity.requestNotificationPermission();
                }
            });
        }
    }

    @Override
    public Object apply(Object obj) {
        int i = this.type;
        Object obj2 = this.target;
        // Types 4 and 13 call a DispatchFunction4 and all others a Function1; the casts only check
        // the returned type, so type 13 needs a Long and the default case a SingleSource.
        switch (i) {
            case 4:
                DispatchFunction4 dispatchFunction4 = (DispatchFunction4) obj2;
                return (Calendar) dispatchFunction4.invoke(obj);
            case 11:
                return (Map) ((kotlin.jvm.functions.Function1) obj2).invoke(obj);
            case 12:
                return ((kotlin.jvm.functions.Function1) obj2).invoke(obj);
            case 13:
                return (Long) ((DispatchFunction4) obj2).invoke(obj);
            case 19:
                return (io.reactivex.ObservableSource) ((kotlin.jvm.functions.Function1) obj2).invoke(obj);
            default:
                return (io.reactivex.SingleSource) ((kotlin.jvm.functions.Function1) obj2).invoke(obj);
        }
    }

    @Override
    public void setVideoFullscreen(boolean z) {
        com.ue.projects.framework.uecoreeditorial.interfaces.UEVideoFullscreenListener listener = (com.ue.projects.framework.uecoreeditorial.interfaces.UEVideoFullscreenListener) this.target;
        // A null target is skipped, so the fullscreen change is dropped.
        if (listener != null) {
            listener.setVideoFullscreen(z);
        }
    }

    @Override
    public void accept(Object obj) {
        int i = this.type;
        Object obj2 = this.target;
        // Type 0 invokes a Function1 and type 16 stores the value; every other type, listed or
        // not, invokes a DispatchFunction.
        switch (i) {
            case 0:
                ((kotlin.jvm.functions.Function1) obj2).invoke(obj);
                return;
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 17:
            case 19:
            case 20:
            case 21:
            case 22:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            default:
                ((DispatchFunction) obj2).invoke(obj);
                return;
            case 16:
                MaybeLoader maybeLoader = (MaybeLoader) obj2;
                Object downloader = obj;
                // The value becomes a one-item Maybe that replaces any earlier fallback; RxJava's
                // Maybe.just rejects null with NullPointerException.
                maybeLoader.fallback = io.reactivex.Maybe.just(downloader);
                return;
        }
    }

    @Override
    public Object construct() {
        // Needs a parameterized type whose first argument is a Class: EnumSet<Color> gives an
        // empty EnumSet of Color. A raw type or a type-variable argument throws JsonIOException.
        Type type = (Type) this.target;
        if (type instanceof ParameterizedType) {
            Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (type2 instanceof Class) {
                return EnumSet.noneOf((Class) type2);
            }
            throw new com.google.gson.JsonIOException("Invalid EnumSet type: " + type);
        }
        throw new com.google.gson.JsonIOException("Invalid EnumSet type: " + type);
    }

    public void onValue(String str) {
        MainContainerActivity mainContainerActivity = (MainContainerActivity) this.target;
        // The product is applied before consent init, and a null or empty value passes false to
        // initConsentSdk.
        PurchaseFlowHelper.getInstance(mainContainerActivity).applySwgProduct(mainContainerActivity, str);
        mainContainerActivity.initConsentSdk(!TextUtils.isEmpty(str));
    }

    public void onPurchasesLoaded(com.android.billingclient.api.BillingResult event4, List list) {
        PurchaseManager purchaseManager = (PurchaseManager) this.target;
        // Both fields are overwritten on each call, so only the latest result and list are kept.
        purchaseManager.cachedPurchaseData = event4;
        purchaseManager.cachedSubsList = list;
    }

    @Override
    public com.google.android.gms.tasks.Task map(Object obj) {
        IndexedEntry indexed = (IndexedEntry) this.target;
        // The argument is only cast, so a value that is not a RolloutConfig throws
        // ClassCastException, but it never changes the result.
        RolloutConfig rolloutConfig = (RolloutConfig) obj;
        // Returns an already completed task that holds the target entry.
        return com.google.android.gms.tasks.Tasks.forResult(indexed);
    }

    public TaskCallback(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    public TaskCallback(MediaProViewHolder this_$iv, com.ue.projects.framework.uecoreeditorial.interfaces.UEVideoFullscreenListener listener) {
        // The holder argument is not stored; only the listener is kept as target.
        this.type = 22;
        this.target = listener;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        Context context = (Context) this.target;
        // Only a successful task with a non-empty string token is registered; a failed task or an
        // empty token does nothing.
        if (task.isSuccessful()) {
            try {
                String token = (String) task.getResult();
                if (!TextUtils.isEmpty(token)) {
                    AppHelpers.registerPushToken(context, token);
                    return;
                }
            } catch (com.google.android.gms.tasks.RuntimeExecutionException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Exception exc) {
        io.reactivex.MaybeEmitter cVar = (io.reactivex.MaybeEmitter) this.target;
        // The failure goes to the emitter first, then onComplete is also called.
        cVar.onError(exc);
        cVar.onComplete();
    }
}
