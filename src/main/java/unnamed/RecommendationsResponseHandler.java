/*
 * Response callback for one recommendations request, holding the fetcher, the request's handler,
 * the publisher key, an optional callback and the native unit. Both outcomes first pass the
 * handler and the string argument to the fetcher's syncGate; a success goes to
 * handleSuccessfulResponse, while an HTTP error or an exception from that handling is reported to
 * the callback as a failure.
 */
package unnamed;

import android.os.Handler;

import com.cyratra.android.global_components.network.handlers.TBLRecommendationsHandler;
import com.cyratra.android.tblnative.TBLNativeUnit;
import com.cyratra.android.tblnative.TBLRecommendationRequestCallback;
import com.cyratra.androidinternal.api.HttpError;
import com.cyratra.androidinternal.api.HttpResponse;

public final class RecommendationsResponseHandler implements TBLRecommendationsHandler.RecommendationsResponse {
    public final TBLRecommendationRequestCallback val$callback;
    public final TBLNativeUnit val$nativeUnit;
    public final Handler val$oneTimeCallbackHandler;
    public final String val$pubKey;
    public final TblRecommendationsFetcher this$0;

    public RecommendationsResponseHandler(TblRecommendationsFetcher tblRecommendationsFetcher, Handler handler, String str, TBLRecommendationRequestCallback tBLRecommendationRequestCallback, TBLNativeUnit tBLNativeUnit) {
        this.this$0 = tblRecommendationsFetcher;
        this.val$oneTimeCallbackHandler = handler;
        this.val$pubKey = str;
        this.val$callback = tBLRecommendationRequestCallback;
        this.val$nativeUnit = tBLNativeUnit;
    }

    @Override // com.cyratra.android.global_components.network.handlers.TBLRecommendationsHandler.RecommendationsResponse
    public final void onError(HttpError httpError, String str) {
        // syncGate is told the request is done before any callback runs, in both branches.
        this.this$0.syncGate.onRequestDone(this.val$oneTimeCallbackHandler, str);
        Throwable th = new Throwable(httpError.toString());
        TBLRecommendationRequestCallback tBLRecommendationRequestCallback = this.val$callback;
        if (tBLRecommendationRequestCallback != null) {
            tBLRecommendationRequestCallback.onRecommendationsFailed(th);
        }
        String str2 = httpError.mMessage;
        if (str2 == null) {
            str2 = "failed making recommendations request";
        }
        // Samples about one failure in ten: Math.random() lies in [0,1), so the test passes when
        // it is at most 0.1, e.g. 0.05 sends a Kusto event and 0.3 does not; a null error message
        // is replaced by a fixed text.
        if (Math.random() * 10.0d <= 1.0d) {
            KustoFailureEvent ruleBasedEvent = new KustoFailureEvent(str2);
            this.this$0.networkManager.getKustoHandler().sendEventToKusto(ruleBasedEvent, null);
        }
    }

    @Override // com.cyratra.android.global_components.network.handlers.TBLRecommendationsHandler.RecommendationsResponse
    public final void onResponse(HttpResponse httpResponse, String str) {
        Logger3.debug(this.this$0.logTag, "request url : " + str);
        this.this$0.syncGate.onRequestDone(this.val$oneTimeCallbackHandler, str);
        try {
            // Any Exception from handleSuccessfulResponse becomes a failure carrying only its
            // message, and is dropped when there is no callback.
            this.this$0.handleSuccessfulResponse(httpResponse.mMessage, this.val$pubKey, this.val$callback, this.val$nativeUnit, this.val$oneTimeCallbackHandler);
        } catch (Exception e) {
            Throwable th = new Throwable(e.getMessage());
            TBLRecommendationRequestCallback tBLRecommendationRequestCallback = this.val$callback;
            if (tBLRecommendationRequestCallback != null) {
                tBLRecommendationRequestCallback.onRecommendationsFailed(th);
            }
        }
    }
}
