/*
 * Holds one still image for an ad through setMainImage and getMainImage. It always reports itself
 * as not animated and has no GIF decoder.
 */
package com.beltara.hoood.adex.banner;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;

/**
 * A still image ad media.
 */
public class BeltaraBitmapMedia implements MediaContent {
    private Bitmap mainImage;

    @Override
    public boolean isAnimated() {
        return false;
    }

    @Override
    public Bitmap getMainImage() {
        return mainImage;
    }

    @Override
    public void setMainImage(Bitmap mainImage) {
        this.mainImage = mainImage;
    }

    @Override
    public StandardGifDecoder gifDecoder() {
        return null;
    }

    @Override
    public void setGifDecoder(StandardGifDecoder gifDecoder) {
        // Callers must check isAnimated before handing over a decoder, because this type refuses
        // one.
        throw new UnsupportedOperationException("A bitmap media holds no GIF");
    }
}
