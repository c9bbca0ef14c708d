/*
 * Default config source for ConfigHandler, built on the ApiServiceImp interface against a fixed
 * base URL. It turns publisher and account ids into config requests and localization requests.
 * Each request method only builds a DynamicRequest; executing it is left to the caller, as
 * ConfigHandler does.
 */
package com.cyratra.android.plus.common.network.handlers;

import com.cyratra.android.plus.common.network.ConfigApiService;
import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.dynamic_url.DynamicRequest;
import com.cyratra.androidinternal.api.dynamic_url.NetworkExecutable;
import com.cyratra.androidinternal.api.dynamic_url.annotations.GET;
import com.cyratra.androidinternal.api.dynamic_url.annotations.Path;
import com.cyratra.androidinternal.api.dynamic_url.annotations.QueryMap;
import com.cyratra.androidinternal.api.dynamic_url.annotations.TrackHeader;

import java.util.Map;

class ConfigApiServiceImp implements ConfigApiService {

    private final ApiServiceImp mApiService;

    public ConfigApiServiceImp(HttpManager httpManager) {
        // The service is created from the annotated interface below, so the paths in its @GET
        // values are requested under this base URL.
        mApiService = new NetworkExecutable(httpManager, "https://cdn.sdk-vendor.example/").create(ApiServiceImp.class);
    }

    @Override
    public ApiService getApiService() {
        return mApiService;
    }

    @Override
    public DynamicRequest getConfigRequest(String publisherId, String accountId, Map<String, String> testParam) {
        return mApiService.getConfig(publisherId, accountId, testParam);
    }

    @Override
    public DynamicRequest getLanguagesConfigRequest(String publisherId, Map<String,String> queryParams) {
        return mApiService.getLanguagesConfig( publisherId,queryParams);
    }

    public interface ApiServiceImp extends ApiService {

        @TrackHeader(group = "taboola_config", headerReadKey = "x-taboola-data")
        @GET("mobile-config/{publisher-name}/v2_0/{config-id}/config.json")
        DynamicRequest getConfig(@Path("publisher-name") String publisherId,@Path("config-id") String accountId, @QueryMap Map<String, String> testParam);

        @TrackHeader(group = "taboola_config", headerReadKey = "x-taboola-data")
        @GET("mobile-config/{publisher-name}/localization.json")
        DynamicRequest getLanguagesConfig(@Path("publisher-name") String publisherId, @QueryMap Map<String, String> queryParams);

    }
}
