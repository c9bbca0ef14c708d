package com.cyratra.android.interstitial;

import androidx.lifecycle.ViewModelStore;

/**
 * Where the classic page leaves the interstitial for InterstitialActivity: the model set before
 * the activity starts, and the store it lives in (cleared when the activity is destroyed).
 */
public final class ViewModelStores {

    public static volatile InterstitialViewModel interstitialModel;

    public static final ViewModelStore viewModelStore = new ViewModelStore();

    private ViewModelStores() {
    }
}
