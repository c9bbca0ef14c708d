/*
 * Exposes a bitmap, plus a check for whether one is available.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapSource {
    Bitmap getBitmap();

    boolean hasBitmap();
}
