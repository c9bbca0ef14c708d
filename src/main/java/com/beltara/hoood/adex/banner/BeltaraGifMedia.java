/*
 * Wraps a GIF decoder for an animated ad and always reports itself as animated. Its image comes
 * from the decoder instead of a stored bitmap.
 */
package com.beltara.hoood.adex.banner;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;

/**
 * An animated GIF ad media; its main image is the frame the decoder is on.
 */
public class BeltaraGifMedia implements MediaContent {
    private StandardGifDecoder gifDecoder;

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public Bitmap getMainImage() {
        // Returns the decoder's frame for its current position, or null until a decoder has been
        // set.
        return gifDecoder != null ? gifDecoder.getNextFrame() : null;
    }

    @Override
    public void setMainImage(Bitmap mainImage) {
        // A GIF media has nowhere to keep a separate bitmap, since frames come only from the
        // decoder.
        throw new UnsupportedOperationException("A GIF media takes its frames from its decoder");
    }

    @Override
    public StandardGifDecoder gifDecoder() {
        return gifDecoder;
    }

    @Override
    public void setGifDecoder(StandardGifDecoder gifDecoder) {
        this.gifDecoder = gifDecoder;
    }
}
