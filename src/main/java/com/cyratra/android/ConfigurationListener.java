package com.cyratra.android;

import com.cyratra.android.global_components.TBLOnReadyListener;
import com.cyratra.android.utils.TBLLogger;

/**
 * Registered by TBLBaseImpl while the configuration is pending. When the fetch ends, either way,
 * it unsubscribes and hands the configuration to the pages created in the meantime.
 */
final class ConfigurationListener implements TBLOnReadyListener {

    private static final String TAG = "ConfigurationListener";

    private final TBLBaseImpl impl;

    ConfigurationListener(TBLBaseImpl impl) {
        this.impl = impl;
    }

    @Override
    public void onReady() {
        impl.configManager.unsubscribeFromConfigurationChanges(this);
        TBLBaseImpl.notifyPagesOfConfiguration(impl);
    }

    /**
     * A failed fetch still releases the retained pages, with the configuration as it is, so they
     * do not wait forever.
     */
    @Override
    public void onError(String errorMessage) {
        TBLLogger.e(TAG, "Configuration failed to load: " + errorMessage);
        impl.configManager.unsubscribeFromConfigurationChanges(this);
        TBLBaseImpl.notifyPagesOfConfiguration(impl);
    }
}
