package unnamed;

import android.util.Log;

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;

/**
 * Events of the interstitial shown by a DfpInterstitialFragment: a shown ad is consumed, and closing it runs the
 * fragment's close handling (TaskRunner6 kind 15).
 */
public final class InterstitialAdCallback implements InterstitialAdEventCallback {
    public final DfpInterstitialFragment fragment;

    public InterstitialAdCallback(DfpInterstitialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // The same ad is never shown twice.
        fragment.adStateHolder = null;
        fragment.interstitialShown = false;
        String adUnitId = fragment.adUnitId;
        Log.d("DFPInterstitial", "showed ad ".concat(adUnitId == null ? "" : adUnitId));
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        new TaskRunner6(15, fragment).run();
    }
}
