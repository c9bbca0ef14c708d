// Stand-in for com.google.android.gms.ads.nativead.MediaView (Google Mobile Ads SDK), which the
// build does not link: the view that shows the main image or video of a native ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
