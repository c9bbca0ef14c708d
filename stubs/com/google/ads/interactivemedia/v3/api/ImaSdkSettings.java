// Stand-in for the Google Interactive Media Ads SDK (com.google.ads.interactivemedia.v3.api.ImaSdkSettings), which no
// registry serves. Only the ad UI language that the app sets.
package com.google.ads.interactivemedia.v3.api;

/** SDK settings; the app sets the language of the ad UI. */
public final class ImaSdkSettings {
    private String language = "en";

    ImaSdkSettings() {
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
