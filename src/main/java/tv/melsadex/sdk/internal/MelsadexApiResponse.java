/*
 * Builds a response from a parsed JSON object, wrapping its status, request and settings objects
 * in their own types when each is present.
 */
package tv.melsadex.sdk.internal;

import java.io.Serializable;

import org.json.JSONObject;

public final class MelsadexApiResponse implements Serializable {
    public static final class ApiResponseMarker {
        private ApiResponseMarker() {}
    }

    /**
     * Null when the "status" key is missing or holds something other than a JSON object, since
     * optJSONObject returns null in those cases.
     */
    public final ResponseStatus status;

    public MelsadexApiResponse(JSONObject json) {
        int execTime = json.optInt("exec_time");
        JSONObject statusJson = json.optJSONObject("status");
        ResponseStatus status = null;
        if (statusJson != null) {
            status = new ResponseStatus(statusJson);
        }
        this.status = status;

        JSONObject requestJson = json.optJSONObject("request");
        ResponseRequest request = null;
        if (requestJson != null) {
            request = new ResponseRequest(requestJson);
        }

        JSONObject settingsJson = json.optJSONObject("settings");
        ResponseSettings settings = null;
        if (settingsJson != null) {
            settings = new ResponseSettings(settingsJson);
        }
    }
}
