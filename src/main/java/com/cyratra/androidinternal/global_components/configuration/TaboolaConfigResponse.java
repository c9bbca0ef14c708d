package com.cyratra.androidinternal.global_components.configuration;

import com.cyratra.androidinternal.api.HttpResponse;

/**
 * The outcome of fetching the SDK configuration from the server.
 */
public interface TaboolaConfigResponse {

    void onSuccess(HttpResponse response);

    void onFail(ConfigError configError);
}
