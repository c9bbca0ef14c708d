/*
 * Posts JSON to two fixed analytics endpoints through the injected HttpManager. General events go
 * to the mobile index without a callback. Global exception reports go to a separate index, with
 * their body taken from the report object and the result passed to the caller's callback.
 */
package com.cyratra.androidinternal.global_components.network.handlers;

import androidx.annotation.Keep;

import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.global_components.network.requests.kibana.GlobalExceptionKibanaReport;

import org.json.JSONObject;

@Keep
public class KibanaHandler {

    private static final String KIBANA_BASE_URL = "https://vidanalytics.recs-service.example/putes";
    private static final String KIBANA_INDEX_SUFFIX_EVENT = "/mobile";
    private static final String KIBANA_INDEX_SUFFIX_GUEH = "/sdk_gueh_exception";

    private HttpManager mHttpManager;

    /**
     * Fire-and-forget. This post overload takes no callback, so the caller never sees success or
     * failure.
     */
    public void sendEvent(final JSONObject body) {
        String url = new StringBuilder()
                .append(KIBANA_BASE_URL)
                .append(KIBANA_INDEX_SUFFIX_EVENT)
                .toString();
        mHttpManager.post(url, body);
    }

    /**
     * The URL differs from sendEvent only by its suffix. Both need setHttpManager first.
     */
    public void sendGUEHExceptionToKibana(final GlobalExceptionKibanaReport exceptionKibanaReport, final HttpManager.NetworkResponse networkResponse) {
        String url = new StringBuilder()
                .append(KIBANA_BASE_URL)
                .append(KIBANA_INDEX_SUFFIX_GUEH)
                .toString();
        mHttpManager.post(url, exceptionKibanaReport.getJsonBody(), networkResponse);
    }

    public void setHttpManager(HttpManager httpManager) {
        mHttpManager = httpManager;
    }

}
