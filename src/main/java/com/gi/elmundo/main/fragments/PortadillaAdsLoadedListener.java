package com.gi.elmundo.main.fragments;

import com.gi.elmundo.main.dfp.AdHelper;

/**
 * Fullscreen ads listener that calls a static PortadillaListFragment method with the held fragment
 * once the ads load.
 */
public final /* synthetic */ class PortadillaAdsLoadedListener implements AdHelper.FullscreenAdsListener {
    public final /* synthetic */ PortadillaListFragment fragment;

    public /* synthetic */ PortadillaAdsLoadedListener(PortadillaListFragment portadillaListFragment) {
        this.fragment = portadillaListFragment;
    }

    @Override
    public final void onLoaded() {
        // The lambda of the full-screen ad request: isFirstTime = false.
        this.fragment.setIsFirstTime(false);
    }
}
