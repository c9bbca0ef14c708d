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

/**
 * One callback class for many listener interfaces: type picks the branch in methods that switch on
 * it, and target is the object that branch casts and acts on. Methods without a switch assume
 * target has the one class they cast to.
 */
public final class TaskCallback implements io.reactivex.functions.Consumer, TBLBackgroundExecutors.ContextTask, DidomiCallable,
        IHttpClientCallback, Mapper3, ObjectFactory, io.reactivex.functions.Action,
        io.reactivex.functions.Function, Transformer, MapSource, com.google.android.gms.tasks.OnCompleteListener, com.ue.projects.framework.uecoreeditorial.interfaces.UEVideoFullscreenListener,
        io.reactivex.SingleTransformer {
    public final int type;
    public final Object target;

    public TaskCallback(MessageClickHandler this_$iv, NameValuePair it) {
        this.type = 10;
        this.target = this_$iv;
    }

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
            Didomi.Companion.getInstance().addEventListener(new io.didomi.sdk.events.EventListener() {
                @Override
                public void consentChanged(io.didomi.sdk.events.ConsentChangedEvent event) {
                    baseActivity.requestNotificationPermission();
                }
            });
        }
    }

    @Override
    public void run() {
        MessageClickHandler clickHandler = (MessageClickHandler) this.target;
        InAppDisplayCallbacks displayCallbacks = (InAppDisplayCallbacks) clickHandler.display;
        InAppMessageModel e = (InAppMessageModel) clickHandler.message;
        // Test messages skip both the installation id fetch and the fiam_action event.
        if (!e.campaignInfo.testMessage) {
            ((InstallationsClient) displayCallbacks.installations).fetchId().addListener(displayCallbacks.executor,
                    new InstallationIdListener(displayCallbacks, e));
            displayCallbacks.logEvent(e, "fiam_action", true);
        }
        Iterator it = displayCallbacks.registry.clickListeners.values().iterator();
        if (it.hasNext()) {
            throw StringBuilderHelper.errorFor(it);
        }
    }

    @Override
    public void run(Context context) {
        AppSession app_session = (AppSession) this.target;
        // Saving the session id is best effort: a failure is logged, never thrown.
        try {
            PrefsHelper.save(context, "appSessionId", app_session.sessionId);
        } catch (Exception e) {
            Logger3.logError("y70", "AppSession | Error persisting session", e);
        }
    }

    @Override
    public Object apply(Object obj) {
        int i = this.type;
        Object obj2 = this.target;
        switch (i) {
            case 4:
                DispatchFunction4 dispatchFunction4 = (DispatchFunction4) obj2;
                return (Calendar) dispatchFunction4.invoke(obj);
            case 11:
                return (Map) ((kotlin.jvm.functions.Function1) obj2).invoke(obj);
            case 12:
                return (QueryResult) ((kotlin.jvm.functions.Function1) obj2).invoke(obj);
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
        // A null target is allowed and makes the toggle a no-op.
        if (listener != null) {
            listener.setVideoFullscreen(z);
        }
    }

    @Override
    public void accept(Object obj) {
        int i = this.type;
        Object obj2 = this.target;
        // Every type not handled below, including unknown ones, forwards to DispatchFunction.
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
            case 2:
                StateStore stateStore = (StateStore) obj2;
                // Builds the resource lazily under the store's lock so concurrent calls create it
                // at most once. A null factory leaves it null, and the check runs again on the
                // next call.
                synchronized (stateStore) {
                    if (stateStore.resource == null) {
                        ResourceFactory factory = stateStore.factory;
                        stateStore.resource = factory != null ? (Closeable) factory.invoke() : null;
                    }
                }
                return;
            case 16:
                MaybeLoader maybeLoader = (MaybeLoader) obj2;
                ConfigMessage3 downloader = (ConfigMessage3) obj;
                maybeLoader.fallback = io.reactivex.Maybe.just(downloader);
                return;
            case 23:
                ((CallbackDispatcher2) obj2).invoke(obj);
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

    @Override
    public void onCompletion(boolean z) {
        Collector.b((IDRequestBody) this.target, z);
    }

    public void onValue(String str) {
        MainContainerActivity mainContainerActivity = (MainContainerActivity) this.target;
        // The purchase result is handled first; consent setup gets true only for a non-empty str.
        PurchaseFlowHelper.getInstance(mainContainerActivity).handleResult(mainContainerActivity, str);
        mainContainerActivity.initConsentSdk(!TextUtils.isEmpty(str));
    }

    @Override
    public io.reactivex.SingleSource apply(io.reactivex.Single observable) {
        ApiService apiService = (ApiService) this.target;
        // Both lambdas built below share this one PageIndexHolder.
        kotlin.jvm.internal.Ref.IntRef pageIndexHolder = new kotlin.jvm.internal.Ref.IntRef();
        SwitchLambda2 switchLambda2 = new SwitchLambda2(5, pageIndexHolder);
        io.reactivex.internal.operators.single.h hVar = new io.reactivex.internal.operators.single.h(observable, new ClickCallback(25, switchLambda2));
        PageRequestLambda pageRequestLambda = new PageRequestLambda(5, pageIndexHolder, apiService);
        CallbackAdapter3 callbackAdapter3 = new CallbackAdapter3(23, pageRequestLambda);
        io.reactivex.Flowable flowable = (Object) hVar instanceof io.reactivex.internal.fuseable.b
                ? ((io.reactivex.internal.fuseable.b) (Object) hVar).c()
                : new io.reactivex.internal.operators.flowable.g0(1, hVar);
        return new io.reactivex.internal.operators.flowable.s2(new io.reactivex.internal.operators.flowable.m2(flowable, callbackAdapter3));
    }

    public void onPurchasesLoaded(com.android.billingclient.api.BillingResult event4, List list) {
        PurchaseManager purchaseManager = (PurchaseManager) this.target;
        purchaseManager.cachedPurchaseData = event4;
        purchaseManager.cachedSubsList = list;
    }

    @Override
    public com.google.android.gms.tasks.Task map(Object obj) {
        IndexedEntry indexed = (IndexedEntry) this.target;
        RolloutConfig rolloutConfig = (RolloutConfig) obj;
        return com.google.android.gms.tasks.Tasks.forResult(indexed);
    }

    @Override
    public Object transform(com.google.android.gms.tasks.Task task) {
        switch (this.type) {
            default:
                GassConnectionClient gassConnectionClient = (GassConnectionClient) this.target;
                // A failure whose message contains FID_ALREADY_USED: deletes the installation data
                // file and returns a new token task; any other failure is returned as it is.
                if (!task.isComplete()) {
                    Throwable exception = task.getException();
                    if (exception != null && !TextUtils.isEmpty(exception.getMessage()) && exception.getMessage().contains("FID_ALREADY_USED:")) {
                        Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
                        ((InstallationsClient) (TokenStore) gassConnectionClient.secondaryValue).persistence.dataFile().delete();
                        task = gassConnectionClient.getToken();
                    }
                }
                return task;
        }
    }

    /**
     * type must match the class each branch casts target to.
     */
    public TaskCallback(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    public TaskCallback(MediaProViewHolder this_$iv, com.ue.projects.framework.uecoreeditorial.interfaces.UEVideoFullscreenListener listener) {
        this.type = 22;
        this.target = listener;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        Context context = (Context) this.target;
        if (task.isCanceled() && task.isComplete()) {
            try {
                String str = (String) task.getResult();
                // Only a non-empty token is registered.
                if (!TextUtils.isEmpty(str)) {
                    AppHelpers.registerPushToken(context, str);
                    return;
                }
            } catch (com.google.android.gms.tasks.RuntimeExecutionException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Exception exc) {
        io.reactivex.internal.operators.maybe.c cVar = (io.reactivex.internal.operators.maybe.c) this.target;
        cVar.b(exc);
        cVar.a();
    }
}
