package com.cyratra.android.plus.common.global_components.blicasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyratra.androidinternal.api.HttpResponse;

/**
 * Decodes downloaded image bytes, sampling them down so the bitmap is not much larger than the
 * size it is shown at.
 */
class BitmapDecoder {

    /**
     * Decodes the response body. With a target width and height above 0, the image is decoded
     * at the largest power-of-two reduction that still covers the target size; otherwise at full
     * size. Returns null when the bytes are not an image.
     */
    public Bitmap getDownSampledBitmap(HttpResponse response, int targetWidth, int targetHeight) {
        byte[] bytes = response.mMessageAsBytes;
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (targetWidth > 0 && targetHeight > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, targetWidth, targetHeight);
            options.inJustDecodeBounds = false;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    static int calculateInSampleSize(int width, int height, int targetWidth, int targetHeight) {
        int inSampleSize = 1;
        if (height > targetHeight || width > targetWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= targetHeight && (halfWidth / inSampleSize) >= targetWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
