// Stand-in for the Google Interactive Media Ads SDK (com.google.ads.interactivemedia.v3.api.ImaSdkFactory), which no
// registry serves. Creates the stand-in settings, display container, loader and request; the loader has no ads.
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.Set;

/** Entry point of the SDK: makes its settings, containers, loaders and requests. */
public final class ImaSdkFactory {
    private static ImaSdkFactory instance;

    private ImaSdkFactory() {
    }

    public static synchronized ImaSdkFactory getInstance() {
        if (instance == null) {
            instance = new ImaSdkFactory();
        }
        return instance;
    }

    public static AdDisplayContainer createAdDisplayContainer(ViewGroup container, VideoAdPlayer player) {
        return new AdDisplayContainer(container, player);
    }

    public ImaSdkSettings createImaSdkSettings() {
        return new ImaSdkSettings();
    }

    public AdsLoader createAdsLoader(Context context, ImaSdkSettings settings, AdDisplayContainer container) {
        return new AdsLoader();
    }

    public AdsRequest createAdsRequest() {
        return new AdsRequest();
    }

    public AdsRenderingSettings createAdsRenderingSettings() {
        return new RenderingSettings();
    }

    /** The settings as set by the app; read by no one, as no ad is ever shown. */
    private static final class RenderingSettings implements AdsRenderingSettings {
        private int loadVideoTimeoutMs = -1;
        private Set<?> uiElements;

        @Override
        public void setLoadVideoTimeout(int loadVideoTimeoutMs) {
            this.loadVideoTimeoutMs = loadVideoTimeoutMs;
        }

        @Override
        public void setUiElements(Set<?> uiElements) {
            this.uiElements = uiElements;
        }
    }
}
