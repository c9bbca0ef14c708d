/*
 * Turns a click into a call on the detail fragment's static handler, passing the stored fragment,
 * the video fixed at construction and the clicked view.
 */
package com.ue.projects.framework.uecoreeditorial.noticias;

import android.view.View;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;

public final class UENoticiaDetailFragmentVideoClickListener implements View.OnClickListener {
    public final UENoticiaDetailFragment fragment;
    /**
     * Fixed per listener, so each video whose click is handled needs its own instance.
     */
    public final MultimediaVideo video;

    public UENoticiaDetailFragmentVideoClickListener(UENoticiaDetailFragment fragment, MultimediaVideo multimediaVideo) {
        this.fragment = fragment;
        this.video = multimediaVideo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UENoticiaDetailFragment.$r8$lambda$3PA9AEJ8nJ8G3gFfJ2fUUm0a2zI(this.fragment, this.video, view);
    }
}
