/*
 * Runnable whose kind selects one of three deferred calls, with target, firstArg and secondArg
 * cast to the types that call needs. Kind 0 handles a header-bidding result for a banner view,
 * kind 1 asks GaugeManager to flush for a String and an app process state, and any other kind
 * passes a thread and throwable to an UncaughtErrorHandler. Each kind must be paired with
 * arguments of the matching types, or run fails with ClassCastException.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.ue.projects.framework.dfplibrary.dfp.views.BannerDFPView;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.prebid.mobile.ResultCode;
import org.prebid.mobile.api.data.BidInfo;

public final class TaskRunnable9 implements Runnable {
    /**
     * 0, 1 or anything else, as switched on in run.
     */
    public final int kind;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    public TaskRunnable9(int kind, Object target, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.secondArg;
        Object obj2 = this.firstArg;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                {
                    BannerDFPView view = (BannerDFPView) obj3;
                    BidRequestState state = (BidRequestState) obj2;
                    BidInfo bidInfo = (BidInfo) obj;
                    Pattern pattern = BannerDFPView.SIZE_PATTERN;
                    ResultCode resultCode = bidInfo.resultCode;
                    ResultCode invalidAccount = ResultCode.INVALID_ACCOUNT_ID;
                    ResultCode success = ResultCode.SUCCESS;
                    // Logs a fixed description for each known ResultCode and unknown for the rest;
                    // the text has no effect on what follows.
                    Log.d("PrebidMobile",
                            invalidAccount == resultCode ? "The ad request failed due to empty account id"
                            : ResultCode.INVALID_AD_OBJECT == resultCode
                            ? "Currently, we only support Banner, Interstitial, DFP Banner, Interstitial"
                            : ResultCode.INVALID_CONFIG_ID == resultCode
                            ? "The ad request failed due to empty config id on the ad unit"
                            : ResultCode.INVALID_CONTEXT == resultCode
                            ? "Unable to obtain the Application Context, check if you have set it through PrebidMobile.setApplicationContext()"
                            : ResultCode.INVALID_HOST_URL == resultCode
                            ? "The ad request failed because a CUSTOM host used without providing host url"
                            : ResultCode.INVALID_NATIVE_REQUEST == resultCode ? "Missing assets requirement for native ad unit"
                            : ResultCode.INVALID_SIZE == resultCode ? "For banner view, we don't support multi-size request"
                            : ResultCode.NETWORK_ERROR == resultCode ? "The ad request failed due to a network error."
                            : ResultCode.NO_BIDS == resultCode ? "No bids available from demand source"
                            : ResultCode.PREBID_SERVER_ERROR == resultCode ? "Prebid Server responded with some error messages"
                            : success == resultCode
                            ? "The attaching keywords was successful, which means there was demand and the demand was set on the ad object."
                            : ResultCode.TIMEOUT == resultCode ? "The ad request took longer than set time out" : "unknown");
                    boolean expired = state.expired;
                    AdUnitInfo adUnit = state.adUnit;
                    // Only a result for a live state whose request is still the view's current one
                    // is applied; an expired state, or a newer request sent since, means the bid
                    // came too late and is only logged.
                    if (!expired && state.adRequest == view.currentAdRequest) {
                        // Cleared whatever the result code, so a failed bid also ends the wait.
                        state.waitingForBid = false;
                        if (resultCode == success) {
                            HashMap keywords = bidInfo.targetingKeywords;
                            // Keywords are stored only on SUCCESS with a non-empty map; otherwise
                            // any keywords already on the state stay as they were.
                            if (keywords != null && !keywords.isEmpty()) {
                                state.keywords = bidInfo.targetingKeywords;
                            }
                        }
                        // The log tells whether keywords are present and how long the bid took,
                        // from startTime to now on the elapsedRealtime clock.
                        LogHelpers.logWithSuffix(new StringBuilder("Prebid ").append(state.keywords != null ? "con puja" : "sin puja").append(" en ")
                                .append(SystemClock.elapsedRealtime() - state.startTime).append(" ms: "), adUnit.name, "HeaderBidding");
                        // Skipped when the state is already marked loaded, so the bid does not
                        // trigger a second load.
                        if (!state.loaded) {
                            view.loadWithBid(state);
                        }
                    } else {
                        LogHelpers.logWithSuffix(new StringBuilder("Puja de Prebid descartada (lleg\u00f3 tarde): "), adUnit.name,
                                "HeaderBidding");
                    }
                    return;
                }
            case 1:
                // Kind 1: target is the GaugeManager, firstArg a String and secondArg the app
                // process state.
                GaugeManager.syncFlush((GaugeManager) obj3, (String) obj2, (AppProcessState) obj);
                return;
            // Any other kind: target handles the throwable given with its thread.
            default:
                ((UncaughtErrorHandler) obj3).handleUncaught((Thread) obj2, (Throwable) obj);
                return;
        }
    }
}
