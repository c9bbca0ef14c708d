package com.cyratra.android.interstitial;

import androidx.lifecycle.ViewModel;

import com.cyratra.android.TBLClassicInterstitialUnit;

/**
 * Hands the loaded interstitial unit to InterstitialActivity, which shows it full screen.
 */
public class InterstitialViewModel extends ViewModel {

    private TBLClassicInterstitialUnit mInterstitialUnit;

    public InterstitialViewModel(TBLClassicInterstitialUnit interstitialUnit) {
        mInterstitialUnit = interstitialUnit;
    }

    /**
     * The unit the activity shows; null once the model was cleared.
     */
    public TBLClassicInterstitialUnit getWebDrawingEngine() {
        return mInterstitialUnit;
    }

    @Override
    protected void onCleared() {
        mInterstitialUnit = null;
        super.onCleared();
    }
}
