/*
 * Wraps the failure message passed to TaboolaConfigResponse.onFail.
 */
package com.cyratra.androidinternal.global_components.configuration;

/**
 * Why fetching the SDK configuration failed.
 */
public class ConfigError {

    private final String mMessage;

    public ConfigError(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    @Override
    public String toString() {
        // The message is stored as given, so a null one prints as message='null'.
        return "ConfigError{message='" + mMessage + "'}";
    }
}
