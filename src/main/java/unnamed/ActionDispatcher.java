/*
 * Lets one object stand in for many callback interfaces by storing one payload and a kind chosen
 * at construction. The multi-case methods (accept, apply, invoke, test, onAnalyticsAvailable)
 * switch on kind to pick how the payload is cast and called. The single-purpose callbacks ignore
 * kind and cast the payload straight to the type they expect. An instance is therefore only usable
 * through the interface whose payload type it was built with; any other pairing fails with
 * ClassCastException. Both fields are final and set once.
 */
package unnamed;

import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;
import com.dailymotion.player.android.sdk.listeners.PlayerListener;

import kotlin.collections.CollectionsKt;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.CMSSingleDetailActivity;
import com.welredor.android.EventTrackerImpl;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.android.AndroidDns;
import okhttp3.internal.dns.DnsQuery;
import okhttp3.internal.dns.Question;

import tv.melsadex.sdk.internal.C;

public final class ActionDispatcher implements io.reactivex.functions.Function, DeferredHandler, DnsQuery.Factory, io.reactivex.functions.Consumer, SubscriptionsCallback, EventCallback, Refreshable, ObjectFactory, Transformer, SuccessListener, TaskContinuation, ListenerEvent, ResultCallback13, io.reactivex.functions.Predicate, ListenerAction, BadgeBinder {

    public final int kind;
    public final Object payload;

    public ActionDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
    /**
     * Fixes kind at 14, the invoke case that stores this configuration into a player; the
     * reference argument is not kept.
     */
    public ActionDispatcher(PlayerConfigOwner reference, PlayerConfig configuration) {
        this.kind = 14;
        this.payload = configuration;
    }

