/*
 * Runnable that loads one native ad for a slot. Without a context or slot key it reports failure
 * at once; otherwise it builds the ad and starts a load whose listener reports back to the
 * callback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.NativeAd;

public final class NativeAdLoader2 implements Runnable {
    public final Context context;
    public final AdSlotConfig adConfig;
    public final MediaHolder callback;
    public final StateSource stateSource;

    public NativeAdLoader2(MediaHolder owner, Context context, AdSlotConfig adSlotConfig, MediaHolder callback, StateSource stateSource) {
        this.context = context;
        this.adConfig = adSlotConfig;
        this.callback = callback;
        this.stateSource = stateSource;
    }

    @Override
    public final void run() {
        Context context = this.context;
        AdSlotConfig adSlotConfig = this.adConfig;
        MediaHolder callback = this.callback;
        if (context == null || TextUtils.isEmpty(adSlotConfig.slotKey)) {
            // The failure code is read from stateSource when run executes, not at construction.
            callback.onAdFailed(this.stateSource.getState().code, adSlotConfig);
            return;
        }
        NativeAd nativeAd = new NativeAd(context, adSlotConfig.slotKey);
        // The listener gets the callback, config and ad, so load results reach the caller.
        NativeAdCallback adCallback = new NativeAdCallback(callback, adSlotConfig, nativeAd);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(adCallback).build());
    }
}
