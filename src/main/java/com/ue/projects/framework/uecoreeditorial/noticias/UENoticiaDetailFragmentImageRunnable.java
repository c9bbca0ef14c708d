/*
 * Defers work on one image: when run, it passes the stored fragment and image to the detail
 * fragment's static handler, without any view argument.
 */
package com.ue.projects.framework.uecoreeditorial.noticias;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;

public final class UENoticiaDetailFragmentImageRunnable implements Runnable {
    public final UENoticiaDetailFragment fragment;
    public final MultimediaImage image;

    public UENoticiaDetailFragmentImageRunnable(UENoticiaDetailFragment fragment, MultimediaImage multimediaImage) {
        this.fragment = fragment;
        this.image = multimediaImage;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Runs on whatever thread executes this runnable; nothing here switches threads.
        UENoticiaDetailFragment.$r8$lambda$U1hInRqBPLEnA5dl7IdDI8v4EB8(this.fragment, this.image);
    }
}