    @Override
    public void onAnalyticsAvailable(AnalyticsProvider provider) {
        int i = kind;
        Object obj = payload;
        // The switch has only a default branch, so every kind treats the payload as a MultiHolder
        // whose secondary is an AtomicReference.
        switch (i) {
            default:
                MultiHolder multiHolder = (MultiHolder) obj;
                AtomicReference ref = (AtomicReference) multiHolder.secondary;
                // An absent provider value clears the shared reference to null; a present one
                // hands off to Finalizer.handlePresent instead.
                if (provider.get() == null) {
                    ref.set(null);
                } else {
                    Finalizer.handlePresent();
                }
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        int i = kind;
        Object obj2 = payload;
        // Kinds 5 and 24 and every other kind except 28 call the payload as a MutableIntervalList;
        // only kind 28 uses MultiActionFunction.
        switch (i) {
            case 5:
                ((MutableIntervalList) obj2).invoke(obj);
                return;
            case 24:
                ((MutableIntervalList) obj2).invoke(obj);
                return;
            case 28:
                ((MultiActionFunction) obj2).invoke(obj);
                return;
            default:
                ((MutableIntervalList) obj2).invoke(obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        int i = kind;
        Object obj2 = payload;
        // The kind picks both the payload type and the cast of the result. Kind 1 gives
        // io.reactivex.e, 16 gives MetricsState, 17 gives io.reactivex.b0, and 20 delegates to
        // EventTrackerImpl.e. Any other kind returns io.reactivex.r from a MultiActionFunction. A
        // result of another type throws ClassCastException.
        switch (i) {
            case 1:
                MutableIntervalList list = (MutableIntervalList) obj2;
                return (io.reactivex.e) list.invoke(obj);
            case 16:
                NotificationsTimeline t = (NotificationsTimeline) obj2;
                return (MetricsState) t.invoke(obj);
            case 17:
                NotificationsTimeline result = (NotificationsTimeline) obj2;
                return (io.reactivex.b0) result.invoke(obj);
            case 20:
                FunctionDispatcher dispatcher = (FunctionDispatcher) obj2;
                return EventTrackerImpl.e(dispatcher, obj);
            default:
                MultiActionFunction f = (MultiActionFunction) obj2;
                return (io.reactivex.r) f.invoke(obj);
        }
    }

    @Override
    public void showSubscriptions(List results) {
        StartUpInfo info = (StartUpInfo) payload;
        String text;
        // A null or empty list shows the fixed Spanish message. Otherwise each entry is rendered
        // by MultiCaseInvoker kind 3 and joined with a blank line between entries, with no limit
        // (-1); for example, two results give "a\n\nb".
        if (results != null && !results.isEmpty()) {
            text = CollectionsKt.joinToString(results, "\n\n", "", "", -1, "...", new MultiCaseInvoker(3, info));
        } else {
            text = "El usuario no tiene suscripciones en el registro";
        }
        info.showResult(R.id.debug_subs_registry_result, text);
    }

    @Override
    public void onResult(SportEvent2 error) {
        CallbackHolder holder = (CallbackHolder) payload;
        LiveDetailFragment fragment = (LiveDetailFragment) holder.secondary;
        RaceResults response = (RaceResults) error;
        // The web URL is filled from the fragment only when a response exists and its own URL is
        // empty; a null response is still passed on to loadEvent.
        if (response != null && TextUtils.isEmpty(response.getUrlWeb())) {
            response.setUrlWeb(fragment.webUrl);
        }
        fragment.loadEvent(response);
    }

    @Override
    public Object construct() {
        Type type = (Type) payload;
        // Builds an EnumMap keyed by the first type argument, so EnumMap<Color, String> becomes
        // new EnumMap(Color.class). A raw type, or an argument that is not a Class (such as a type
        // variable), throws JsonIOException.
        if (type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return new EnumMap((Class) elementType);
            }
            throw new com.google.gson.JsonIOException("Invalid EnumMap type: " + type);
        }
        throw new com.google.gson.JsonIOException("Invalid EnumMap type: " + type);
    }

    @Override
    public void onSectionsLoaded(Event4 response, List error) {
        ImageCallback holder = (ImageCallback) payload;
        BaseActivity activity = (CMSSingleDetailActivity) holder.target;
        int flags = CMSSingleDetailActivity.NO_FLAGS;
        // Each purchase in the list is acknowledged one at a time before verification. With a null
        // list nothing is acknowledged, but verifyPurchases is still called with null.
        if (error != null) {
            for (PurchaseRecord next : (List<PurchaseRecord>) error) {
                PurchaseFlowHelper helper = PurchaseFlowHelper.getInstance(activity);
                BillingConnection billingClient = activity.getBillingClient(activity);
                helper.getClass();
                PurchaseManager.acknowledgePurchase(billingClient, next);
            }
        }
        activity.verifyPurchases(response, error);
    }

    @Override
    public void applyBadge(ImageView view, int badge) {
        RecyclerView.ViewHolder holder = (ResultRowViewHolder) payload;

        if (view != null) {
            // Only badge 2 swaps in the default drawable; any other value sets the view's current
            // drawable back on it, and a null view is left alone.
            view.setImageDrawable((badge != 2) ? (view.getDrawable()) : (holder.itemView.getContext().getDrawable(R.drawable.ic_esc_default)));
        }
    }

    @Override
    public void refresh() {
        // Stops the refresh indicator, doing nothing when the fragment has no refresh layout.
        if (((BaseClassificationFragment) payload).refreshLayout != null) ((BaseClassificationFragment) payload).refreshLayout.setRefreshing(false);
    }

    @Override
    public void invoke(Object obj) {
        int i = kind;
        Object obj2 = payload;
        switch (i) {
            // Kind 14 stores the configuration on the player implementation, 21 forwards the
            // event, and 22 copies the policy's enabled flag. Every other kind passes the payload
            // to the listener as a ThreadPool.
            case 14:
                PlayerConfig item = (PlayerConfig) obj2;
                ((PlayerImpl) ((PlayerComponent) obj)).config = item;
                return;
            case 21:
                PlayerEvent item2 = (PlayerEvent) obj2;
                ((PlayerListener) obj).handleEvent(item2);
                return;
            case 22:
                PlaybackPolicy policy = (PlaybackPolicy) obj2;
                ((PlaybackListener) obj).setEnabled(policy.enabled);
                return;
            default:
                ThreadPool pool = (ThreadPool) obj2;
                ((PlayerListener) obj).handleThreadPool(pool);
                return;
        }
    }

    @Override
    public DnsQuery newQuery(Question question) {
        return AndroidDns.b((AndroidDns) payload, question);
    }

    @Override
    public void onSuccess(Object obj) {
        Object obj2 = payload;
        DigitalCredentialCallback callback = (DigitalCredentialCallback) obj2;
        CredentialProviderGetDigitalCredentialController.$r8$lambda$nSVfv0HxhuRGFIDYxCIM1v0SQMk(callback, obj);
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task next) {
        Object obj = payload;
        try {
            // The previous task is ignored; the stored Callable supplies the next task. Any
            // exception it throws, checked or not, propagates unchanged through sneakyThrow.
            return (com.google.android.gms.tasks.Task) ((Callable) obj).call();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean test(Object obj) {
        int i = kind;
        Object obj2 = payload;
        // Both branches do the same thing: they run the mapper and unbox its Boolean, so a null
        // result throws NullPointerException.
        switch (i) {
            case 8:
                return ((Boolean) ((ValueMapper) obj2).invoke(obj)).booleanValue();
            default:
                ValueMapper mapper = (ValueMapper) obj2;
                return ((Boolean) mapper.invoke(obj)).booleanValue();
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // This never returns normally. The RuntimeException return type only lets callers write
        // "throw sneakyThrow(x)" so the compiler sees that control ends there.
        throw (T) thrown;
    }
}
