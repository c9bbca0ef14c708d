package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.LruCache;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class ImageCache {
    public static final int DEFAULT_FLAG = 0;
    public DiskCache diskCache;
    public final Object lock = new Object();
    public boolean diskCacheDisabled = true;
    public BitmapLruCache memoryCache;

    public ImageCache(Context context) {
        if (context == null) {
            return;
        }
        try {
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
        if (!"mounted".equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
            cachePath = context.getCacheDir().getPath();
        } else if (context.getExternalCacheDir() != null) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(LogUtils.appendTwo(LogUtils.newBuilder(cachePath), File.separator, "beltara.imageloader.disk.cache"));
    }

    public final Bitmap loadBitmap(Context context, int inSampleSize, String url) {
        try {
            Bitmap bitmap = getBitmapFromMemory(url);
            if (bitmap != null) {
                return bitmap;
            }
            BitmapDownloadTask loadImageTask1 = new BitmapDownloadTask(context, url, inSampleSize);
            MultiTypeHandler2 cp = MultiTypeHandler2.instance;
            if (cp == null) {
                cp = new MultiTypeHandler2(22);
                MultiTypeHandler2.instance = cp;
            }
            Future future;
            synchronized (cp) {
                future = null;
                try {
                    if (MultiTypeHandler2.instance != null) {
                        future = ((ExecutorService) cp.target).submit(loadImageTask1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Bitmap bitmap3 = (Bitmap) future.get();
            if (bitmap3 != null) {
                LruCache<String, Bitmap> lruCache = this.memoryCache;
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
            MultiTypeHandler.getSharedInstance().sendCrashReport(th.getMessage(), "getBitmapFromUrl()");
            return null;
        }
    }

    public final Bitmap getBitmapFromMemory(String url) {
        LruCache<String, Bitmap> lruCache = this.memoryCache;
        if (lruCache == null) {
            return null;
        }
        Bitmap bitmap = (Bitmap) lruCache.get(url);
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
}
