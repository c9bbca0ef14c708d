/*
 * Stores bitmaps in an LRU cache under string keys. Empty keys and null bitmaps are refused with
 * an error log, and a bitmap whose allocated byte count exceeds the cache's maximum size is not
 * stored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.LruCache;

public final class BitmapCache {

    /**
     * Log tag built as the outer class name, "$", then this class's name, giving
     * "ImageServices$BitmapCache".
     */
    public final static String cacheTag = new StringBuilder(ImageServices.class.getSimpleName())
            .append("$")
            .append(BitmapCache.class.getSimpleName())
            .toString();
    /**
     * Must be assigned before saveBitmap is called with a non-null bitmap, because both the size
     * check and the put dereference it.
     */
    public BitmapLruCache2 cache;

    public final void saveBitmap(String key, Bitmap mediaImg) {
        LruCache<String, Bitmap> cache2 = this.cache;
        if (TextUtils.isEmpty(key)) {
            Logger3.error(cacheTag, "saveBitmapInCache() | Cache cannot save null key.");
            return;
        }
        if (mediaImg == null) {
            Logger3.error(cacheTag, "saveBitmapInCache() | Cache cannot save null Bitmap.");
        } else if (mediaImg.getAllocationByteCount() > cache2.maxSize()) {
            // Drops any older entry under this key, so a later lookup does not return an outdated
            // bitmap after its oversized replacement was rejected.
            cache2.remove(key);
            Logger3.debug(cacheTag, "saveBitmapInCache() | Bitmap mem size larger than cache, not saving. (Shortened: " + TblNativeUtils.truncateForLog(key) + ")");
        } else {
            cache2.put(key, mediaImg);
            Logger3.debug(cacheTag, "saveBitmapInCache() | Saved bitmap in cache (Shortened: " + TblNativeUtils.truncateForLog(key) + ")");
        }
    }
}
