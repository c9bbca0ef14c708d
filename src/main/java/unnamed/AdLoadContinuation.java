/*
 * Runs six unrelated coroutine bodies through one ArityFunction class, picked by kind: 0 hands a
 * captured list to a DispatchingFunction2, 1 turns a map of string lists into integer lists and
 * publishes both maps on the session state, 2 puts an ad result's banner view into an
 * AdContainerView, 3 stores a listener in an s41's state, 4 reports a message through an s41, and
 * 5 preconnects to a flag-controlled list of domains. invoke builds a fresh instance of the same
 * kind, just as create does, and calls invokeSuspend once with Unit. No body suspends, so each one
 * finishes inside that single call and returns Unit.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.ResultKt;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdLoadContinuation extends ArityFunction implements Function2 {
    // Selects which of the merged suspend lambdas this instance runs.
    public final int kind;
    /**
     * Read-only input of the body: the List for kind 0, the WelredorSdkImpl for 1, the AdResult
     * for 2, the y3 listener for 3, the message String for 4 and the PreconnectTarget for 5.
     */
    public final Object captured;
    /**
     * Receiver of the body: DispatchingFunction2 for 0, AdContainerView for 2, s41 for 4 and f84
     * for 5. It is not final because kinds 1 and 3 get it only after construction, from the lambda
     * argument (a Map or an s41).
     */
    public Object target;

    /**
     * Builds kind 5 only. Note the swapped roles: the f84 becomes target and the PreconnectTarget
     * becomes captured.
     */
    public AdLoadContinuation(PreconnectTarget preconnectTarget, ads_mobile_sdk.f84 f84, Continuation completion) {
        super(2, completion);
        this.kind = 5;
        this.target = f84;
        this.captured = preconnectTarget;
    }

    /**
     * Copies kind, target and captured into a new instance bound to the given continuation. Only
     * kinds 1 and 3 use obj, storing it as the new target; every other kind ignores it.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.kind;
        Object obj2 = this.captured;
        switch (i) {
            case 0:
                return new AdLoadContinuation((DispatchingFunction2) this.target, (List) obj2, continuation, 0);
            case 1:
                AdLoadContinuation adLoadContinuation = new AdLoadContinuation((WelredorSdkImpl) obj2, continuation, 1);
                adLoadContinuation.target = obj;
                return adLoadContinuation;
            case 2:
                return new AdLoadContinuation((AdContainerView) this.target, (AdResult) obj2, continuation, 2);
            case 3:
                AdLoadContinuation adLoadContinuation2 = new AdLoadContinuation((ads_mobile_sdk.y3) obj2, continuation, 3);
                adLoadContinuation2.target = obj;
                return adLoadContinuation2;
            case 4:
                return new AdLoadContinuation((ads_mobile_sdk.s41) this.target, (String) obj2, continuation, 4);
            default:
                ads_mobile_sdk.f84 f84 = (ads_mobile_sdk.f84) this.target;
                return new AdLoadContinuation((PreconnectTarget) obj2, f84, continuation);
        }
    }

    /**
     * Kinds 0, 2, 4 and 5 receive a scope they never read. Kind 1 receives the Map to convert and
     * kind 3 the s41 to update, and each becomes the new instance's target.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.captured;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                AdLoadContinuation adLoadContinuation = (AdLoadContinuation) create((CoroutineScope2) obj, (Continuation) obj2);
                adLoadContinuation.invokeSuspend(unit);
                return unit;
            case 1:
                AdLoadContinuation adLoadContinuation2 = (AdLoadContinuation) create((Map) obj, (Continuation) obj2);
                adLoadContinuation2.invokeSuspend(unit);
                return unit;
            case 2:
                CoroutineScope2 coroutineScope = (CoroutineScope2) obj;
                Continuation continuation = (Continuation) obj2;
                new AdLoadContinuation((AdContainerView) this.target, (AdResult) obj3, continuation, 2).invokeSuspend(unit);
                return unit;
            case 3:
                ads_mobile_sdk.s41 adLoader = (ads_mobile_sdk.s41) obj;
                Continuation continuation2 = (Continuation) obj2;
                AdLoadContinuation adLoadContinuation3 = new AdLoadContinuation((ads_mobile_sdk.y3) obj3, continuation2, 3);
                adLoadContinuation3.target = adLoader;
                adLoadContinuation3.invokeSuspend(unit);
                return unit;
            case 4:
                CoroutineScope2 coroutineScope2 = (CoroutineScope2) obj;
                Continuation continuation3 = (Continuation) obj2;
                new AdLoadContinuation((ads_mobile_sdk.s41) this.target, (String) obj3, continuation3, 4).invokeSuspend(unit);
                return unit;
            default:
                CoroutineScope2 coroutineScope3 = (CoroutineScope2) obj;
                Continuation continuation4 = (Continuation) obj2;
                ads_mobile_sdk.f84 f84 = (ads_mobile_sdk.f84) this.target;
                new AdLoadContinuation((PreconnectTarget) obj3, f84, continuation4).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Each branch first rethrows a failed resume value, then does all its work without suspending.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.captured;
        switch (i) {
            case 0:
                // Rethrows if the resume value is a failed kotlin Result. invoke always passes
                // Unit, so this only matters for a resume from elsewhere.
                ResultKt.throwOnFailure(obj);
                ((DispatchingFunction2) this.target).invoke((List) obj2);
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                Map map = (Map) this.target;
                WelredorSdkImpl welredorSdkImpl = (WelredorSdkImpl) obj2;
                CurrentStateSet sessionState = welredorSdkImpl.getSessionState();
                // The output map is sized from the source entry count, and LinkedHashMap keeps the
                // keys in the source's iteration order.
                int capacity = CapacityUtils.mapCapacity(map.size());
                final LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object key = entry.getKey();
                    Iterable<String> iterable = (List) entry.getValue();
                    ArrayList arrayList = new ArrayList();
                    for (String str : iterable) {
                        // Strings that are not integers are dropped rather than failing the whole
                        // map. Example: ["3", "x", "12"] gives [3, 12], and an all-invalid or
                        // empty list still keeps its key, with an empty list.
                        final Integer number = StringsKt.toIntOrNull(str);
                        if (number != null) {
                            arrayList.add(number);
                        }
                    }
                    linkedHashMap.put(key, arrayList);
                }
                // The field is assigned before emit, so the stored map and the emitted one are the
                // same object when the emission goes out.
                sessionState.reactionMap = linkedHashMap;
                sessionState.reactionsTracker.emit(linkedHashMap);
                CurrentStateSet sessionState2 = welredorSdkImpl.getSessionState();
                // The activation map is stored and emitted as the original input object,
                // unconverted and uncopied here.
                sessionState2.activationMap = map;
                sessionState2.activationsTracker.emit(map);
                return unit;
            case 2:
                ResultKt.throwOnFailure(obj);
                AdContainerView adContainerView = (AdContainerView) this.target;
                AdResult adResult = (AdResult) obj2;
                int i2 = AdContainerView.sizeMode;
                Context context = adContainerView.getContext();
                // Only an Activity context enables the call further down. Any other context leaves
                // activity null and skips it.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                // Clears any earlier banner so the container holds only the view added at the end.
                adContainerView.removeAllViews();
                adContainerView.adResult = adResult;
                ads_mobile_sdk.gp adData = (ads_mobile_sdk.gp) adResult;
                BannerState bannerState = adData.b().l();
                View bannerView = adData.c;
                adContainerView.state = bannerState;
                // render runs after state is assigned, so it draws with the new ad's BannerState.
                adContainerView.render();
                if (activity != null) {
                    AdSdkHolder.INSTANCE.getClass();
                    ((ads_mobile_sdk.i0) ((ads_mobile_sdk.sg0) ads_mobile_sdk.z01.a()).G.get()).a$1(activity, 4);
                }
                // An Android View can have only one parent, and addView throws
                // IllegalStateException otherwise. A banner still attached elsewhere is logged
                // with its ad source name and detached first.
                ViewParent parent = bannerView.getParent();
                if (parent instanceof ViewGroup) {
                    String adSourceName = adData.a().getResponseInfo().b();
                    ListenerRegistry listenerRegistry = ads_mobile_sdk.f11.a;
                    ads_mobile_sdk.f11.c("Banner view provided from " + adSourceName + " already has a parent view. Removing its old parent.", null);
                    ((ViewGroup) parent).removeView(bannerView);
                }
                // Added last, after the old views are cleared and the view is detached from any
                // previous parent.
                adContainerView.addView(bannerView);
                return unit;
            case 3:
                ResultKt.throwOnFailure(obj);
                // Stores the captured y3 listener in the q property of the s41's state object.
                ads_mobile_sdk.h51 adState = ((ads_mobile_sdk.s41) this.target).b();
                ads_mobile_sdk.y3 listener = (ads_mobile_sdk.y3) obj2;
                adState.q.setValue(ads_mobile_sdk.h51.x[4], listener);
                return unit;
            case 4:
                ResultKt.throwOnFailure(obj);
                ((ads_mobile_sdk.s41) this.target).e.a((String) obj2, new Exception((String) obj2));
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                // The domain list comes from a flag, with the built-in list as the default, and
                // each domain is preconnected in turn.
                for (final String str2 : (List<String>) ((ads_mobile_sdk.f84) this.target).c.getFlagValue("gads:webview_preconnect_domain_list", CommonUtils2.listOf(new String[]{"https://fonts.googleapis.com", "https://googleads.g.doubleclick.net", "https://lh3.googleusercontent.com", "https://pagead2.googlesyndication.com", "https://pubads.g.doubleclick.net", "https://redirector.gvt1.com", "https://redirector.gvt1-cn.com", "https://static.doubleclick.net", "https://s0.2mdn.net", "https://s1.2mdn.net", "https://tpc.googlesyndication.com", "https://www.googletagservices.com", "https://www.gstatic.com"}), ads_mobile_sdk.cs.a)) {
                    AtomicBoolean atomicBoolean = ads_mobile_sdk.v44.a;
                    PreconnectTarget preconnectTarget = (PreconnectTarget) obj2;
                    // v44.c is a static AtomicBoolean shared by every instance. Once it is false,
                    // every remaining domain in this loop and in all later runs is skipped.
                    if (ads_mobile_sdk.v44.c.get()) {
                        try {
                            // When the PRECONNECT feature is unsupported, it throws into the catch
                            // below, which switches preconnecting off for good, as any preconnect
                            // failure does.
                            if (!FeatureFlags2.PRECONNECT.isSupported()) {
                                throw FeatureFlags2.unsupportedError();
                            }
                            preconnectTarget.connector.preconnect(str2);
                        } catch (Throwable unused) {
                            ads_mobile_sdk.v44.c.set(false);
                        }
                    }
                }
                return unit;
        }
    }

    /**
     * General constructor used by create and invoke for kinds 0, 2 and 4, which carry both a
     * target and a captured value.
     */
    public AdLoadContinuation(Object target, Object captured, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.target = target;
        this.captured = captured;
    }

    /**
     * Used for kinds 1 and 3. target stays null until the caller assigns the lambda argument to
     * it, so invokeSuspend must not run before that.
     */
    public AdLoadContinuation(Object captured, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.captured = captured;
    }
}
