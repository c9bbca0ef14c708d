// Stand-in for com.facebook.ads.NativeAd (Meta Audience Network SDK), which the build does not
// link: a native ad of a placement and the views it is shown in.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd extends NativeAdBase {

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, MediaView mediaView, ImageView adIconView, List<View> clickableViews) {
        setRegisteredView(view);
    }
}
