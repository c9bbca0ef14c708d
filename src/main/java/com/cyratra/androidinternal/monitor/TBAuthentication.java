/*
 * Feature under key 0 that holds the password read from "password"; TBSdkFeature's parser hashes
 * it to decide whether any parsed features are kept.
 */
package com.cyratra.androidinternal.monitor;

import androidx.annotation.Keep;

import org.json.JSONObject;

@Keep
public class TBAuthentication extends TBSdkFeature {
    public static final int KEY = 0;
    private static final String PASSWORD = "password";
    private String password;

    public TBAuthentication() {
        super(KEY);
    }

    public String getPassword() {
        return password;
    }

    @Override
    public void initFromJSON(JSONObject jsonObject) {
        password = jsonObject.optString(PASSWORD);
    }
}
