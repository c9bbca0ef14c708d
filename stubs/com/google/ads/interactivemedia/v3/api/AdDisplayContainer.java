// Stand-in for the Google Interactive Media Ads SDK (com.google.ads.interactivemedia.v3.api.AdDisplayContainer), which
// no registry serves. The view group the SDK would draw ads into, with the app's ad player.
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

/** Where ads would be shown: the app's container view and its ad player. */
public final class AdDisplayContainer {
    private final ViewGroup adContainer;
    private final VideoAdPlayer player;

    AdDisplayContainer(ViewGroup adContainer, VideoAdPlayer player) {
        this.adContainer = adContainer;
        this.player = player;
    }
}
