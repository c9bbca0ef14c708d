package com.cyratra.android.plus.common.global_components.blicasso;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.cyratra.androidinternal.global_components.TaboolaContextManager;

/**
 * Holds the bitmap shown in an ImageView when loading fails. It starts as the platform
 * report-image icon.
 */
class FallbackImage {

    private static final int DEFAULT_PLACEHOLDER_RESOURCE = android.R.drawable.ic_menu_report_image;
    private Bitmap mPlaceHolderDrawable;

    public FallbackImage()
    {
        // With no application context or resources, the placeholder stays null and
        // setPlaceHolderInImageView does nothing.
        Context context = TaboolaContextManager.getInstance().getApplicationContext();
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                mPlaceHolderDrawable = BitmapFactory.decodeResource(resources, DEFAULT_PLACEHOLDER_RESOURCE);
            }
        }
    }

    /**
     * Set the drawable image to be the default picture shown before and instead of an image,
     * if failure occurred.
     * @param placeHolderDrawable the drawable to set.
     */
    public void setDefaultPlaceHolder(Drawable placeHolderDrawable) {
        if (placeHolderDrawable == null) {
            mPlaceHolderDrawable = null;
        } else {
            // The placeholder is stored as a bitmap. A drawable with no bitmap and no intrinsic
            // size converts to null, which disables the placeholder just like passing null.
            mPlaceHolderDrawable = BlicassoUtils.drawableToBitmap(placeHolderDrawable);
        }
    }

    public void setPlaceHolderInImageView(ImageView imageView) {
        // invalid parameter or default placeholder is null
        if  ((mPlaceHolderDrawable == null) || (imageView == null)) {
            return;
        }
        imageView.setImageBitmap(mPlaceHolderDrawable);
    }
}
