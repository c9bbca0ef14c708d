package com.beltara.hoood.adex.banner;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;

/**
 * The downloaded media of an ad: a still image or an animated GIF (its decoder).
 */
public interface MediaContent {
    boolean isAnimated();

    Bitmap getMainImage();

    void setMainImage(Bitmap mainImage);

    StandardGifDecoder gifDecoder();

    void setGifDecoder(StandardGifDecoder gifDecoder);
}
