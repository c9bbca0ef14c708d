package com.cyratra.androidinternal.api;

/**
 * Hooks through which tests of an integration observe the SDK's reporting.
 */
public class TestHelperInternal {

    /**
     * Told each time the native API reports a placement as available or as visible.
     */
    public interface SdkEventsTestListener {
        void onAvailable();

        void onVisible();
    }
}
