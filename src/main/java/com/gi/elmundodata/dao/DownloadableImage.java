/*
 * Base for an image item with one source URL and one local path, which also caches the loaded
 * bitmap. Subclasses implement setPath to keep the path. canUpdate reports true only while no path
 * is set, and resetPath clears both bitmap and path so the image can be fetched again.
 */
package com.gi.elmundodata.dao;

import android.content.Context;
import android.graphics.Bitmap;

import com.gi.elmundodata.util.BitmapLoader;

import java.util.ArrayList;
import java.util.List;

public abstract class DownloadableImage implements IDownloadableImage {

    String url;
    String path;

    Bitmap bitmap;

    public DownloadableImage(String url) {
        super();
        this.url = url;
    }

    public DownloadableImage(String url, String path) {
        super();
        this.url = url;
        this.path = path;
    }

    /**
     * Returns a one-element list, or null rather than an empty list when no URL is set; getPaths
     * follows the same rule.
     */
    @Override
    public List<String> getUrls() {
        List<String> urls = null;
        if (url != null) {
            urls = new ArrayList<String>();
            urls.add(url);
        }
        return urls;
    }

    @Override
    public void setPaths(List<String> paths) {
        // Only the first path is used; a null or empty list changes nothing.
        if (paths != null && !paths.isEmpty()) {
            this.path = paths.get(0);
            setPath(path);
        }
    }

    public abstract void setPath(String path);

    @Override
    public List<String> getPaths() {
        List<String> paths = null;
        if (this.path != null) {
            paths = new ArrayList<String>();
            paths.add(path);
        }
        return paths;
    }

    @Override
    public void resetPath() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
        path = null;
    }

    /**
     * The date is not consulted: the result is true only when no path is stored.
     */
    @Override
    public boolean canUpdate(String modified_date) {
        boolean canUpdate = false;
        if (path != null) {
            canUpdate = false;
        } else {
            canUpdate = true;
        }
        return canUpdate;
    }

    @Override
    public Bitmap getBitmap(Context context, String path, int width, int height) {
        // Loads from the stored path field, hands the cached bitmap to BitmapLoader, and keeps the
        // result as the new cache.
        bitmap = BitmapLoader.loadBitmap(context, bitmap, this.path, width, height);
        return bitmap;
    }

    @Override
    public Bitmap getBitmap(Context context, String path) {
        bitmap = BitmapLoader.loadBitmap(context, bitmap, this.path);
        return bitmap;
    }

    public String getPath() {
        return path;
    }

}
