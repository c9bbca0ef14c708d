package unnamed;

import android.os.AsyncTask;

import java.io.File;

/**
 * Opens the disk cache of an ImageCache off the main thread (directory = first argument, 10 MB)
 * and enables it; until then ImageCache reads only its memory cache.
 */
public final class DiskCacheInitTask extends AsyncTask<File, Void, Void> {

    public static final long DISK_CACHE_SIZE = 10L * 1024 * 1024;

    public final ImageCache imageCache;

    public DiskCacheInitTask(ImageCache imageCache) {
        this.imageCache = imageCache;
    }

    @Override
    protected Void doInBackground(File... dirs) {
        if (dirs == null || dirs.length == 0 || dirs[0] == null) return null;
        synchronized (imageCache.lock) {
            try {
                imageCache.diskCache = new DiskCache(dirs[0], DISK_CACHE_SIZE);
                imageCache.diskCacheDisabled = false;
            } catch (Exception e) {
                imageCache.diskCache = null;
                imageCache.diskCacheDisabled = true;
            }
        }
        return null;
    }
}
