package unnamed;

import android.graphics.Bitmap;

/**
 * A still image read from a file (ConnectivityBridge.loadBitmap for non-GIF files): it has no
 * GIF decoder, and it is valid once the file decoded into a bitmap.
 */
public final class StaticBitmapResource implements BitmapResource {
    public Bitmap bitmap;

    @Override
    public com.bumptech.glide.gifdecoder.GifDecoder getResource() {
        return null;
    }

    @Override
    public Bitmap getBitmap() {
        return this.bitmap;
    }

    @Override
    public boolean isValid() {
        return this.bitmap != null;
    }
}
