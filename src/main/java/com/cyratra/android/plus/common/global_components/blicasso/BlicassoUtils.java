package com.cyratra.android.plus.common.global_components.blicasso;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.ImageView;

import com.cyratra.androidinternal.utils.Logger;

public class BlicassoUtils {
    
    private static final String TAG = BlicassoUtils.class.getSimpleName();
    
    // short url to include in logs
    static int MAX_SHORT_URL_LENGTH = 64;

    
    /**
     * Returns 0 for a null bitmap, so callers can size-check without a null test. Otherwise it
     * returns the bytes allocated for the bitmap, which can exceed its visible pixels when the
     * buffer was reused.
     */
    public static int byteSizeOf(Bitmap bitmap) {
        if (bitmap == null) {
            return 0;
        }

        return bitmap.getAllocationByteCount();
    }


    /**
     * Convert drawable to bitmap
     *
     * @param drawable to convert.
     * @return Bitmap if successful or null if not.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {

        // Can't convert to Bitmap if converted drawable is null.
        if (drawable == null) {
            Logger.d(TAG, "drawableToBitmap() | Can't convert Drawable to Bitmap, drawable is null.");
            return null;
        }

        // The easier and more time-efficient alternative to use.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        // The alternative way of drawable conversion to bitmap.
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // ARGB_8888 uses 4 bytes per pixel, so a 100x50 drawable yields a 20000-byte bitmap.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must match the canvas, or the drawable draws at its previous bounds and can
            // leave the bitmap partly blank.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return bitmap;

        } else { // Can't convert to Bitmap if dimension are 0.
            Logger.d(TAG, "drawableToBitmap() | Can't convert Drawable to Bitmap, drawable dimensions are 0 or not set.");
            return null;
        }
    }


    /**
     * Gets custom layout specific width and height, and if image view is null, retrieves a default pair (0,0).
     * @param imageView to get the width and height from.
     * @return a Pair of integers (width, height).
     */
    public static Pair<Integer, Integer> getImageViewDimensions(ImageView imageView) {
        if (imageView == null) {
            return new Pair<>(0, 0);
        }

        // Measured sizes are 0 before layout, and callers treat 0 as no size.
        return new Pair<>(imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
    }

    /**
     * Returns a shortened url to fit printing into logs
     * @param url to shorten
     * @return shortened url
     */
    public static String getShortenedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // A 100-character url is cut to its first 64 characters, and shorter urls come back whole.
        return url.substring(0, Math.min(MAX_SHORT_URL_LENGTH, url.length()));
    }


    /**
     * Check if current Thread is running on UI Thread.
     * @return TRUE if running on UI Thread.
     */
    public static boolean isRunningUIThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Logs a too large bitmap, for roughly one call in ten.
     */
    public static void reportTooLargeBitmapToKusto(String imageUrl, int byteSize) {
        // Math.random() is in [0,1), so only values below 0.1 fall through. That logs about one
        // call in ten.
        if  (Math.random() * 10 > 1) {
            return;
        }
        Logger.d(TAG, "reportTooLargeBitmapToKusto() | Image too large (" + byteSize + "b) from url (" + imageUrl + ")");
    }
}
