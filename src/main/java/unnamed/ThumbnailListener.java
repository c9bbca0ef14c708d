package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener of a video thumbnail in a list item: the play icon is shown over a loaded
 * thumbnail and hidden when the thumbnail fails to load.
 */
public final class ThumbnailListener implements RequestListener<Drawable> {
    public final PortadillaItemHolder holder;

    public ThumbnailListener(PortadillaItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        ImageView icon = this.holder.iconView;
        if (icon != null) {
            icon.setVisibility(View.GONE);
        }
        // false lets Glide go on with its own failure handling.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ImageView icon = this.holder.iconView;
        if (icon != null) {
            icon.setVisibility(View.VISIBLE);
        }
        // false lets Glide set the drawable on the view.
        return false;
    }
}
