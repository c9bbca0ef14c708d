/*
 * Caches bitmaps in two levels: an in-memory LruCache sized from the heap, and a disk cache whose
 * setup is handed to a DiskCacheInitTask. loadBitmap checks memory, then disk, then downloads
 * through the Beltara thread pool and blocks for the result, storing it at both levels.
 * getAdBitmapFromUrl downloads directly with power-of-two downsampling and stores only in memory.
 * lock guards diskCache and diskCacheDisabled.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.LruCache;

import com.beltara.hoood.BeltaraRequest;
import com.beltara.hoood.transport.BeltaraThreadPool;

import java.io.File;
import java.util.concurrent.Future;

public final class ImageCache {
    public static final int DEFAULT_FLAG = 0;
    public DiskCache diskCache;
    public final Object lock = new Object();
    /**
     * Starts true, and getBitmapFromMemory consults the disk only while it is false. Writes in
     * loadBitmap check only that diskCache is non-null.
     */
    public boolean diskCacheDisabled = true;
    public BitmapLruCache memoryCache;

    public ImageCache(Context context) {
        // With a null context both caches stay null, so lookups return null and loadBitmap still
        // downloads but caches nothing.
        if (context == null) {
            return;
        }
        try {
            // One eighth of the maximum heap, capped at 33554432 and at least 1024, becomes the
            // cache's maximum size. For example, a 128 MiB heap gives 16777216, and a 512 MiB heap
            // hits the cap. The inner min keeps the long within int range.
            int minSize = Math.max(1024, Math.min((int) Math.min(Runtime.getRuntime().maxMemory() / 8L, 2147483647L), 33554432));
            this.memoryCache = new BitmapLruCache(minSize);
            File[] diskCacheDirs = {getDiskCacheDir(context)};
            new DiskCacheInitTask(this).execute(diskCacheDirs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static File getDiskCacheDir(Context context) {
        String cachePath;
        // Uses the internal cache directory when external storage is not mounted and is removable.
        // Otherwise it uses the external cache directory if one exists, falling back to the
        // internal one, and adds a fixed subfolder name.
        if (!"mounted".equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
            cachePath = context.getCacheDir().getPath();
        } else if (context.getExternalCacheDir() != null) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + "beltara.imageloader.disk.cache");
    }

    /**
     * Blocks the calling thread on future.get() until the pooled download finishes. Any Throwable
     * is reported through postCrash and yields null.
     */
    public final Bitmap loadBitmap(Context context, int inSampleSize, String url) {
        try {
            Bitmap bitmap = getBitmapFromMemory(url);
            if (bitmap != null) {
                return bitmap;
            }
            BitmapDownloadTask loadImageTask1 = new BitmapDownloadTask(context, url, inSampleSize);
            Future future = BeltaraThreadPool.getInstance().add(loadImageTask1);
            Bitmap bitmap3 = (Bitmap) future.get();
            if (bitmap3 != null) {
                LruCache<String, Bitmap> lruCache = this.memoryCache;
                // Stores into memory only when no entry for url exists yet, and into disk under
                // the lock only when the disk cache lacks url.
                if ((lruCache != null ? lruCache.get(url) : null) == null) {
                    LruCache<String, Bitmap> lruCache2 = this.memoryCache;
                    if (lruCache2 != null) {
                        lruCache2.put(url, bitmap3);
                    }
                }
                synchronized (this.lock) {
                    DiskCache cache = this.diskCache;
                    if (cache != null && !cache.contains(url)) {
                        this.diskCache.put(url, bitmap3);
                    }
                }
            }
            return bitmap3;
        } catch (Throwable th) {
            th.getMessage();
            BeltaraRequest.getInstance().postCrash(th.getMessage(), "getBitmapFromUrl()");
            return null;
        }
    }

    /**
     * Despite its name, this also reads the disk cache when memory misses and the disk is enabled,
     * and it copies a disk hit into memory. A null memory cache returns null without checking the
     * disk.
     */
    public final Bitmap getBitmapFromMemory(String url) {
        LruCache<String, Bitmap> lruCache = this.memoryCache;
        if (lruCache == null) {
            return null;
        }
        Bitmap bitmap = lruCache.get(url);
        if (bitmap != null) {
            return bitmap;
        }
        Object obj = this.lock;
        Bitmap bitmapFromDiskCache = null;
        synchronized (obj) {
            if (!this.diskCacheDisabled) {
                DiskCache cache = this.diskCache;
                if (cache != null && cache.contains(url)) {
                    bitmapFromDiskCache = this.diskCache.get(url);
                }
            }
        }
        if (bitmapFromDiskCache != null) {
            LruCache<String, Bitmap> lruCache2 = this.memoryCache;
            if (lruCache2 != null) {
                lruCache2.put(url, bitmapFromDiskCache);
            }
            return bitmapFromDiskCache;
        }
        return null;
    }

    /**
     * Returns the ad image at url, decoded at the largest power-of-two reduction that still covers
     * width x height (0 or less = no limit). Served from the memory cache when present, otherwise
     * downloaded on the calling thread (callers run off the main thread) and put in the memory
     * cache. Returns null when the download or decoding fails.
     */
    public final Bitmap getAdBitmapFromUrl(String url, int width, int height) {
        if (url == null || url.length() == 0) {
            return null;
        }
        Bitmap cached = getBitmapFromMemory(url);
        if (cached != null) {
            return cached;
        }
        java.net.HttpURLConnection connection = null;
        try {
            connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setInstanceFollowRedirects(true);
            // Any status outside 200–299 returns null. For example, 304 / 100 is 3.
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            byte[] data;
            try (java.io.InputStream in = connection.getInputStream();
                 java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream()) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                data = out.toByteArray();
            }
            android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            android.graphics.BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
            int sampleSize = 1;
            if (width > 0 && height > 0) {
                // Doubles while half the current reduction still covers both targets. For
                // 1600x1200 with a target of 400x300, this gives 2 and then 4, and stops at 8
                // because 200 < 400, so the decode is 400x300.
                while (bounds.outWidth / (sampleSize * 2) >= width && bounds.outHeight / (sampleSize * 2) >= height) {
                    sampleSize *= 2;
                }
            }
            android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap = android.graphics.BitmapFactory.decodeByteArray(data, 0, data.length, options);
            // Only the memory cache receives ad bitmaps; the disk cache is not written here.
            if (bitmap != null && memoryCache != null) {
                memoryCache.put(url, bitmap);
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on every exit, including the early non-2xx return, so the connection is always
            // released.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
