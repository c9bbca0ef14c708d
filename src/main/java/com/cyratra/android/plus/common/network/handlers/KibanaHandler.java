/*
 * Posts JSON payloads to a fixed endpoint, general events to one path and exception records to
 * another. setHttpManager must run first because it builds the request service from the annotated
 * KibanaApiService interface. Each send builds a DynamicRequest and executes it with the caller's
 * response listener, and any thrown exception becomes an onError call on that listener.
 */
package com.cyratra.android.plus.common.network.handlers;

import android.util.Log;

import androidx.annotation.Keep;

import com.cyratra.android.plus.common.ISdkPlusCore;
import com.cyratra.androidinternal.api.HttpError;
import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.dynamic_url.DynamicRequest;
import com.cyratra.androidinternal.api.dynamic_url.NetworkExecutable;
import com.cyratra.androidinternal.api.dynamic_url.annotations.Body;
import com.cyratra.androidinternal.api.dynamic_url.annotations.POST;
import com.cyratra.androidinternal.utils.Logger;

import org.json.JSONObject;

@Keep
public class KibanaHandler extends BaseHandler {

    private static final String TAG = "KibanaHandler";
    private static final String KIBANA_BASE_URL = "https://analytics.sdk-vendor.example/putes";
    private static final String KIBANA_INDEX_SUFFIX_GUEH = "/sdk_gueh_exception";
    private static final String KIBANA_INDEX_SUFFIX_EVENT = "/mobile";
    private KibanaApiService mKibanaApiService;

    public KibanaHandler() {
        super(TAG);
    }

    /**
     * Before executing, logs the final URL in debug mode and reports it to the monitor. If
     * mKibanaApiService is still null, the resulting exception reaches a non-null response as an
     * HttpError.
     */
    public void sendEvent(JSONObject jo, HttpManager.NetworkResponse response) {
        try {
            DynamicRequest call = mKibanaApiService.sendEvent(jo);
            if (ISdkPlusCore.isDebug()) {
                Logger.d(TAG, "sendEvent " + call.getFinalUrl());
            }
            sendUrlToMonitor(call.getFinalUrl());
            call.execute(response);
        } catch (Exception e) {
            Logger.e(TAG, "sendEvent: error " + e.getLocalizedMessage(), e);
            if (response != null) {
                response.onError(new HttpError(e.getLocalizedMessage()));
            }
        }
    }

    /**
     * Unlike sendEvent, this does not report its URL to the monitor or log it in debug mode.
     */
    public void sendGUEHExceptionToKibana(JSONObject jo, HttpManager.NetworkResponse response) {
        try {
            mKibanaApiService.sendGUEHExceptionToKibana(jo).execute(response);
        } catch (Exception e) {
            Log.e(TAG, "sendEvent: error " + e.getLocalizedMessage(), e);
            if (response != null) {
                response.onError(new HttpError(e.getLocalizedMessage()));
            }
        }
    }

    public void setHttpManager(HttpManager httpManager) {
        mKibanaApiService = new NetworkExecutable(httpManager, KIBANA_BASE_URL).create(KibanaApiService.class);
    }

    /**
     * Each path is joined to KIBANA_BASE_URL, and the JSONObject is sent as the request body.
     */
    public interface KibanaApiService {

        @POST(KIBANA_INDEX_SUFFIX_EVENT)
        DynamicRequest sendEvent(@Body JSONObject event);

        @POST(KIBANA_INDEX_SUFFIX_GUEH)
        DynamicRequest sendGUEHExceptionToKibana(@Body JSONObject event);

    }
}
