package unnamed;

import android.graphics.Bitmap;

/**
 * Gives access to a bitmap, its GifDataSource and a validity flag.
 */
public interface BitmapResource {
    GifDataSource getResource();

    Bitmap getBitmap();

    boolean isValid();
}
