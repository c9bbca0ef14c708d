// Stand-in for the Google Interactive Media Ads SDK's bridge settings
// (com.google.ads.interactivemedia.v3.impl.data.BridgeConfiguration), which no registry serves. AdSessionManager builds
// one per session start and reuses a pooled bridge only when the pooled one's settings are equal: so only create(...)
// and value equality. The fourth value is the tree's own mode constant (unnamed.DefaultConfig), kept as given.
package com.google.ads.interactivemedia.v3.impl.data;

import android.net.Uri;

import java.util.Objects;

/** What a JavaScript bridge is started with: SDK base address, UI language, app package, mode and session id. */
public final class BridgeConfiguration {
    public final Uri baseUri;
    public final String language;
    public final String packageName;
    public final Object mode;
    public final long id;

    private BridgeConfiguration(Uri baseUri, String language, String packageName, Object mode, long id) {
        this.baseUri = baseUri;
        this.language = language;
        this.packageName = packageName;
        this.mode = mode;
        this.id = id;
    }

    public static BridgeConfiguration create(Uri baseUri, String language, String packageName, Object mode, long id) {
        return new BridgeConfiguration(baseUri, language, packageName, mode, id);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BridgeConfiguration)) {
            return false;
        }
        BridgeConfiguration that = (BridgeConfiguration) other;
        return Objects.equals(baseUri, that.baseUri) && Objects.equals(language, that.language)
                && Objects.equals(packageName, that.packageName) && Objects.equals(mode, that.mode) && id == that.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(baseUri, language, packageName, mode, id);
    }
}
