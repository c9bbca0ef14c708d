package com.ue.projects.framework.ueconnectivity.datatype;

import java.util.List;
import java.util.Map;

/**
 * The answer of a request made with Connections: its HTTP status, headers and body.
 */
public class ConnectionResponse {

    private final int responseCode;
    private final Map<String, List<String>> headers;
    private final String body;

    public ConnectionResponse(int responseCode, Map<String, List<String>> headers, String body) {
        this.responseCode = responseCode;
        this.headers = headers;
        this.body = body;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public String getBody() {
        return body;
    }
}
