/*
 * Fetches and parses the SDK config and the localization config. setHttpManager builds the default
 * request source and a fresh Blison parser with the LocalizationStrings adapter, and
 * enableMonitorMode can then swap in the monitor-aware source. Each fetch builds a DynamicRequest
 * from the current source, reports its URL to the monitor and parses the body with the shared
 * parser. The result or any failure goes to the optional callback. Only the config fetch can skip
 * the network and parse a fake response held by the monitor state instead.
 */
package com.cyratra.android.plus.common.network.handlers;

import android.text.TextUtils;
import android.util.Log;

import com.cyratra.android.plus.common.ISdkPlusCore;
import com.cyratra.android.plus.common.LocalizationStrings;
import com.cyratra.android.plus.common.LocalizationStringsBlisonAdapter;
import com.cyratra.android.plus.common.global_components.blison.Blison;
import com.cyratra.android.plus.common.network.Callback;
import com.cyratra.android.plus.common.network.ConfigApiService;
import com.cyratra.android.plus.core.LanguagesConfig;
import com.cyratra.android.plus.core.SdkPlusConfig;
import com.cyratra.androidinternal.api.HttpError;
import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.HttpResponse;
import com.cyratra.androidinternal.api.dynamic_url.DynamicRequest;
import com.cyratra.androidinternal.utils.Logger;

import java.util.Map;

public class ConfigHandler extends BaseHandler implements IConfigHandler {
    private static final String TAG = "ConfigHandler";
    /**
     * Replaced by both setHttpManager and enableMonitorMode. It is null until setHttpManager runs,
     * and a fetch made before then fails through its callback.
     */
    private ConfigApiService configApiService;
    private HttpManager httpManager;
    /**
     * Built in setHttpManager and shared by both fetches and by getBlison callers; null before
     * then.
     */
    private Blison blison;

    public ConfigHandler() {
        super(TAG);
    }

    /**
     * Call this after setHttpManager and setMonitorManager, because the monitor service reads
     * crash info from monitorHelper. Calling it again wraps a fresh default service, as
     * setHttpManager builds.
     */
    @Override
    public void enableMonitorMode() {
        configApiService = new ConfigApiServiceMonitorImp(httpManager, new ConfigApiServiceImp(httpManager), monitorHelper);
    }

    @Override
    public Blison getBlison() {
        return blison;
    }

    @Override
    public void getConfig(String publisherId, String accountId, Map<String, String> testParam, Callback<SdkPlusConfig> callback) {
        try {
            // Any exception thrown while building or starting the request, including a null source
            // before setHttpManager, is caught below and passed to callback.onFailure.
            DynamicRequest call = configApiService.getConfigRequest(publisherId, accountId, testParam);
            // The URL is reported to the monitor even when the fake response below takes the place
            // of the request.
            sendUrlToMonitor(call.getFinalUrl());

            if (ISdkPlusCore.isDebug()) {
                Logger.d(TAG, "getConfigId " + call.getFinalUrl());
            }

            HttpManager.NetworkResponse networkResponse = new HttpManager.NetworkResponse() {
                @Override
                public void onError(HttpError httpError) {
                    Log.e(TAG, "getConfigId: error " + httpError);
                    if (callback != null) {
                        callback.onFailure(new Throwable(httpError.toString()));
                    }
                }

                @Override
                public void onResponse(HttpResponse httpResponse) {
                    try {
                        String stringConfig = httpResponse.mMessage;
                        // An empty body and a parse that yields null both end in the thrown
                        // "Config is null", which the catch turns into onFailure. On success the
                        // callback gets the parsed config together with the response's string
                        // form.
                        SdkPlusConfig sdkPlusConfig =
                                TextUtils.isEmpty(stringConfig) ? null : (SdkPlusConfig) blison.fromJson(stringConfig, SdkPlusConfig.class);
                        if (sdkPlusConfig == null) {
                            throw new Exception("Config is null");
                        }
                        Logger.d(TAG, "getConfigId success " + stringConfig);

                        if (callback != null) {
                            callback.onResponse(sdkPlusConfig, httpResponse.toString());
                        }
                    } catch (Throwable e) {
                        Logger.e(TAG, "getConfigId: error " + e.getLocalizedMessage(), e);
                        if (callback != null) {
                            callback.onFailure(new Throwable(e.getLocalizedMessage(), e));
                        }
                    }
                }
            };
            // A monitor-supplied config replaces the network request
            if (monitorHelper != null && !TextUtils.isEmpty(monitorHelper.getFakeResponse())) {
                Logger.d(TAG, "getConfigId: fake response using monitor");
                // The fake body is wrapped in a response with status 204 and handed straight to
                // onResponse on the calling thread. The callback therefore runs before getConfig
                // returns.
                HttpResponse response = new HttpResponse(204, monitorHelper.getFakeResponse(), null);
                networkResponse.onResponse(response);
            } else {
                // setBypassCache is applied only on this path, because the fake-response path
                // never executes the request.
                call.setBypassCache(true);
                call.execute(networkResponse);
            }
        } catch (Exception e) {
            Log.e(TAG, "getConfigId: error " + e.getLocalizedMessage(), e);
            if (callback != null) {
                callback.onFailure(new Throwable(e.getLocalizedMessage()));
            }
        }
    }

