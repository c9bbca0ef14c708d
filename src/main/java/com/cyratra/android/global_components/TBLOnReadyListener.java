package com.cyratra.android.global_components;

/**
 * Told once the configuration is loaded, or why it could not be loaded.
 */
public interface TBLOnReadyListener {
    void onReady();

    void onError(String errorMessage);
}
