/*
 * Sends tracking events as GET requests with query parameters to a fixed base URL, and
 * setHttpManager must run before any send. Each event carries a category, a publisher name, a data
 * string and optionally an exception string. The shorter overload delegates to the five-argument
 * one, which picks the matching interface method, reports the URL to the monitor and executes the
 * request with the caller's listener.
 */
package com.cyratra.android.plus.common.network.handlers;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.cyratra.android.plus.common.ISdkPlusCore;
import com.cyratra.androidinternal.api.HttpError;
import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.dynamic_url.DynamicRequest;
import com.cyratra.androidinternal.api.dynamic_url.NetworkExecutable;
import com.cyratra.androidinternal.api.dynamic_url.annotations.GET;
import com.cyratra.androidinternal.api.dynamic_url.annotations.Query;
import com.cyratra.androidinternal.utils.Logger;

@Keep
public class KustoHandler extends BaseHandler {

    private static final String TAG = "KustoHandler";
    private static final String KUSTO_TR_5_URL = "https://cdn.sdk-vendor.example/libtrc/tr5";

    private KustoApiService mKustoApiService;

    public KustoHandler() {
        super(TAG);
    }

    public void sendEvent(String category, String data, String publisherName, HttpManager.NetworkResponse response) {
        // Passes an empty exception, which the full overload treats as having no exception.
        sendEvent(category, data, publisherName, "", response);
    }

    public void sendEvent(String category, String data, String publisherName, String exception, HttpManager.NetworkResponse response) {
        try {
            // A null or empty publisher name becomes an empty string, so a null name is not passed
            // to the request builder.
            if (TextUtils.isEmpty(publisherName))
                publisherName = "";
            DynamicRequest call;
            // A null or empty exception picks the three-parameter request, which has no
            // custom_data. Otherwise the exception goes into custom_data; for example, category
            // "c", data "d" and exception "x" send cat, publisher, data and custom_data.
            if (TextUtils.isEmpty(exception)) {
                call = mKustoApiService.sendEvent(category, publisherName, data);
            } else {
                call = mKustoApiService.sendEvent(category, publisherName, data, exception);
            }
            if (ISdkPlusCore.isDebug()) {
                Logger.d(TAG, "sendEvent " + call.getFinalUrl());
            }
            sendUrlToMonitor(call.getFinalUrl());

            call.execute(response);
        } catch (Exception e) {
            Log.e(TAG, "sendEvent: error " + e.getLocalizedMessage(), e);
            if (response != null) {
                response.onError(new HttpError(e.getLocalizedMessage()));
            }
        }
    }

    public void setHttpManager(HttpManager httpManager) {
        mKustoApiService = new NetworkExecutable(httpManager, KUSTO_TR_5_URL).create(KustoApiService.class);
    }

    public interface KustoApiService {

        @GET
        DynamicRequest sendEvent(@Query("cat") String category, @Query("publisher") String publisherId, @Query("data") String stringData);

        @GET
        DynamicRequest sendEvent(@Query("cat") String category, @Query("publisher") String publisherId, @Query("data") String stringData, @Query("custom_data") String stringCustomData);
    }
}
