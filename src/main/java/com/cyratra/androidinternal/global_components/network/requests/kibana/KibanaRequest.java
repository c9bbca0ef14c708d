/*
 * Holds the SDK version and timestamp shared by report requests, and the key names that subclasses
 * use to write those two values into JSON.
 */
package com.cyratra.androidinternal.global_components.network.requests.kibana;

public abstract class KibanaRequest {

    public static final String KIBANA_KEY_TIMESTAMP = "timestamp";
    public static final String KIBANA_KEY_SDK_VERSION = "sdk_version";

    protected String sdkVer;
    protected String timestamp;

    public KibanaRequest(String sdkVer, String timestamp) {
        this.sdkVer = sdkVer;
        this.timestamp = timestamp;
    }

}
