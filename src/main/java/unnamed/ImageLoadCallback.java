package unnamed;

import android.graphics.Bitmap;

/**
 * Target of a bitmap request (BitmapTarget): told the bitmap, which it must not recycle, or that
 * the load failed.
 */
public interface ImageLoadCallback {
    void onImageLoaded(Bitmap bitmap);

    void onImageFailed();
}
