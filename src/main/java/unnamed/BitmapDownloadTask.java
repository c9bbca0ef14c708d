/*
 * Runs as a Callable, so an executor can run call() away from the caller's thread and take the
 * Bitmap as the task's result. call() opens the HTTP connection, checks the status class, decodes
 * the body with the requested sampling and disconnects in the finally block whenever a connection
 * was opened.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * Downloads one image for ImageCache.loadBitmap and decodes it with the given inSampleSize
 * (values below 1 count as 1). Returns null on any failure or a non-2xx answer.
 */
public final class BitmapDownloadTask implements Callable<Bitmap> {

    public final Context context;
    public final String url;
    public final int inSampleSize;

    public BitmapDownloadTask(Context context, String url, int inSampleSize) {
        this.context = context;
        this.url = url;
        this.inSampleSize = inSampleSize;
    }

    @Override
    public Bitmap call() {
        // A null or empty URL returns null before any connection is opened.
        if (url == null || url.length() == 0) return null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Both timeouts are 15000 ms (15 s); a stalled server throws a timeout exception,
            // which the catch turns into null.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setInstanceFollowRedirects(true);
            // Integer division keeps only the status class: 204/100 = 2 goes on, while 304/100 = 3
            // and 404/100 = 4 return null.
            if (connection.getResponseCode() / 100 != 2) return null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inSampleSize 2 the bitmap is decoded at half width and half height; 0 or a
            // negative value becomes 1, full size.
            options.inSampleSize = Math.max(1, inSampleSize);
            // try-with-resources closes the stream before the finally block disconnects the
            // connection.
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
