package com.cyratra.android.plus.common.network;

import com.cyratra.androidinternal.api.dynamic_url.DynamicRequest;
import com.cyratra.androidinternal.api.dynamic_url.annotations.GET;

import java.util.Map;

/**
 * Builds the requests for the SDK Plus configuration and its localization strings.
 */
public interface ConfigApiService {

    ApiService getApiService();

    DynamicRequest getConfigRequest(String publisherId, String accountId, Map<String, String> testParam);

    DynamicRequest getLanguagesConfigRequest(String publisherId, Map<String, String> queryParams);

    /**
     * Requests whose whole URL is the base URL of the NetworkExecutable that created the service,
     * as used when the SDK monitor points the configuration at another address.
     */
    interface ApiService {

        @GET
        DynamicRequest getConfig();

        @GET
        DynamicRequest getLanguagesConfig();
    }
}
