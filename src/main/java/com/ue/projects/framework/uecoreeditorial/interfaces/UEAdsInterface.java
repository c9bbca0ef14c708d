package com.ue.projects.framework.uecoreeditorial.interfaces;

/**
 * The app's ads configuration, as the framework's lists need it.
 */
public interface UEAdsInterface {

    /** Seconds after which a visible ad is reloaded. */
    int getAdsRefreshTime();
}