    /**
     * Follows the same flow as getConfig, but has no fake-response path: the request is always
     * executed with setBypassCache(true), and the body is parsed through LanguagesConfig.fromJson
     * with the shared Blison. Unlike getConfig, a parse failure reaches onFailure without the
     * original exception as its cause.
     */
    @Override
    public void getLanguagesConfig(String publisherId, Map<String, String> testParam, Callback<LanguagesConfig> callback) {
        try {
            DynamicRequest call = configApiService.getLanguagesConfigRequest(publisherId, testParam);
            sendUrlToMonitor(call.getFinalUrl());

            if (ISdkPlusCore.isDebug()) {
                Logger.d(TAG, "getLanguagesConfig " + call.getFinalUrl());
            }
            call.setBypassCache(true);
            call.execute(new HttpManager.NetworkResponse() {
                @Override
                public void onError(HttpError httpError) {
                    Log.e(TAG, "getLanguagesConfig: error " + httpError);
                    if (callback != null) {
                        callback.onFailure(new Throwable(httpError.toString()));
                    }
                }

                @Override
                public void onResponse(HttpResponse Response) {
                    try {
                        String stringConfig = Response.mMessage;
                        LanguagesConfig languagesConfig = TextUtils.isEmpty(stringConfig) ? null : LanguagesConfig.fromJson(blison, stringConfig);
                        if (languagesConfig == null) {
                            throw new Exception("LanguagesConfig is null");
                        }
                        Logger.d(TAG, "getLanguagesConfig success " + stringConfig);

                        if (callback != null) {
                            callback.onResponse(languagesConfig, Response.toString());
                        }
                    } catch (Throwable e) {
                        Log.e(TAG, "getLanguagesConfig: error " + e.getLocalizedMessage());
                        if (callback != null) {
                            callback.onFailure(new Throwable(e.getLocalizedMessage()));
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "getLanguagesConfig: error " + e.getLocalizedMessage(), e);
            if (callback != null) {
                callback.onFailure(new Throwable(e.getLocalizedMessage()));
            }
        }
    }

    /**
     * Resets the request source to the default service and drops any monitor source set earlier,
     * so enableMonitorMode must be called again after this. It also replaces the parser, so a
     * Blison obtained from getBlison earlier is not the one used afterwards.
     */
    @Override
    public void setHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
        configApiService = new ConfigApiServiceImp(httpManager);
        this.blison = new Blison();
        blison.registerTypeAdapter(LocalizationStrings.class, new LocalizationStringsBlisonAdapter());
    }
}
