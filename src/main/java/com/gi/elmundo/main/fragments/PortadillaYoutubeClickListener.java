package com.gi.elmundo.main.fragments;

import com.ue.projects.framework.uecoreeditorial.noticias.UECMSItemDetailFragment;

/**
 * Passes the string from a YouTube video click, with the held fragment, to a static
 * PortadillaListFragment method.
 */
public final /* synthetic */ class PortadillaYoutubeClickListener implements UECMSItemDetailFragment.OnVideoYoutubeClickListener {
    public final /* synthetic */ PortadillaListFragment fragment;

    public /* synthetic */ PortadillaYoutubeClickListener(PortadillaListFragment portadillaListFragment) {
        this.fragment = portadillaListFragment;
    }

    @Override
    public final void onYoutubeVideoClick(String str) {
        PortadillaListFragment.$r8$lambda$v9768u32l64OCAO0FwJRAgRmeBE(this.fragment, str);
    }
}
