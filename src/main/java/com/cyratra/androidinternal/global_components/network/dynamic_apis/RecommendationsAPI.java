/*
 * Turns five recommendation endpoints into request objects bound to a caller-supplied base URL. An
 * interface declares each endpoint path with its query-parameter map. NetworkExecutable.create
 * builds an implementation of that interface on the NetworkManager's shared HttpManager. Each
 * public method forwards its map to the matching proxy method and returns the resulting
 * DynamicRequest without running it. Callers run the request themselves, as the handlers in this
 * package do with execute.
 */
package com.cyratra.androidinternal.global_components.network.dynamic_apis;

import androidx.annotation.Keep;

import com.cyratra.androidinternal.api.dynamic_url.NetworkExecutable;
import com.cyratra.androidinternal.api.dynamic_url.DynamicRequest;
import com.cyratra.androidinternal.api.dynamic_url.annotations.GET;
import com.cyratra.androidinternal.api.dynamic_url.annotations.QueryMap;
import com.cyratra.androidinternal.global_components.network.NetworkManager;

import java.util.Map;

@Keep
public class RecommendationsAPI {

    private Recommendations mRecommendations;
    /**
     * These paths are appended to the base URL given to the constructor, so they carry no leading
     * slash or host.
     */
    private static final String RECOMMENDATIONS_NOTIFY_AVAILABLE = "recommendations.notify-available";
    private static final String RECOMMENDATIONS_NOTIFY_CLICK = "recommendations.notify-click";
    private static final String RECOMMENDATIONS_NOTIFY_VISIBLE = "recommendations.notify-visible";
    private static final String RECOMMENDATIONS_NOTIFY_MULTIPLE_GET = "recommendations.multiple-get";
    private static final String RECOMMENDATIONS_NOTIFY_CLIENT_MOBILE = "recommendations.notify-clientMobile";

    /**
     * Never implemented by hand. The constructor obtains an instance from
     * NetworkExecutable.create. The GET value chooses the endpoint and the map passed in is the
     * request's query parameters.
     */
    public interface Recommendations {
        @GET(RECOMMENDATIONS_NOTIFY_AVAILABLE)
        DynamicRequest notifyAvailable(@QueryMap Map<String, String> params);

        @GET(RECOMMENDATIONS_NOTIFY_VISIBLE)
        DynamicRequest notifyVisible(@QueryMap Map<String, String> params);

        @GET(RECOMMENDATIONS_NOTIFY_CLICK)
        DynamicRequest notifyClick(@QueryMap Map<String, String> params);

        @GET(RECOMMENDATIONS_NOTIFY_CLIENT_MOBILE)
        DynamicRequest notifyClientEvent(@QueryMap Map<String, String> params);

        @GET(RECOMMENDATIONS_NOTIFY_MULTIPLE_GET)
        DynamicRequest fetchRecommendations(@QueryMap Map<String, String> params);
    }

    /**
     * The proxy is bound once to this base URL and the shared HttpManager. To target another host,
     * build a new instance.
     */
    public RecommendationsAPI(NetworkManager networkManager, String baseUrl) {
        mRecommendations = new NetworkExecutable(networkManager.getHttpManager(), baseUrl).create(Recommendations.class);
    }

    /**
     * The request is only built here. Nothing is sent until the caller executes the returned
     * DynamicRequest.
     */
    public DynamicRequest notifyAvailable(Map<String, String> params){
        return mRecommendations.notifyAvailable(params);
    }

    public DynamicRequest notifyVisible(Map<String, String> params){
        return mRecommendations.notifyVisible(params);
    }

    public DynamicRequest notifyClick(Map<String, String> params){
        return mRecommendations.notifyClick(params);
    }

    public DynamicRequest notifyClientEvent(Map<String, String> params){
        return mRecommendations.notifyClientEvent(params);
    }

    /**
     * Forwards to the proxy's fetchRecommendations method, which maps to the multiple-get
     * endpoint.
     */
    public DynamicRequest fetchRecomendations(Map<String,String> params){
        return mRecommendations.fetchRecommendations(params);
    }
}
