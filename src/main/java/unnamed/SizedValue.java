package unnamed;

import android.graphics.Bitmap;

/**
 * A cached bitmap with its byte size (Picasso's LruCache.BitmapAndSize): SizeWeightedCache weighs
 * each entry by size, so the memory budget counts bytes, not entries.
 */
public final class SizedValue {
    public final Bitmap bitmap;
    public final int size;

    public SizedValue(Bitmap bitmap, int size) {
        this.bitmap = bitmap;
        this.size = size;
    }
}
