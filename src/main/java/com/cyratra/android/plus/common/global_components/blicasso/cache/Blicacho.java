/*
 * Keeps decoded bitmaps in memory, keyed by image URL, in an LruCache whose byte capacity is
 * computed once when the cache is built. Each entry is weighed by its byte size, so eviction
 * follows memory use rather than entry count. Loads and saves turn away empty keys, and saves also
 * turn away null bitmaps and bitmaps bigger than the whole cache. isImageCached is a lookup that
 * goes through loadBitmapFromCache.
 */
package com.cyratra.android.plus.common.global_components.blicasso.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.LruCache;

import com.cyratra.android.plus.common.global_components.blicasso.BlicassoUtils;
import com.cyratra.androidinternal.global_components.TaboolaContextManager;
import com.cyratra.androidinternal.utils.Logger;

public class Blicacho {

    private static final String TAG = "Blicasso$Blicacho";
    private LruCache<String, Bitmap> mLruMemoryCache;

    public Blicacho() {
        int effectiveCacheSize = getOptimalCacheSize();
        // The sizeOf override makes maxSize a budget in bytes, so one large bitmap can push out
        // several small ones.
        mLruMemoryCache = new LruCache<String, Bitmap>(effectiveCacheSize) {
            @Override
            public int sizeOf(String key, Bitmap bitmapToEvaluateSize) {
                if (bitmapToEvaluateSize == null) {
                    // A null value is given a weight one above the capacity, so it can never fit
                    // in the cache.
                    return mLruMemoryCache.maxSize() + 1;
                }
                return BlicassoUtils.byteSizeOf(bitmapToEvaluateSize);
            }
        };
        Logger.d(TAG, "Blicacho() | Cache built with size: " + mLruMemoryCache.maxSize());
    }

    /**
     * Budgets one eighth of the app's memory class, held between 4 MB and 32 MB. For example, 128
     * MB gives 16 MB, 512 MB gives 64 MB and is cut to 32 MB, and 24 MB gives 3 MB and is raised
     * to 4 MB. With no context, no ActivityManager, or any exception, the result is 8 MB.
     */
    private int getOptimalCacheSize() {
        int defaultSize = 8 * 1024 * 1024; // Default 8MB
        int minSize = 4 * 1024 * 1024;     // Minimum 4MB 
        int maxSize = 32 * 1024 * 1024;    // Maximum 32MB

        try {
            Context context = TaboolaContextManager.getInstance().getApplicationContext();
            if (context == null) {
                return defaultSize;
            }
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                int memoryClass = am.getMemoryClass();
                // Use 1/8th of the available memory for this memory cache
                // Convert MB to bytes
                int calculatedSize = (memoryClass * 1024 * 1024) / 8;

                // Ensure the size is within reasonable bounds
                return Math.max(minSize, Math.min(calculatedSize, maxSize));
            }
        } catch (Exception e) {
            Logger.e(TAG, "Error calculating cache size: " + e.getMessage());
        }

        return defaultSize;
    }

    public void clearCache() {
        mLruMemoryCache.evictAll();
        Logger.d(TAG, "clearCache() | Cleared cache.");
    }

    public boolean isImageCached(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            Logger.e(TAG, "isImageCached() | Cache cannot load null key.");
            return false;
        }
        // Going through loadBitmapFromCache means this check also counts as an access and moves
        // the entry to most recently used.
        return loadBitmapFromCache(imageUrl) != null;
    }


    /**
     * An empty key returns null at once and does not touch the cache.
     */
    public Bitmap loadBitmapFromCache(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            Logger.e(TAG, "saveBitmapInCache() | Cache cannot load null key.");
            return null;
        }
        Bitmap bitmap = mLruMemoryCache.get(imageUrl);
        if (bitmap != null) {
            Logger.d(TAG, "loadBitmapFromCache() | Returning bitmap from cache (Shortened: " + BlicassoUtils.getShortenedUrl(imageUrl) + ")");
            return bitmap;
        }
        Logger.d(TAG, "loadBitmapFromCache() | No Bitmap in cache (Shortened: " + BlicassoUtils.getShortenedUrl(imageUrl) + ")");
        return null;
    }

    public void saveBitmapInCache(String imageUrl, Bitmap bitmap) {
        if (TextUtils.isEmpty(imageUrl)) {
            Logger.e(TAG, "saveBitmapInCache() | Cache cannot save null key.");
            return;
        }
        if (bitmap == null) {
            Logger.e(TAG, "saveBitmapInCache() | Cache cannot save null Bitmap.");
            return;
        }
        int bitmapByteSize = BlicassoUtils.byteSizeOf(bitmap);
        // A bitmap larger than the whole budget is not stored, and any older entry under the same
        // URL is dropped so that a later load does not return the previous image.
        if (bitmapByteSize > mLruMemoryCache.maxSize()) {
            mLruMemoryCache.remove(imageUrl);
            Logger.d(TAG, "saveBitmapInCache() | Bitmap mem size larger than cache, not saving. (Shortened: " + BlicassoUtils.getShortenedUrl(imageUrl) + ")");
            return;
        }

        // put replaces any entry with the same URL, then evicts least recently used entries until
        // the total weight is within maxSize.
        mLruMemoryCache.put(imageUrl, bitmap);
        Logger.d(TAG, "saveBitmapInCache() | Saved bitmap in cache (Shortened: " + BlicassoUtils.getShortenedUrl(imageUrl) + ")");
    }
}
