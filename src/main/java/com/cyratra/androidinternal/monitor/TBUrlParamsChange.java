/*
 * Feature under key 3 that holds a URL parameters string, either read from "urlParams" or set
 * directly; an absent field yields an empty string.
 */
package com.cyratra.androidinternal.monitor;

import androidx.annotation.Keep;

import org.json.JSONObject;

@Keep
public class TBUrlParamsChange extends TBSdkFeature {
    public static final int KEY = 3;
    private static final String URL_PARAMS = "urlParams";
    private String params;

    public TBUrlParamsChange() {
        super(KEY);
    }

    public String getParams() {
        return params;
    }

    @Override
    public void initFromJSON(JSONObject jsonObject) {
        params = jsonObject.optString(URL_PARAMS);
    }

    public void setParams(String params) {
        this.params = params;
    }
}
