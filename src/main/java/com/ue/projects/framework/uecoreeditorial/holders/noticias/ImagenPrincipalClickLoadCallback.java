/*
 * Passes a tap on a principal image on to its holder once an asynchronous load ends, whichever way
 * it ends. It holds the holder, listener, tapped view and image given at construction, and both
 * outcomes call onClickImage with them, so the listener is reached even when the load fails.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias;

import android.view.View;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecoreeditorial.interfaces.AsyncLoadInterface;
import com.ue.projects.framework.uecoreeditorial.noticias.UECMSItemDetailFragment;

/**
 * Load of the full-size principal image started by a tap: whether it loads or not, the tap is
 * then reported.
 */
public class ImagenPrincipalClickLoadCallback implements AsyncLoadInterface {

    /**
     * All four are fixed at construction; the listener may be null, and onClickImage then skips
     * the report.
     */
    private final ImagenPrincipalVerticalViewHolder holder;
    private final UECMSItemDetailFragment.OnCMSHolderActionListener listener;
    private final View view;
    private final MultimediaImage multimediaImage;

    public ImagenPrincipalClickLoadCallback(ImagenPrincipalVerticalViewHolder holder,
                                            UECMSItemDetailFragment.OnCMSHolderActionListener listener,
                                            View view, MultimediaImage multimediaImage) {
        this.holder = holder;
        this.listener = listener;
        this.view = view;
        this.multimediaImage = multimediaImage;
    }

    @Override
    public void onSuccess() {
        holder.onClickImage(listener, view, multimediaImage);
    }

    @Override
    public void onError() {
        // Same call as onSuccess, so a failed load still reports the tap.
        holder.onClickImage(listener, view, multimediaImage);
    }
}
