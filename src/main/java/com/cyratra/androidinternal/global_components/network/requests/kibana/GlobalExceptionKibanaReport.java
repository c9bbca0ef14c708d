/*
 * Builds the JSON body of an exception report from four strings held here plus the SDK version and
 * timestamp kept by the base class. The constructor only stores values, and getJsonBody writes
 * each one under a fixed key. Exception, device id and stack trace go through
 * JSONUtils.getJsonNullIfNeeded, while package name, version and timestamp are put as given.
 */
package com.cyratra.androidinternal.global_components.network.requests.kibana;

import com.cyratra.androidinternal.utils.JSONUtils;
import com.cyratra.androidinternal.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalExceptionKibanaReport extends KibanaRequest {

    private static final String TAG = GlobalExceptionKibanaReport.class.getSimpleName();

    private static final String KIBANA_KEY_PACKAGE_NAME = "packageName";
    private static final String KIBANA_KEY_EXCEPTION = "exception";
    private static final String KIBANA_KEY_DEVICE_ID = "deviceId";
    private static final String KIBANA_KEY_STACK_TRACE = "stackTrace";

    private final String packageName;
    private final String exception;
    private final String deviceId;
    private final String stackTrace;

    /**
     * sdkVersion and timestamp are handed to the base class, which stores them as sdkVer and
     * timestamp, and the other four values are kept here.
     */
    public GlobalExceptionKibanaReport(String packageName, String exception, String sdkVersion, String timestamp, String deviceId, String stackTrace) {
        super(sdkVersion, timestamp);
        this.packageName = packageName;
        this.exception = exception;
        this.deviceId = deviceId;
        this.stackTrace = stackTrace;
    }

    public JSONObject getJsonBody() {
        JSONObject jsonBody =  new JSONObject();

        try{
            // org.json drops a key whose value is null, so a null package name, version or
            // timestamp leaves that key out of the body.
            jsonBody.put(KIBANA_KEY_PACKAGE_NAME, packageName);
            jsonBody.put(KIBANA_KEY_EXCEPTION, JSONUtils.getJsonNullIfNeeded(exception));
            jsonBody.put(KIBANA_KEY_SDK_VERSION, sdkVer);
            jsonBody.put(KIBANA_KEY_TIMESTAMP, timestamp);
            jsonBody.put(KIBANA_KEY_DEVICE_ID, JSONUtils.getJsonNullIfNeeded(deviceId));
            jsonBody.put(KIBANA_KEY_STACK_TRACE, JSONUtils.getJsonNullIfNeeded(stackTrace));
        }catch(JSONException e){
            Logger.e(TAG,"GlobalExceptionReport | getJsonBody | Failed to extract Json from object.");
        }
        // Also returned after a JSONException, so the caller never gets null but may get a body
        // that lacks every key after the failing put.
        return jsonBody;
    }
}
