package unnamed;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.dailymotion.player.android.sdk.ads.ima.AdContainerView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

import tv.melsadex.sdk.internal.H;

/**
 * Runs one of several actions picked by kind. The types of target and argument depend on kind, so
 * a mismatched pair throws ClassCastException. Any kind not listed runs the default branch.
 */
public final class DispatchRunnable9 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable9(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.argument;
        switch (this.kind) {
            case 0:
                SurfaceCallbacks surfaceCallbacks = (SurfaceCallbacks) ((CallbackHolder) this.target).callbacks;
                int sdkInt = BuildInfo.SDK_INT;
                AnalyticsDispatcher analytics = surfaceCallbacks.owner.analytics;
                analytics.sendEvent(analytics.currentEventTime(), 1018, new ProtoAdapter(5));
                return;
            case 1:
                ((AnalyticsCore) this.target).handle((CoreEvent) obj);
                return;
            case 2:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$j844zYhrR_UMnzixbciHAsqwfRM(
                        (CredentialProviderCreatePublicKeyCredentialController) this.target,
                        (JSONException) obj);
                return;
            case 3:
                CredentialProviderGetSignInIntentController.$r8$lambda$kfFPq8IdHBtQMcnAjIoYcEQP6oI(
                        (CredentialProviderGetSignInIntentController) this.target,
                        (Request2) obj);
                return;
            case 4:
                DTBAdMRAIDBannerController.u((DTBAdMRAIDBannerController) this.target, (View) obj);
                return;
            case 7:
                ServiceConfig serviceConfig = (ServiceConfig) this.target;
                ((PayloadConsumer) obj).accept((ServicePayload) serviceConfig.payload);
                return;
            case 8:
                ((androidx.fragment.app.Fragment) this.target).onCreate((Bundle) obj);
                return;
            case 9:
                ((ResponseUtils.Companion) null).$r8$lambda$u7ojyQKDmKKfz1_tCnTZEKMpmR8((Observer) this.target, (Request2) obj);
                return;
            case 10:
                DeviceSignalCollector deviceSignalCollector = (DeviceSignalCollector) this.target;
                JSONObject signals = (JSONObject) obj;
                // Fails fast with NullPointerException on a null collector.
                Objects.requireNonNull(deviceSignalCollector);
                // Reuses an existing "rt" section or starts a new one. A failed put is logged, and
                // the section is still written back.
                JSONObject runtime = signals.optJSONObject("rt");
                if (runtime == null) {
                    runtime = new JSONObject();
                }
                try {
                    runtime.put("up", SystemClock.elapsedRealtime());
                } catch (Exception e) {
                    DeviceSignalCollector.logError("runtime: elapsed real-time uptime", e);
                }
                DeviceSignalCollector.putSection(signals, "rt", runtime);
                return;
            case 11:
                HashedSeq hashedSeq = (HashedSeq) this.target;
                ((AppDataManager) hashedSeq.manager).executeTask((DataTask) obj, 3);
                return;
            case 12:
                Runnable runnable = (Runnable) this.target;
                SerialExecutor4 serialExecutor4 = (SerialExecutor4) obj;
                // runNext runs in finally, so a throwing task still hands over to the next queued
                // one.
                try {
                    runnable.run();
                    return;
                } finally {
                    serialExecutor4.runNext();
                }
            case 13:
                SurfaceCallbacks surfaceCallbacks2 = (SurfaceCallbacks) ((AppDataManager) this.target).callbacks;
                int sdkInt2 = BuildInfo.SDK_INT;
                AnalyticsDispatcher analytics2 = surfaceCallbacks2.owner.analytics;
                analytics2.sendEvent(analytics2.currentEventTime(), 1024, new ProtoAdapter(5));
                return;
            case 14:
                com.dailymotion.player.android.sdk.ads.ima.c.a((AdPlaybackHost) this.target, (AdContainerView) obj);
                return;
            case 15:
                com.uber.rxdogtag.d dVar = (com.uber.rxdogtag.d) this.target;
                dVar.c.onNext(obj);
                return;
            case 16:
                ((com.uber.rxdogtag.f) this.target).c.onNext(obj);
                return;
            case 17:
                ads_mobile_sdk.i01 sdkRunner = (ads_mobile_sdk.i01) this.target;
                PendingRequest pendingRequest = (PendingRequest) obj;
                sdkRunner.c.execute(new PackageVersionCheckTask(sdkRunner, pendingRequest, 1, 0L));
                return;
            case 18:
                io.didomi.sdk.rh.Z0((RecyclerView) this.target, (io.didomi.sdk.rh) obj);
                return;
            case 19:
                tv.melsadex.sdk.internal.u0 sfWebView = (tv.melsadex.sdk.internal.u0) this.target;
                Context context = (Context) obj;
                boolean staticFlag = tv.melsadex.sdk.internal.u0.O;
                SharedInstanceHolder sharedInstanceHolder = null;
                // Lookup failures, including NoClassDefFoundError, leave the holder null. H.a is
                // overwritten even then.
                try {
                    sharedInstanceHolder = AdIdClient.getInfo(context);
                } catch (IOException | ClientUnavailableException | ClientStateException | NoClassDefFoundError unused) {
                }
                H.a = sharedInstanceHolder;
                // The id is copied only when the holder exists and is not limited.
                if (sharedInstanceHolder != null && !sharedInstanceHolder.limited) {
                    sfWebView.j = sharedInstanceHolder.id;
                }
                if (sfWebView.D) {
                    // When D is set, the same work is posted again on the main looper after 500
                    // ms, and nothing below runs in this pass.
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable2(18, sfWebView, context), 500L);
                } else {
                    if (sfWebView.f > 0) {
                        // A positive f without both R set and a non-null Q registers on the bus
                        // and waits instead of calling i(context).
                        if (!tv.melsadex.sdk.internal.u0.R || tv.melsadex.sdk.internal.u0.Q == null) {
                            Log.i("SFWebViewWidget", "Defer fetching until we'll have the \"bridgeParams\" from the first widget. Waiting for Bus event...");
                            // Registers the widget's producers and subscribers on the event bus.
                            MessageBus bus = tv.melsadex.sdk.internal.a0.a;
                            ConcurrentHashMap producersByType = (ConcurrentHashMap) bus.producersByType;
                            HandlerLocator finder = HandlerLocator.ANNOTATED;
                            ConcurrentHashMap handlersByType = (ConcurrentHashMap) bus.handlersByType;
                            HashMap producers = finder.findAllProducers(sfWebView);
                            for (Class type : (Set<Class>) producers.keySet()) {
                                ProducerHandler producer = (ProducerHandler) producers.get(type);
                                // The first producer registered for a type wins. Subscribers
                                // already waiting for that type get its result at once.
                                ProducerHandler previous = (ProducerHandler) producersByType.putIfAbsent(type, producer);
                                if (previous == null) {
                                    Set handlers = (Set) handlersByType.get(type);
                                    if (handlers != null && !handlers.isEmpty()) {
                                        for (SubscriberHandler handler : (Set<SubscriberHandler>) handlers) {
                                            MessageBus.dispatchProducerResult(handler, producer);
                                        }
                                    }
                                    continue;
                                }
                                // A second producer for the same type fails and returns, so
                                // subscribers are not registered and n_2 stays unchanged.
                                MessageErrors.fail(new StringBuilder("Producer method for type ").append(type)
                                        .append(" found on type ").append(producer.target.getClass()),
                                        ", but already registered by type ", previous.target.getClass(), ".");
                                return;
                            }
                            HashMap subscribers = finder.findAllSubscribers(sfWebView);
                            for (Class type : (Set<Class>) subscribers.keySet()) {
                                Set handlers = (Set) handlersByType.get(type);
                                if (handlers == null) {
                                    // Created and published with putIfAbsent, so concurrent
                                    // registrations share one set.
                                    handlers = new CopyOnWriteArraySet<>();
                                    Set existing = (Set) handlersByType.putIfAbsent(type, handlers);
                                    if (existing != null) {
                                        handlers = existing;
                                    }
                                }
                                // addAll returns false only when every handler was already
                                // present.
                                if (handlers.addAll((Set) subscribers.get(type))) {
                                    continue;
                                }
                                Failures.illegalState("Object already registered.");
                                return;
                            }
                            // Each newly added subscriber receives the current producer's result.
                            // Producer validity is rechecked before each handler, and the loop
                            // stops once it turns invalid.
                            for (Map.Entry entry : (Set<Map.Entry>) subscribers.entrySet()) {
                                ProducerHandler producer = (ProducerHandler) producersByType.get((Class) entry.getKey());
                                if (producer != null && producer.valid) {
                                    for (SubscriberHandler handler : (Set<SubscriberHandler>) entry.getValue()) {
                                        if (!producer.valid) {
                                            break;
                                        }
                                        if (handler.valid) {
                                            MessageBus.dispatchProducerResult(handler, producer);
                                        }
                                    }
                                }
                            }
                            sfWebView.n_2 = true;
                        } else {
                            Log.i("SFWebViewWidget", "using infiniteWidgetsOnTheSamePage flag + globalBridgeParams is available");
                            sfWebView.i(context);
                        }
                    } else {
                        // When f is not positive, the shared Q is cleared before i(context).
                        tv.melsadex.sdk.internal.u0.Q = null;
                        sfWebView.i(context);
                    }
                }
                // OnBackInvokedCallback exists only from API 33. A failure to create it is logged
                // and not rethrown.
                if (Build.VERSION.SDK_INT >= 33) {
                    try {
                        sfWebView.J = new BackInvokedHandler(1, sfWebView);
                        return;
                    } catch (Exception e2) {
                        Log.e("SFWebViewWidget", "Failed to create OnBackInvokedCallback: " + e2.getMessage());
                        return;
                    }
                }
                return;
            default:
                io.didomi.sdk.zj.Z0((RecyclerView) this.target, (io.didomi.sdk.zj) obj);
                return;
        }
    }
}
