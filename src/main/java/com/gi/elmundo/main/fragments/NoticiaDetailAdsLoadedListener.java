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
        NoticiaDetailFragment.$r8$lambda$MLHal8YtLgxS7aw6VXus2DDwtF8(this.fragment);
    }
}
