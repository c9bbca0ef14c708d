// Stand-in for com.smartadserver.android.library.SASInterstitialView (Smart AdServer SDK), which no
// registry serves: a full-screen SASAdView; like it, it serves no ad.
package com.smartadserver.android.library;

import android.content.Context;

import com.smartadserver.android.library.ui.SASAdView;

public class SASInterstitialView extends SASAdView {

    public SASInterstitialView(Context context) {
        super(context);
    }
}
