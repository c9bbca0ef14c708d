/*
 * Turns a click into a call on the detail fragment's static handler, passing the stored fragment,
 * the image fixed at construction and the clicked view.
 */
package com.ue.projects.framework.uecoreeditorial.noticias;

import android.view.View;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;

public final class UENoticiaDetailFragmentImageClickListener implements View.OnClickListener {
    public final UENoticiaDetailFragment fragment;
    /**
     * Fixed per listener, so every click on this instance reports the same image, whichever view
     * was clicked.
     */
    public final MultimediaImage image;

    public UENoticiaDetailFragmentImageClickListener(UENoticiaDetailFragment fragment, MultimediaImage multimediaImage) {
        this.fragment = fragment;
        this.image = multimediaImage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UENoticiaDetailFragment.$r8$lambda$ZtZA2heFy9TIyxhBImhsSpTgI4w(this.fragment, this.image, view);
    }
}
