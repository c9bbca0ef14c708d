/*
 * An LRU cache of bitmaps keyed by URL string that measures each entry by its allocated bytes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapLruCache2 extends LruCache {
    public final BitmapCache owner;

    public BitmapLruCache2(BitmapCache bitmapCache, int i) {
        super(i);
        this.owner = bitmapCache;
    }

    @Override
    public final int sizeOf(Object obj, Object obj2) {
        String url = (String) obj;
        Bitmap bitmap = (Bitmap) obj2;
        if (bitmap == null) {
            // A null bitmap reports a size one above the maximum of the owner's cache.
            return this.owner.cache.maxSize() + 1;
        }
        return bitmap.getAllocationByteCount();
    }
}
