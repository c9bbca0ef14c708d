/*
 * Reports mobile events and fetches session info for a publisher from a recommendations service.
 * setHttpManager creates a NetworkExecutable proxy of MobileEventReportAPI on the fixed base URL,
 * and both request methods depend on that proxy. Session lookups are built and executed directly.
 * Event reports are queued on AsyncTask.SERIAL_EXECUTOR, so reports run one after another in
 * submission order, each building its query map, logging the final URL and executing with the
 * caller's callback.
 */
package com.cyratra.androidinternal.global_components.network.handlers;

import android.os.AsyncTask;

import androidx.annotation.Keep;

import com.cyratra.androidinternal.PublisherInfo;
import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.dynamic_url.DynamicRequest;
import com.cyratra.androidinternal.api.dynamic_url.NetworkExecutable;
import com.cyratra.androidinternal.api.dynamic_url.annotations.GET;
import com.cyratra.androidinternal.api.dynamic_url.annotations.Path;
import com.cyratra.androidinternal.api.dynamic_url.annotations.Query;
import com.cyratra.androidinternal.api.dynamic_url.annotations.QueryMap;
import com.cyratra.androidinternal.global_components.eventsmanager.events.TaboolaMobileEvent;
import com.cyratra.androidinternal.utils.Logger;

import java.util.HashMap;
import java.util.concurrent.RejectedExecutionException;

@Keep
public class EventsManagerHandler {

    private static final String TAG = EventsManagerHandler.class.getSimpleName();

    /**
     * The relative paths below are appended to this URL, with {publisherId} filled from the
     * Path-annotated argument.
     */
    private static final String BASE_URL = "https://api.recs-service.example/1.2/json";
    private static final String MOBILE_EVENT_REPORT_MOBILE_EVENT_URL = "/{publisherId}/recommendations.notify-clientMobile";
    private static final String MOBILE_EVENT_GET_SESSION_URL = "/{publisherId}/session.get";

    /**
     * Null until setHttpManager runs. Both request methods dereference it.
     */
    private MobileEventReportAPI mMobileEventReportAPI;
    private HttpManager mHttpManager;

    public interface MobileEventReportAPI {

        @GET(MOBILE_EVENT_GET_SESSION_URL)
        DynamicRequest getMobileEventSession(@Path("publisherId") String publisherId,
                                             @Query("app.apikey") String apikey);

        @GET(MOBILE_EVENT_REPORT_MOBILE_EVENT_URL)
        DynamicRequest reportMobileEvent(@Path("publisherId") String publisherId,
                                                @QueryMap HashMap<String, String> queryMap);
    }

    /**
     * The publisher id goes into the URL path and the API key into the app.apikey query parameter,
     * and the result goes to responseHandler.
     */
    public void getSessionInfo(PublisherInfo publisherInfo,
                        HttpManager.NetworkResponse responseHandler) {
        mMobileEventReportAPI
                .getMobileEventSession(publisherInfo.getPublisherId(), publisherInfo.getApiKey())
                .execute(responseHandler);
    }

    /**
     * Only exceptions thrown while submitting the task are caught here. Anything thrown inside run
     * executes later on the executor's thread, outside these catch blocks, and does not reach
     * networkResponse.
     */
    public void reportMobileEvent(final HttpManager.NetworkResponse networkResponse, final TaboolaMobileEvent event) {
        try {
            AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    // Built inside run, so the event's getters are read on the executor thread at
                    // send time, not at submission.
                    final HashMap<String, String> queryMap = new HashMap<>();

                    // These fields are needed as query params
                    queryMap.put("response.session", event.getSessionId());
                    queryMap.put("response.id", event.getResponseId());
                    queryMap.put("app.type", event.getAppType());
                    queryMap.put("app.apikey", event.getApiKey());
                    // The event payload is sent as one string value under event.data.
                    queryMap.put("event.data", event.getDataAsString());

                    String logPrefix = "reportMobileEvent";
                    String publisherID = event.getPublisherId();
                    Logger.d(TAG, "SERIAL_EXECUTOR | mMobileEventReportAPI.reportMobileEvent called");
                    DynamicRequest request = mMobileEventReportAPI.reportMobileEvent(publisherID, queryMap);
                    // Read only so the fully resolved URL appears in the debug log before sending.
                    String finalUrl = request.getFinalUrl();
                    Logger.d(TAG, logPrefix + " | " + finalUrl);

                    // The outcome is delivered only through networkResponse. Nothing is returned
                    // to the original caller.
                    request.execute(networkResponse);
                }
            });
        } catch (RejectedExecutionException rejectedExecutionException) {
            Logger.e(TAG, rejectedExecutionException.getLocalizedMessage());
        } catch (NullPointerException nullPointerException) {
            Logger.e(TAG, nullPointerException.getLocalizedMessage());
        }
    }

    /**
     * Rebuilds the proxy each time, so calling it again switches subsequent requests to the new
     * client.
     */
    public void setHttpManager(HttpManager httpManager) {
        mHttpManager = httpManager;
        mMobileEventReportAPI = new NetworkExecutable(httpManager, BASE_URL).create(MobileEventReportAPI.class);
    }

}
