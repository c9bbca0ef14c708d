/*
 * Feature under key 5 that reads a SIM code from "simCode" and a password from "password";
 * TBSdkFeature's parser checks only TBAuthentication's password, not this one.
 */
package com.cyratra.androidinternal.monitor;

import androidx.annotation.Keep;

import org.json.JSONObject;

@Keep
public class TBSimCodeChange extends TBSdkFeature {
    public static final int KEY = 5;
    private static final String SIM_CODE = "simCode";
    private static final String PASSWORD = "password";
    private String simCode;
    private String password;

    public TBSimCodeChange() {
        super(KEY);
    }

    public String getPassword() {
        return password;
    }

    public String getSimCode() {
        return simCode;
    }

    @Override
    public void initFromJSON(JSONObject jsonObject) {
        simCode = jsonObject.optString(SIM_CODE);
        password = jsonObject.optString(PASSWORD);
    }
}
