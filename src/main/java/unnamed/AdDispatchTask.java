/*
 * Runs one of three deferred ad actions on whatever thread executes it. The action is chosen by
 * kind, and its three arguments come from first, second and third, whose runtime types depend on
 * kind. Kind 0 loads the banner inside an album detail view. Kind 1 handles a failed bid for a DFP
 * banner. Kind 2 forwards a named placement event to an interstitial widget.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.amazon.device.ads.AdError;
import com.gi.elmundo.main.R;
import com.ue.projects.framework.dfplibrary.dfp.views.BannerDFPView;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;

import java.util.regex.Pattern;

import org.json.JSONObject;

import tv.melsadex.sdk.internal.InterstitialWidget;
import tv.melsadex.sdk.internal.PlacementEvent;

public final class AdDispatchTask implements Runnable {
    /**
     * Selects the branch in run. Any value other than 0, 1 or 2 makes run do nothing, and
     * arguments that do not match the chosen kind fail there with ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public AdDispatchTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AlbumDetailFragment2 fragment = (AlbumDetailFragment2) first;
                View view = (View) second;
                AdSlotConfig adConfig = (AdSlotConfig) third;
                UEBannerView uEBannerView = (UEBannerView) view.findViewById(R.id.bannerview);
                boolean isAmazonAdsEnabled = AdUnitConfigStore.getInstance().isAmazonAdsEnabled();
                AdManager adManagerInstance = AdManager.getInstance();
                AlbumBannerListener adCallback = new AlbumBannerListener(fragment);
                fragment.getContext();
                // The loader receives the bannerview found inside the fragment's view, the slot
                // config, both bidding flags as read at this moment, and a listener bound to the
                // fragment.
                adManagerInstance.loadBannerView(uEBannerView, adConfig, isAmazonAdsEnabled, AdManager2.isPrebidEnabled(), adCallback);
                break;
            case 1:
                MultiTypeHandler3 bannerHolder = (MultiTypeHandler3) first;
                AdError adError = (AdError) second;
                BannerDFPView.AdRequest adRequest = (BannerDFPView.AdRequest) third;
                Log.d("AmazonAdError", "Oops banner ad load has failed: " + adError.getMessage());
                BannerDFPView bannerDFPView = (BannerDFPView) bannerHolder.extra;
                Pattern pattern = BannerDFPView.SIZE_PATTERN;
                // The request held by the holder's extra view is answered with a null bid
                // response, after the error has been logged.
                bannerDFPView.onAmazonBidResponse(adRequest, null);
                break;
            // The event is dropped once the widget is destroyed or when str has no entry in PlacementEvent.byName.
            case 2:
                InterstitialWidget widget = (InterstitialWidget) first;
                String str = (String) second;
                JSONObject jSONObject = (JSONObject) third;
                if (!widget.destroyed) {
                    PlacementEvent placementEvent = PlacementEvent.byName.get(str);
                    if (placementEvent != null) {
                        widget.timeoutTask.onEvent(placementEvent, jSONObject);
                    }
                }
                break;
        }
    }
}
