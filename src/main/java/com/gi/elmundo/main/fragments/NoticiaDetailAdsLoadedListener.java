package com.gi.elmundo.main.fragments;

import com.gi.elmundo.main.dfp.AdHelper;

/**
 * Fullscreen ads listener that hands the held fragment to a static fragment method when the ads
 * report loaded.
 */
public final /* synthetic */ class NoticiaDetailAdsLoadedListener implements AdHelper.FullscreenAdsListener {
    public final /* synthetic */ NoticiaDetailFragment fragment;

    public /* synthetic */ NoticiaDetailAdsLoadedListener(NoticiaDetailFragment noticiaDetailFragment) {
        this.fragment = noticiaDetailFragment;
    }

    @Override
    public final void onLoaded() {
        // The lambda of showFullScreenAd: the full-screen ad has loaded.
        this.fragment.setIsFirstTime(false);
    }
}
