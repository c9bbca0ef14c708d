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

    /** The loader's main-thread handler (Picasso's HANDLER): work posted to it runs on the UI thread. */
    public static final android.os.Handler MAIN_HANDLER = new android.os.Handler(android.os.Looper.getMainLooper());
}
