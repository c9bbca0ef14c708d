/*
 * Requests the latest SDK package version from a fixed Bintray URL through the injected
 * HttpManager and hands the raw result to the caller's callback.
 */
package com.cyratra.androidinternal.global_components.network.handlers;

import androidx.annotation.Keep;

import com.cyratra.androidinternal.api.HttpManager;

@Keep
public class BintrayHandler {

    private static final String BINTRAY_BASE_URL = "https://api.bintray.com/";
    private static final String BINTRAY_LATEST_VERSION_SUFFIX = "packages/example-org/example-android-sdk/android-sdk/versions/_latest";
    /**
     * Public, so callers can read the version field out of the response themselves.
     */
    public static final String BINTRAY_KEY_LATEST_VERSION = "name";
    private HttpManager mHttpManager;

    /**
     * Requires setHttpManager to have been called, or mHttpManager is null and this throws.
     */
    public void getLatestSdkVersion(final HttpManager.NetworkResponse response) {
        String url = new StringBuilder()
                .append(BINTRAY_BASE_URL)
                .append(BINTRAY_LATEST_VERSION_SUFFIX)
                .toString();
        mHttpManager.get(url, response);
    }

    public void setHttpManager(HttpManager httpManager) {
        mHttpManager = httpManager;
    }

}
