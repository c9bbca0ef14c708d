/*
 * Least-recently-used cache of bitmaps whose size limit is measured in bytes, each entry weighing
 * its bitmap's byte count.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapLruCache extends LruCache {
    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public final int sizeOf(Object obj, Object value) {
        Bitmap bitmap = (Bitmap) value;
        return bitmap.getByteCount();
    }
}
