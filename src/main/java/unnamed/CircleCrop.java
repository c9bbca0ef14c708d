/*
 * Crops a bitmap to a circle whose diameter is the smaller target side: the source is scaled to
 * cover that square, centred, and drawn over a filled circle into a new square bitmap from the
 * pool. Equality, hash and digest bytes are the same for every instance, so any two instances
 * serve as the same cache key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class CircleCrop extends BaseTransformation {
    public static final byte[] b = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1".getBytes(CacheKey.CHARSET);

    @Override
    public final void b(MessageDigest messageDigest) {
        messageDigest.update(b);
    }

    @Override
    public final Bitmap c(x11 bitmapPool, Bitmap bitmap, int targetWidth, int targetHeight) {
        Lock lock = BitmapHelper.lock;
        int min = Math.min(targetWidth, targetHeight);
        float radius = min / 2.0f;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float size = min;
        // The larger ratio makes both sides cover the square, e.g. a 200x100 bitmap with target
        // 100x80 gives min 80, max(0.4, 0.8) = 0.8, a 160x80 image at left -40, top 0, so the
        // overflow is split evenly and clipped.
        float max = Math.max(size / width, size / height);
        float scaledWidth = width * max;
        float scaledHeight = max * height;
        float left = (size - scaledWidth) / 2.0f;
        float top = (size - scaledHeight) / 2.0f;
        RectF rectF = new RectF(left, top, scaledWidth + left, scaledHeight + top);
        Bitmap.Config configOf = BitmapHelper.configOf(bitmap);
        Bitmap bitmapMayConvertBitmap = bitmap;
        // When configOf differs from the bitmap's own config, the source is first drawn into a
        // same-size pool bitmap of that config; that copy goes to bitmapPool.g at the end.
        if (!configOf.equals(bitmap.getConfig())) {
            bitmapMayConvertBitmap = bitmapPool.i(bitmap.getWidth(), bitmap.getHeight(), configOf);
            new Canvas(bitmapMayConvertBitmap).drawBitmap(bitmap, 0.0f, 0.0f, null);
        }
        Bitmap bitmap2 = bitmapPool.i(min, min, BitmapHelper.configOf(bitmap));
        bitmap2.setHasAlpha(true);
        // Drawing runs under BitmapHelper's shared lock, released in finally even if a draw
        // throws.
        lock.lock();
        try {
            Canvas canvas = new Canvas(bitmap2);
            canvas.drawCircle(radius, radius, radius, BitmapHelper.circlePaint);
            canvas.drawBitmap(bitmapMayConvertBitmap, null, rectF, BitmapHelper.bitmapPaint);
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        if (!bitmapMayConvertBitmap.equals(bitmap)) {
            bitmapPool.g(bitmapMayConvertBitmap);
        }
        return bitmap2;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CircleCrop;
    }

    @Override
    public final int hashCode() {
        return 1101716364;
    }
}
