/*
 * Opens a YouTube video outside the app: the URL string is parsed into a Uri and started as an
 * ACTION_VIEW intent from the held PortadillaListFragment, so the system chooses which installed
 * activity handles the link.
 */
package com.gi.elmundo.main.fragments;

import android.net.Uri;
import android.content.Intent;
import com.ue.projects.framework.uecoreeditorial.noticias.UECMSItemDetailFragment;

public final /* synthetic */ class PortadillaYoutubeClickListener implements UECMSItemDetailFragment.OnVideoYoutubeClickListener {
    public final /* synthetic */ PortadillaListFragment fragment;

    public /* synthetic */ PortadillaYoutubeClickListener(PortadillaListFragment portadillaListFragment) {
        this.fragment = portadillaListFragment;
    }

    @Override
    public final void onYoutubeVideoClick(String videoUrl) {
        // The YouTube cell lambda: the video opens through ACTION_VIEW.
        this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
    }
}
