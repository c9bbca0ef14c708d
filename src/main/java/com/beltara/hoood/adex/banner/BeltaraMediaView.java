/*
 * Frame that inflates a child layout holding an image view and a GIF view and shows one of them at
 * a time. showMedia picks the child from the content's animated flag: animated content goes to the
 * GIF view with its decoder, and static content goes to the image view as a bitmap.
 */
package com.beltara.hoood.adex.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gi.elmundo.main.R;
import com.beltara.hoood.adex.gif.BeltaraGifView;

/**
 * Extends from {@link FrameLayout}.
 */
public class BeltaraMediaView extends FrameLayout {

    public final ImageView imageView;
    public final BeltaraGifView gifView;

    public BeltaraMediaView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the inflated children become children of this frame, so
        // the lookups below search inside it.
        View childView = layoutInflater.inflate(R.layout.beltara_media_view, this, true);
        imageView = childView.findViewById(R.id.oc_ad_image);
        gifView = childView.findViewById(R.id.oc_ad_gif);

    }

    public void setMediaContent(MediaContent content) {
        throw new NullPointerException();
    }

    /**
     * bitmapResource must not be null. Exactly one child ends up VISIBLE and the other GONE, so
     * switching between static and animated content never shows both.
     */
    public final void showMedia(MediaContent bitmapResource) {
        if (bitmapResource.isAnimated()) {
            gifView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            gifView.setGifDecoder(bitmapResource.gifDecoder());
            gifView.startAnimation();
        } else {
            gifView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(bitmapResource.getMainImage());
        }
    }

}
