// Stand-in for com.amazon.device.ads.AdError (Amazon Publisher Services SDK), which the build does
// not link: why a bid request failed.
package com.amazon.device.ads;

public class AdError {

    public enum ErrorCode {
        NETWORK_ERROR, NETWORK_TIMEOUT, NO_FILL, INTERNAL_ERROR, REQUEST_ERROR
    }

    private final ErrorCode code;
    private final String message;

    public AdError(ErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public ErrorCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
