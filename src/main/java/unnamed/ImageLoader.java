package unnamed;

import android.content.Context;

/**
 * The image loader the requests (RequestAction, ImageViewTarget) belong to; it keeps the
 * application context the targets use.
 */
public final class ImageLoader {
    public final Context context;

    public ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }
}
