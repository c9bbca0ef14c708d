/*
 * Sends a pre-click tracking GET for a session when a recommendation is clicked. It describes the
 * expected browser, OS, SDK type and SDK version in request headers. The browser name comes from
 * the device default and is marked when Chrome Custom Tabs are supported, or is set to "undefined"
 * when none is found.
 */
package com.cyratra.androidinternal.global_components.network.handlers;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.utils.Logger;
import com.cyratra.androidinternal.utils.OnClickHelper;
import com.cyratra.androidinternal.utils.SdkDetailsHelper;

import java.util.HashMap;

import unnamed.ErrorLogger2;
import unnamed.StringJoiner2;

@Keep
public class TrackingHandler {

    private static final String TAG = TrackingHandler.class.getSimpleName();

    private static final String PRE_CLICK_BASE_URL = "https://tracking.recs-service.example/mobile/%s/click/pre-click";

    private HttpManager mHttpManager;

    /**
     * Quietly returns with only an error log when context is null, because both browser lookups
     * need it.
     */
    public void reportPreClick(Context context, String sessionId, String clickUrl, String sdkType) {
        if (context == null) {
            Logger.e(TAG, "reportPreClick | " + "Cannot report, context is null.");
            return;
        }

        String browser = SdkDetailsHelper.getDefaultBrowser(context);
        // Example: a default browser "Chrome" with Custom Tabs supported becomes "Chrome (Custom
        // tab)". An empty or null result becomes "undefined" and skips the Custom Tabs check.
        if (TextUtils.isEmpty(browser)) {
            browser = "undefined";
        } else {
            if (OnClickHelper.areChromeCustomTabsSupported(context)) {
                browser = StringJoiner2.concat(browser, " (Custom tab)");
            }
        }

        // The remaining headers are added to the same map below, so these two pairs and the five
        // puts are all sent together.
        HashMap<String, String> headers = ErrorLogger2.hashMapOf("cache-control", "no-cache",
                "x-tracking-click-url", clickUrl);

        headers.put("x-tracking-expected-post-click-browser", browser);
        headers.put("x-tracking-os", "Android");
        headers.put("x-tracking-os-version", Build.VERSION.RELEASE);
        headers.put("x-tracking-sdk-type", sdkType);
        headers.put("x-tracking-sdk-version", "2.10.0");

        // sessionId is concatenated into the path unchecked, so a null session produces the
        // literal segment "null".
        String url = "https://tracking.recs-service.example/mobile/" + sessionId + "/click/pre-click";

        mHttpManager.get(url,
                headers,
                null,
                null,
                null);
    }

    public void setHttpManager(HttpManager httpManager) {
        mHttpManager = httpManager;
    }
}
