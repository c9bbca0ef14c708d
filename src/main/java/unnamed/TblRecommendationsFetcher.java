/*
 * Fetches content recommendations for native units and hands the parsed results back through
 * callbacks. The constructor applies overrides from the feature config to the global endpoint
 * settings and sets up a serial throttle. fetchRecommendations merges API parameters, stores the
 * request in the unit's holder under a random request id and starts the HTTP call.
 * handleSuccessfulResponse looks the request up by that id, removes it, parses the response and
 * configures each placement. A unit must already have a holder in requestHolders; otherwise both
 * methods log an error and return without calling back.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cyratra.android.Taboola;
import com.cyratra.android.global_components.monitor.TBLUrlParamsChange;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.global_components.network.handlers.TBLRecommendationsHandler;
import com.cyratra.android.tblnative.TBLNativeUnit;
import com.cyratra.android.tblnative.TBLNativeUnitInternal;
import com.cyratra.android.tblnative.TBLPlacement;
import com.cyratra.android.tblnative.TBLPlacementRequest;
import com.cyratra.android.tblnative.TBLRecommendationItem;
import com.cyratra.android.tblnative.TBLRecommendationRequestCallback;
import com.cyratra.android.tblnative.TBLRecommendationsRequest;
import com.cyratra.android.tblnative.TBLRecommendationsResponse;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class TblRecommendationsFetcher {
    public final String logTag = TblRecommendationsFetcher.class.getSimpleName();

    /**
     * Taken from the SDK's global implementation when the object is created, so that
     * implementation must already exist at construction time.
     */
    public final Context appContext = Taboola.getTBLImpl().getApplicationContext();
    public final String publisherId;
    public final TBLRecommendationsHandler recommendationsHandler;
    public final Throttle syncUnits;
    public final String sessionKey;
    public final TBLNetworkManager networkManager;
    public final ApiConfig globalEps;
    public final AdvertisingIdHelper privacyConfig;
    public final SessionTracker sessionTracker;
    /**
     * Links each native unit to its NativeUnitView. The view's pendingRequests map ties request
     * ids to requests from the fetch until the response arrives.
     */
    public final BannerHolder requestHolders;
    public final FeatureConfig settings;
    /**
     * Batch size given to each RecommendationsParser built in handleSuccessfulResponse. It is 300
     * unless someone changes this public field.
     */
    public int batchSize = 300;
    public final MonitorConnector syncGate;

    public TblRecommendationsFetcher(AdvertisingIdHelper privacyConfig, FeatureConfig settings,
                              TBLNetworkManager networkManager, MonitorConnector syncGate, String publisherId, String sessionKey,
                              SessionTracker sessionTracker) {
        this.privacyConfig = privacyConfig;
        this.globalEps = Taboola.getTBLImpl().getNativeGlobalEPs();
        this.settings = settings;
        this.networkManager = networkManager;
        this.recommendationsHandler = new TBLRecommendationsHandler(sessionTracker);
        this.recommendationsHandler.setHttpManager(networkManager.getHttpManager());

        this.syncGate = syncGate;
        // Serial processing of native units, timeout overridable by the settings
        Throttle throttle = new Throttle();
        throttle.executionMode = "serial";
        throttle.timeoutMillis = 12000L;
        throttle.pendingUnits = new LinkedList<>();
        throttle.networkManager = networkManager;
        throttle.isRunning = false;
        throttle.mainHandler = new Handler(Looper.getMainLooper());
        // Replaces the 12000 ms set above with the configured syncUnitsTimeout. 12000 is passed as
        // the default when that key is absent.
        throttle.timeoutMillis = settings.getLong(12000L, "syncUnitsTimeout");
        this.syncUnits = throttle;
        this.publisherId = publisherId;
        this.sessionKey = sessionKey;
        this.requestHolders = new BannerHolder(0);
        this.sessionTracker = sessionTracker;

        // Each override passes the current global value as its default, so a key missing from the
        // settings leaves that value as it was.
        globalEps.logsEnabled = settings.getBoolean(null, "allowNonOrganicClickOverride", globalEps.logsEnabled);
        globalEps.trackingEnabled = settings.getBoolean(null, "enabledRawDataResponse", globalEps.trackingEnabled);
        globalEps.cacheEnabled = settings.getBoolean(null, "enableFullRawDataResponse", globalEps.cacheEnabled);
        globalEps.useHttp = settings.getBoolean(null, "useHttp", globalEps.useHttp);
        globalEps.optionalString = settings.getString(null, PropertyKeys.keyFor(FeatureFlag2.FEATURE_FORCE_CLICK_ON_APP), globalEps.optionalString);
        globalEps.secure = settings.getBoolean(null, PropertyKeys.keyFor(FeatureFlag2.OVERRIDE_IMAGE_LOAD), globalEps.secure);
        globalEps.setHost(settings.getString(null, PropertyKeys.keyFor(FeatureFlag2.HOST_NAME), globalEps.host));


        // The parameters are parsed only when the string is non-empty. The result is copied into a
        // fresh HashMap so fetchRecommendations can add keys to it later.
        String apiParamsString = settings.getString(null, "apiParams", null);
        if (!TextUtils.isEmpty(apiParamsString)) {
            Map<String, String> params = ApiConfig.parseApiParams(apiParamsString);
            Map<String, String> mapApiParams = new HashMap<>();
            mapApiParams.putAll(params);
            globalEps.apiParams = mapApiParams;
        }
        globalEps.prefetchEnabled = settings.getBoolean(null, PropertyKeys.keyFor(FeatureFlag2.DISABLE_LOCATION_COLLECTION), globalEps.prefetchEnabled);
    }

    public final void fetchRecommendations(TBLRecommendationsRequest tblRecommendationsRequest,
                              TBLRecommendationRequestCallback tblRecommendationRequestCallback, TBLNativeUnit tblNativeUnit, Handler handler) {
        // A blocked config fails at once with the error INTERNAL_1, before any parameter, holder
        // or network state is touched.
        if (settings.isBlocked(null)) {
            Throwable error = new Throwable("INTERNAL_1");
            if (tblRecommendationRequestCallback != null) {
                tblRecommendationRequestCallback.onRecommendationsFailed(error);
            }
            Logger4.warn(logTag, "fetchContent | INTERNAL_1");
            return;
        }

        Map<String, String> eps = globalEps.apiParams != null ? globalEps.apiParams : new HashMap<>();
        // Written into the global parameter map on every call, so the value tracks the current
        // limitAdTracking and stays there for later requests. For example, limitAdTracking true
        // sends user.opt_out=true.
        eps.put("user.opt_out", privacyConfig.limitAdTracking ? "true" : "false");
        globalEps.apiParams = eps;

        // Global parameters are put first and the unit's own URL query parameters after them, so
        // for a shared key the unit's value is put last.
        for (String key : eps.keySet()) {
            tblRecommendationsRequest.putApiParam(key, eps.get(key));
        }

        TBLNativeUnitInternal internal = tblNativeUnit.getNativeUnitInternal();
        if (internal != null) {
            Map<String, String> urlQueryParams = internal.getUrlQueryParams();
            for (String key : urlQueryParams.keySet()) {
                tblRecommendationsRequest.putApiParam(key, urlQueryParams.get(key));
            }
        }

        // A fresh UUID per call keys the request in the holder and is also sent as req_id, so the
        // response can be matched back to this request.
        String reqId = UUID.randomUUID().toString();
        NativeUnitView nativeUnitView = requestHolders.getNativeUnit(tblNativeUnit);
        if (nativeUnitView == null) {
            Logger4.error(logTag, "fetchRecommendations tblRequestHolder for tblNativeUnit is null");
            return;
        }
        // The request stays here until handleSuccessfulResponse removes it. A response that never
        // arrives leaves the entry in the map.
        nativeUnitView.pendingRequests.put(reqId, tblRecommendationsRequest);

        int requestMode = ConfigDefaults.requestMode;
        Map<String, String> params = tblRecommendationsRequest.generateQueryParameters();
        // Monitor-supplied query parameters override the generated ones
        if (syncGate.isMonitoringAllowed() && syncGate.isNetworkMonitoringEnabled()) {
            TBLUrlParamsChange paramsChange = (TBLUrlParamsChange) syncGate.getMonitor(3);
            if (paramsChange != null && !TextUtils.isEmpty(paramsChange.getParams())) {
                // Monitor parameters use query-string form. For example, "a=1&b" sets a to 1 and b
                // to an empty string, and "c=x=y" sets c to x because text after a second '=' is
                // dropped.
                String[] monitoredParams = paramsChange.getParams().split("&");
                for (String monitoredParam : monitoredParams) {
                    String[] parts = monitoredParam.split("=");
                    params.put(parts[0], parts.length > 1 ? parts[1] : "");
                }
            }
        }
        // req_id is set after the monitor overrides, so no monitored parameter can replace it.
        params.put("req_id", reqId);

        String baseUrl = globalEps.host;
        // The responder carries the same reqId that was stored in pendingRequests, together with
        // the caller's handler, callback and unit.
        RecommendationsResponseHandler responseHandler = new RecommendationsResponseHandler(this, handler, reqId, tblRecommendationRequestCallback, tblNativeUnit);
        recommendationsHandler.performRequest(baseUrl, publisherId, params, "recommendations.multiple-get", responseHandler);
    }

    public final void handleSuccessfulResponse(String response, String reqId,
                                  TBLRecommendationRequestCallback tblRecommendationRequestCallback, TBLNativeUnit tblNativeUnit, Handler handler) {
        TBLRecommendationsResponse tblRecommendationsResponse = null;
        NativeUnitView nativeUnitView = requestHolders.getNativeUnit(tblNativeUnit);
        if (nativeUnitView == null) {
            Logger4.error(logTag, "onSuccessfulResponse tblRequestHolder for tblNativeUnit is null");
            return;
        }
        // An unknown request id, or one already answered and removed, is reported through the
        // callback, so a duplicate response fails as "not found".
        TBLRecommendationsRequest request = (TBLRecommendationsRequest) nativeUnitView.pendingRequests.get(reqId);
        if (request == null) {
            Logger4.warn(logTag, "TBRecommendationsRequest - requestId was not found");
            Throwable error = new Throwable("TBRecommendationsRequest - requestId was not found");
            if (tblRecommendationRequestCallback != null) {
                tblRecommendationRequestCallback.onRecommendationsFailed(error);
            }
            return;
        }
        // The id is removed before parsing, so it is used up even when parsing then fails.
        nativeUnitView.pendingRequests.remove(reqId);
        try {
            RecommendationsParser responseParser = new RecommendationsParser(publisherId, sessionKey, globalEps.host,
                    batchSize, globalEps.secure, nativeUnitView.listener);
            tblRecommendationsResponse = responseParser.parseResponse(response);
        } catch (Exception e) {
            // A parse exception is only logged here. The response stays null and is reported below
            // as a deserialization failure.
            Logger4.exception("i76", e.getMessage(), e);
        }
        if (tblRecommendationsResponse == null) {
            Logger4.warn(logTag, "Unable to deserialize TBRecommendationResponse");
            Throwable error = new Throwable("Unable to deserialize TBRecommendationResponse");
            if (tblRecommendationRequestCallback != null) {
                tblRecommendationRequestCallback.onRecommendationsFailed(error);
            }
        } else {
            for (Map.Entry<String, TBLPlacement> entry : tblRecommendationsResponse.getPlacementsMap().entrySet()) {
                TBLPlacement placement = entry.getValue();
                placement.setRecommendationsHandler(recommendationsHandler);
                TBLPlacementRequest placementRequest = (TBLPlacementRequest) request.getPlacementRequests().get(entry.getKey());
                // A placement name with no matching placement request falls back to the first
                // placement request of the original request.
                if (placementRequest == null) {
                    placementRequest = (TBLPlacementRequest) request.getPlacementRequests().values().iterator().next();
                }
                boolean available = placementRequest.getAvailable();
                placement.setHasReportedAvailability(available);
                MonitorConnector subject = syncGate;
                // Impression pixels, the "i" entries, are sent for each item only when the
                // placement request is marked available. Items with no tracking pixels are
                // skipped.
                if (available) {
                    for (TBLRecommendationItem item : placement.getItems()) {
                        Map<String, List<String>> trackingPixels = item.getTrackingPixelMap();
                        if (trackingPixels != null && !trackingPixels.isEmpty()) {
                            List<String> impressions = trackingPixels.get("i");
                            networkManager.getPixelHandler().sendTrackingPixel(handler, subject, impressions, "i");
                        }
                    }
                }
                // Each placement gets a follow-up request built from the original request, under
                // its placement name and the same callback, for loading the next batch.
                placement.setNextBatchRequest(request.createNextBatchRequest(entry.getKey(), tblRecommendationRequestCallback));
                placement.setName(entry.getKey());
                if (subject.isMonitoringAllowed()) {
                    // The task with the placement and the request is posted to the caller's
                    // handler only when the monitor allows monitoring.
                    handler.post(new TaskRunner7(1, this, placement, request));
                }
            }
            String activeSessionId = tblRecommendationsResponse.getSessionId();
            // The response's session id is recorded with the source "API" before the caller is
            // notified.
            sessionTracker.track(activeSessionId, "API");
            // The success path, like the failure paths, allows a null callback.
            if (tblRecommendationRequestCallback != null) {
                tblRecommendationRequestCallback.onRecommendationsFetched(tblRecommendationsResponse);
            }
        }
    }
}
