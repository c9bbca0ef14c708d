/*
 * Reacts to a Glide load of a list item image held by a PortadillaItemHolder. On success it may
 * make the video or album badge visible, depending on the stored string, and on failure it hides
 * the image container. Both callbacks return false, which by Glide's RequestListener contract
 * leaves Glide to apply the resource or the error to the target itself. The only constructor fixes
 * kind at 1, so both switches always take their default branch.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Glide listener of a list item image (kind 1): decorates the holder according to a media-type
 * string.
 */
public final class ImageLoadCallback2 implements com.bumptech.glide.request.RequestListener {
    public final int kind;
    public final Object target;
    public final Object model;

    @Override
    public final boolean onResourceReady(Object obj, Object loadModel, com.bumptech.glide.request.target.Target loadTarget, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        switch (this.kind) {
            default:
                Drawable drawable = (Drawable) obj;
                PortadillaItemHolder portadillaItemHolder = (PortadillaItemHolder) this.target;
                String str = (String) this.model;
                // Null or "ninguno" shows no icon; only "video" and "album" (any case) reveal one,
                // and other values do nothing.
                if (str != null && !str.equalsIgnoreCase("ninguno")) {
                    int i = PortadillaViewTypes.DEFAULT_TYPE;
                    if (str.equalsIgnoreCase("video")) {
                        // At most one badge is shown per call, because album is tested only when
                        // video does not match. This listener never hides a badge, and a badge
                        // view missing from the holder is skipped.
                        ImageView imageView = portadillaItemHolder.iconView;
                        if (imageView != null) {
                            imageView.setVisibility(View.VISIBLE);
                        }
                    } else if (str.equalsIgnoreCase("album")) {
                        View view = portadillaItemHolder.albumIcon;
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // False means this listener has not consumed the load, so Glide still sets the
                // drawable on the target.
                return false;
        }
    }

    /**
     * Stores the holder as target and the media-type string as model, which onResourceReady reads
     * back.
     */
    public ImageLoadCallback2(PortadillaItemHolder portadillaItemHolder, String str) {
        this.kind = 1;
        this.target = portadillaItemHolder;
        this.model = str;
    }

    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object loadModel, com.bumptech.glide.request.target.Target loadTarget, boolean isFirstResource) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            default:
                View view = ((PortadillaItemHolder) target).imageContainer;
                if (view != null) {
                    // GONE, so the failed image's container takes no space.
                    view.setVisibility(View.GONE);
                }
                // As on success, false leaves Glide's normal error handling in place.
                return false;
        }
    }
}
