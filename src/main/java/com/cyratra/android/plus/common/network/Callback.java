package com.cyratra.android.plus.common.network;

/**
 * The outcome of a configuration request: the parsed result together with the raw response it
 * came from, or the failure.
 */
public interface Callback<T> {

    void onResponse(T result, String rawResponse);

    void onFailure(Throwable throwable);
}
