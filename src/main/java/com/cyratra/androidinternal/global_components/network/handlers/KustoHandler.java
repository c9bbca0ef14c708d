/*
 * Sends a KustoRequest's JSON body as the data query parameter of a GET to a fixed absolute URL,
 * through a proxy created in setHttpManager. Any failure while building or sending the request is
 * logged and, when a callback was given, turned into an HttpError for it.
 */
package com.cyratra.androidinternal.global_components.network.handlers;

import android.util.Log;

import androidx.annotation.Keep;

import com.cyratra.androidinternal.api.HttpError;
import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.dynamic_url.DynamicRequest;
import com.cyratra.androidinternal.api.dynamic_url.NetworkExecutable;
import com.cyratra.androidinternal.api.dynamic_url.annotations.GET;
import com.cyratra.androidinternal.api.dynamic_url.annotations.Query;
import com.cyratra.androidinternal.global_components.network.requests.kusto.KustoRequest;

@Keep
public class KustoHandler {

    private static final String TAG = "KustoHandler";
    private static final String KUSTO_TR_5_URL = "https://cdn.recs-service.example/libtrc/tr5";
    private KustoApiService mKustoApiService;

    public void sendEventToKusto(KustoRequest request, HttpManager.NetworkResponse networkResponse) {
        String query;
        try {
            // toString(2) pretty-prints the JSON with two-space indentation, so the query value
            // carries newlines and spaces.
            query = request.getJsonBody().toString(2);
            mKustoApiService.sendEvent(query).execute(networkResponse);
        } catch (Exception e) {
            Log.e(TAG, "sendEventToKusto: error " + e.getLocalizedMessage(), e);
            // A null callback is allowed, and the error is then only logged.
            if (networkResponse != null) {
                networkResponse.onError(new HttpError(e.getLocalizedMessage()));
            }
        }
    }

    public void setHttpManager(HttpManager httpManager) {
         // No base URL is given because the GET annotation below already holds the absolute
         // address.
         mKustoApiService = new NetworkExecutable(httpManager).create(KustoApiService.class);
    }

    public interface KustoApiService {

        @GET(KUSTO_TR_5_URL)
        DynamicRequest sendEvent(@Query("data") String query);
    }


}
