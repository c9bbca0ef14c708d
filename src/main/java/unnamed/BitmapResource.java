/*
 * Interface exposing a GIF decoder, a Bitmap and a validity check.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapResource {
    com.bumptech.glide.gifdecoder.GifDecoder getResource();

    Bitmap getBitmap();

    boolean isValid();
}
