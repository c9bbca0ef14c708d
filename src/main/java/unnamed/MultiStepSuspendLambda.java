/*
 * Bundles eight small coroutine bodies in one class, with kind choosing the body and first and
 * second holding its two captured inputs. create rebuilds an instance of the same kind around a
 * new continuation. invoke makes such an instance and runs invokeSuspend with Unit. Every body
 * first rethrows a failure passed in as its result. The bodies then touch views, listeners,
 * logging, flags or ad tracking: they cancel an unfinished task, show an error state, start a
 * listener, set a subtitle, report an exception, parse a time update, add QUIC hints and untrack
 * an ad view.
 */
package unnamed;

import kotlin.Unit;
import android.util.Log;
import android.view.View;
import android.widget.Toolbar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiStepSuspendLambda extends CoroutineLambda implements kotlin.jvm.functions.Function2 {
    // Selects which of the bundled suspend blocks this instance runs.
    public final int kind;
    /**
     * The types of first and second depend on kind, as the casts in create show.
     */
    public final Object first;
    public final Object second;

    public MultiStepSuspendLambda(Object first, Object second, ContinuationHandle continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // Each case restores the captured values with the new continuation, and the casts check
        // their types. Any kind above 6 is rebuilt as kind 7.
        switch (kind) {
            case 0:
                return new MultiStepSuspendLambda((SuspendCallback) first, (CancelableTask) second, continuation, 0);
            case 1:
                return new MultiStepSuspendLambda((Throwable) first, (MbaRatingsFragment) second, continuation, 1);
            case 2:
                return new MultiStepSuspendLambda((String) first, (ActionSource) second, continuation, 2);
            case 3:
                return new MultiStepSuspendLambda((ads_mobile_sdk.s41) first, (Toolbar) second, continuation, 3);
            case 4:
                return new MultiStepSuspendLambda((ads_mobile_sdk.pj2) first, (Exception) second, continuation, 4);
            case 5:
                return new MultiStepSuspendLambda((Map) first, (ads_mobile_sdk.r51) second, continuation, 5);
            case 6:
                return new MultiStepSuspendLambda((QuicHintsHolder) first, (ads_mobile_sdk.f84) second, continuation, 6);
            default:
                return new MultiStepSuspendLambda((NativeAdView) first, (ads_mobile_sdk.qv3) second, continuation, 7);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // Kinds 0 to 2 go through create and always return Unit. Kinds 3 and 5 return
            // invokeSuspend's own result, which for kind 3 may be null. The rest return Unit.
            case 0:
                {
                    ((MultiStepSuspendLambda) create((CoroutineScopeHandle) obj, (ContinuationHandle) obj2)).invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ((MultiStepSuspendLambda) create((CoroutineScopeHandle) obj, (ContinuationHandle) obj2)).invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    ((MultiStepSuspendLambda) create((CoroutineScopeHandle) obj, (ContinuationHandle) obj2)).invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    CoroutineScopeHandle scope = (CoroutineScopeHandle) obj;
                    ContinuationHandle continuation = (ContinuationHandle) obj2;
                    return new MultiStepSuspendLambda((ads_mobile_sdk.s41) first, (Toolbar) second, continuation, 3).invokeSuspend(unit);
                }
            case 4:
                {
                    CoroutineScopeHandle scope = (CoroutineScopeHandle) obj;
                    ContinuationHandle continuation = (ContinuationHandle) obj2;
                    new MultiStepSuspendLambda((ads_mobile_sdk.pj2) first, (Exception) second, continuation, 4).invokeSuspend(unit);
                    return unit;
                }
            case 5:
                {
                    CoroutineScopeHandle scope = (CoroutineScopeHandle) obj;
                    ContinuationHandle continuation = (ContinuationHandle) obj2;
                    return new MultiStepSuspendLambda((Map) first, (ads_mobile_sdk.r51) second, continuation, 5).invokeSuspend(unit);
                }
            case 6:
                {
                    CoroutineScopeHandle scope = (CoroutineScopeHandle) obj;
                    ContinuationHandle continuation = (ContinuationHandle) obj2;
                    new MultiStepSuspendLambda((QuicHintsHolder) first, (ads_mobile_sdk.f84) second, continuation, 6).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    CoroutineScopeHandle scope = (CoroutineScopeHandle) obj;
                    ContinuationHandle continuation = (ContinuationHandle) obj2;
                    new MultiStepSuspendLambda((NativeAdView) first, (ads_mobile_sdk.qv3) second, continuation, 7).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit urlResult = null;
        switch (kind) {
            case 0:
                ResultChecks.throwOnFailure(result);
                // The task is cancelled only when the callback has not completed.
                if (!((SuspendCallback) this.first).completed) {
                    ((CancelableTask) this.second).cancel();
                }
                return Unit.INSTANCE;
            case 1:
                {
                    ResultChecks.throwOnFailure(result);
                    // Logs the captured error, then hides the progress view, shows the error view
                    // and stops the refresh spinner. Each of these steps is skipped when its view
                    // is null.
                    Log.e("RatingsMastersOnlineMBAFragment", "Error al obtener los MBA", (Throwable) this.first);
                    MbaRatingsFragment fragment = (MbaRatingsFragment) this.second;
                    View progressView = fragment.progressView;
                    if (progressView != null) {
                        progressView.setVisibility(8);
                    }
                    View errorView = fragment.errorView;
                    if (errorView != null) {
                        errorView.setVisibility(0);
                    }
                    SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ResultChecks.throwOnFailure(result);
                    LogSettings logSettings = ads_mobile_sdk.f11.a;
                    // Logs the listener name before calling onStart. second must also implement
                    // StartListener, or the cast throws ClassCastException.
                    LogHelper.logParts("Invoking function [onStart] asynchronously on listener [", (String) this.first, "]", null);
                    ((StartListener) (ActionSource) this.second).onStart();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ResultChecks.throwOnFailure(result);
                    String url = ((ads_mobile_sdk.s41) this.first).getUrl();
                    // When getUrl gives null, the subtitle is left as it was and the block returns
                    // null instead of Unit.
                    if (url != null) {
                        ((Toolbar) this.second).setSubtitle(url);
                        urlResult = Unit.INSTANCE;
                    }
                    return urlResult;
                }
            case 4:
                ResultChecks.throwOnFailure(result);
                ((ads_mobile_sdk.pj2) this.first).r.a("CustomTabsClient.newSession", new Exception((Exception) this.second));
                return Unit.INSTANCE;
            case 5:
                {
                    ResultChecks.throwOnFailure(result);
                    String currentTime = (String) ((Map) this.first).get("currentTime");
                    Unit unit;
                    // A missing currentTime is logged together with the whole parameter map, and
                    // the block returns Unit.
                    if (currentTime == null) {
                        ads_mobile_sdk.sy3.a("CurrentTime parameter missing from timeupdate video GMSG: " + (Map) this.first,
                                6, null);
                        unit = Unit.INSTANCE;
                    } else {
                        try {
                            ads_mobile_sdk.r51 player = (ads_mobile_sdk.r51) this.second;
                            // A non-numeric currentTime throws NumberFormatException here, which
                            // is logged with the raw text. Both outcomes end by returning Unit.
                            Float.parseFloat(currentTime);
                            synchronized (player.f) {}
                        } catch (NumberFormatException e) {
                            ads_mobile_sdk.sy3.a("Could not parse currentTime from timeupdate video GMSG: ".concat(currentTime),
                                    4, e);
                        }
                        unit = Unit.INSTANCE;
                    }
                    return unit;
                }
            case 6:
                {
                    ResultChecks.throwOnFailure(result);
                    AtomicBoolean initialized = ads_mobile_sdk.v44.a;
                    QuicHintsHolder holder = (QuicHintsHolder) this.first;
                    FlagReader flags = ((ads_mobile_sdk.f84) this.second).c;
                    // Reads the domain list from the flag key and falls back to the built-in list
                    // of origins. Turning it into a set collapses duplicates.
                    Set set = CollectionUtils.toSet((List) flags.read("gads:webview_quic_hints_domain_list",
                            ListUtils.listOf(new String[]{"https://fonts.googleapis.com", "https://googleads.g.doubleclick.net",
                            "https://lh3.googleusercontent.com", "https://pagead2.googlesyndication.com",
                            "https://pubads.g.doubleclick.net", "https://redirector.gvt1.com",
                            "https://redirector.gvt1-cn.com", "https://static.doubleclick.net", "https://s0.2mdn.net",
                            "https://s1.2mdn.net", "https://tpc.googlesyndication.com",
                            "https://www.googletagservices.com", "https://www.gstatic.com"}), ads_mobile_sdk.cs.a));
                    // Hints are added only while v44.b is true. An unsupported feature throws into
                    // the same catch, so it also clears the flag, and every later run skips the
                    // hints.
                    if (ads_mobile_sdk.v44.b.get()) {
                        try {
                            if (!FeatureSupport.QUIC_HINTS_FEATURE.isSupported()) {
                                throw FeatureSupport.unsupportedException();
                            }
                            holder.client.addQuicHints(set);
                        } catch (Throwable e) {
                            // Stop trying once adding the hints has failed.
                            ads_mobile_sdk.v44.b.set(false);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ResultChecks.throwOnFailure(result);
                    NativeAdView adView = (NativeAdView) this.first;
                    ((ads_mobile_sdk.qv3) this.second).i.a.untrackView(adView);
                    return Unit.INSTANCE;
                }
        }
    }
}
