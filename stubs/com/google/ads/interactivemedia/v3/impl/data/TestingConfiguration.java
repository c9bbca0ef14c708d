// Stand-in for the Google Interactive Media Ads SDK's test settings
// (com.google.ads.interactivemedia.v3.impl.data.TestingConfiguration), which no registry serves. Only the two flags the
// tree reads: strict JSON parsing of bridge messages (JavaScriptMessageParser) and forced TV mode (ScreenUtils).
// Both are off unless set.
package com.google.ads.interactivemedia.v3.impl.data;

/** Switches meant for testing the ad SDK. */
public class TestingConfiguration {
    private boolean enableStrictJsonParsing;
    private boolean forceTvMode;

    public boolean enableStrictJsonParsing() {
        return enableStrictJsonParsing;
    }

    public boolean forceTvMode() {
        return forceTvMode;
    }
}
