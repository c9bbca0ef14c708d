package com.cyratra.android.interstitial;

import androidx.activity.OnBackPressedCallback;

import com.cyratra.android.TBLClassicInterstitialUnit;
import com.cyratra.android.utils.TBLLogger;

/**
 * The back button closes the interstitial as its close button does: the unit reports the close
 * and runs its close action (which finishes InterstitialActivity).
 */
public class InterstitialBackPressedCallback extends OnBackPressedCallback {

    private static final String TAG = InterstitialBackPressedCallback.class.getSimpleName();

    public InterstitialBackPressedCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
        InterstitialViewModel model = ViewModelStores.interstitialModel;
        TBLClassicInterstitialUnit unit = model != null ? model.getWebDrawingEngine() : null;
        if (unit == null) {
            TBLLogger.d(TAG, "Back pressed with no interstitial shown");
            return;
        }
        unit.onCloseButtonClicked();
    }
}
