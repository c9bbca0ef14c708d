/*
 * Feature under key 1 that holds a mobile loader URL, either read from the "mobileLoader" field of
 * its JSON object or set directly through the setter.
 */
package com.cyratra.androidinternal.monitor;

import androidx.annotation.Keep;

import org.json.JSONObject;

@Keep
public class TBMobileLoaderChange extends TBSdkFeature {
    public static final int KEY = 1;
    private static final String MOBILE_LOADER = "mobileLoader";
    private String mobileLoaderUrl;

    public TBMobileLoaderChange() {
        super(KEY);
    }

    public String getMobileLoaderUrl() {
        return mobileLoaderUrl;
    }

    @Override
    public void initFromJSON(JSONObject jsonObject) {
        // optString gives an empty string, not null, when the field is absent.
        mobileLoaderUrl = jsonObject.optString(MOBILE_LOADER);
    }

    public void setMobileLoaderUrl(String mobileLoaderUrl) {
        this.mobileLoaderUrl = mobileLoaderUrl;
    }
}
