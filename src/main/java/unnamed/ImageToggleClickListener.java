/*
 * Click handler that stops the adapter's playback and returns the row to its still state. It makes
 * the clicked view invisible (4), shows the overlay (0 is visible) and clears the adapter's
 * playing flag. When the image view is visible, it replaces the picture with a desaturated bitmap
 * of the current drawable.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class ImageToggleClickListener implements View.OnClickListener {
    public final NewsListAdapter controller;
    public final NewsViewHolder viewHolder;

    public ImageToggleClickListener(NewsListAdapter controller, NewsViewHolder viewHolder) {
        this.controller = controller;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        NewsListAdapter controller = this.controller;
        controller.listener.stopPlayback();
        v.setVisibility(4);
        NewsViewHolder viewHolder = this.viewHolder;
        viewHolder.overlayView.setVisibility(0);
        controller.isPlaying = false;
        ImageView imageView = viewHolder.imageView;
        if (imageView.getVisibility() == 0) {
            imageView.setImageBitmap(ImageUtils.desaturate(ImageUtils.drawableToBitmap(imageView.getDrawable()), 1.0F));
        }
    }
}
