/*
 * Config source that prefers monitor-supplied base URLs over the default service. It reads the
 * last crash info from the monitor state once, at construction, and keeps one request service for
 * each non-empty URL. The first URL serves config requests and the second serves localization
 * requests. A request method with no such service falls back to the wrapped default, so either
 * kind, both or neither can be redirected.
 */
package com.cyratra.android.plus.common.network.handlers;

import android.text.TextUtils;

import com.cyratra.android.monitor.MonitorLocalState;
import com.cyratra.android.plus.common.network.ConfigApiService;
import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.dynamic_url.DynamicRequest;
import com.cyratra.androidinternal.api.dynamic_url.NetworkExecutable;

import java.util.Map;

import kotlin.Pair;

class ConfigApiServiceMonitorImp implements ConfigApiService {

    private ApiService mLanguagesConfigApiService;
    private ApiService mConfigApiService;
    private final ConfigApiService mDefaultConfigApiService;

    public ConfigApiServiceMonitorImp(HttpManager httpManager, ConfigApiService defaultConfigApiService, MonitorLocalState monitorHelper) {
        mDefaultConfigApiService = defaultConfigApiService;
        // Crash info is read only here, so a later change in the monitor state takes effect only
        // when a new instance is built, as enableMonitorMode does.
        Pair<String, String> lastCrashInfo = monitorHelper.getCrashInfo();
        // With no crash info both services stay null, and every request goes to the default
        // service.
        if (lastCrashInfo != null) {
            String configBaseUrl = lastCrashInfo.getFirst();
            mConfigApiService = TextUtils.isEmpty(configBaseUrl) ? null : new NetworkExecutable(httpManager, configBaseUrl).create(ApiService.class);

            String languageBaseUrl = lastCrashInfo.getSecond();
            mLanguagesConfigApiService = TextUtils.isEmpty(languageBaseUrl) ? null : new NetworkExecutable(httpManager, languageBaseUrl).create(ApiService.class);
        }
    }

    @Override
    public ApiService getApiService() {
        return mDefaultConfigApiService.getApiService();
    }

    /**
     * publisherId, accountId and testParam are used only by the default service; a monitor URL is
     * requested as it is.
     */
    @Override
    public DynamicRequest getConfigRequest(String publisherId, String accountId, Map<String, String> testParam) {
        if (mConfigApiService == null) {
            return mDefaultConfigApiService.getConfigRequest(publisherId, accountId, testParam);
        }
        return mConfigApiService.getConfig();
    }

    @Override
    public DynamicRequest getLanguagesConfigRequest(String publisherId, Map<String, String> queryParams) {
        if (mLanguagesConfigApiService == null) {
            return mDefaultConfigApiService.getLanguagesConfigRequest(publisherId, queryParams);
        }
        return mLanguagesConfigApiService.getLanguagesConfig();
    }
}
