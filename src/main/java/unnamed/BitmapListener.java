/*
 * Callback contract: supplies an image source per transform and receives integer error codes.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapListener {
    BitmapSource loadImage(ComplexTransform complexTransform);

    void onError2(int code);
}
