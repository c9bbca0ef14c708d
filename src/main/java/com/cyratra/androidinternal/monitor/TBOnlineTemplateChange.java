/*
 * Feature under key 6 that holds an online template URL, either read from the "onlineTemplate"
 * field or set directly; an absent field yields an empty string.
 */
package com.cyratra.androidinternal.monitor;

import androidx.annotation.Keep;

import org.json.JSONObject;

@Keep
public class TBOnlineTemplateChange extends TBSdkFeature {
    public static final int KEY = 6;
    private static final String ONLINE_TEMPLATE = "onlineTemplate";
    private String onlineTemplateUrl;

    public TBOnlineTemplateChange() {
        super(KEY);
    }

    public String getOnlineTemplateUrl() {
        return onlineTemplateUrl;
    }

    @Override
    public void initFromJSON(JSONObject jsonObject) {
        onlineTemplateUrl = jsonObject.optString(ONLINE_TEMPLATE);
    }

    public void setOnlineTemplateUrl(String onlineTemplateUrl) {
        this.onlineTemplateUrl = onlineTemplateUrl;
    }
}
