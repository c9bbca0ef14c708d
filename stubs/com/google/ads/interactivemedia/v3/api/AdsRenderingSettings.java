// Stand-in for the Google Interactive Media Ads SDK (com.google.ads.interactivemedia.v3.api.AdsRenderingSettings),
// which no registry serves. Only the settings the app sets before AdsManager.init.
package com.google.ads.interactivemedia.v3.api;

import java.util.Set;

/** How the loaded ads are shown: the load timeout of the ad media and which SDK UI elements are drawn. */
public interface AdsRenderingSettings {
    void setLoadVideoTimeout(int loadVideoTimeoutMs);

    void setUiElements(Set<?> uiElements);
}
