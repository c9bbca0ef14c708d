/*
 * Callback told when a bitmap is delivered to a target and when that target is cleared.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(BitmapTarget bitmapTarget, Bitmap bitmap);

    void onCleared();
}
