package com.cyratra.android.tblnative;

import android.content.Context;

import com.cyratra.androidinternal.api.TBImageView;

/**
 * Image view of a native recommendation. The tree's callers (visibility checks, image loading)
 * use only checkVisibility() and the ImageView methods, which the SDK's TBImageView already
 * provides: reports the item visible once at least half of the view is on screen.
 */
public class TBLImageView extends TBImageView {

    public TBLImageView(Context context, String publisherId) {
        super(context, publisherId);
    }
}
