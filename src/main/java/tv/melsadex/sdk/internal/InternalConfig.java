package tv.melsadex.sdk.internal;

/**
 * Switches of the SDK's internal configuration, held by the ServiceLocator.
 */
public class InternalConfig {

    /** When set, web views append the displayAdsVerifier token to their user agent. */
    public volatile boolean displayAdsVerifier;

    /** Test display of the widgets (a feed placement's testDisplay): widget URLs ask for test widget events. */
    public volatile boolean testMode;
}
