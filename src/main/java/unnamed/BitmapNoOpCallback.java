/*
 * A BitmapCacheBase of the given size whose recycleBitmap does nothing, so returned bitmaps are
 * left as they are.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapNoOpCallback extends BitmapCacheBase {
    public BitmapNoOpCallback(int size) {
        super(size);
    }

    @Override
    public final void recycleBitmap(Bitmap bitmap) {
    }
}
