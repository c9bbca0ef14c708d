/*
 * Shows a full-screen ad inside an activity. It first tries a preloaded ad on the fragment held in
 * AdManager.settingsHolder. If that does not show, it finds or adds a tagged loader fragment and
 * points its host, unit id, placement and sizes at this request. It then starts a load only when
 * the shared DfpInterstitialTracker reports no recent interaction. AdManager.settingsHolder is the
 * state shared across runs, and every path that reaches a load leaves it holding the loader
 * fragment.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.amazon.device.ads.DTBAdSize;

import java.util.Calendar;

public final class ShowInterstitialRunnable implements Runnable {
    public final AdSlotConfig adRequest;
    public final AdManager adState;
    public final ShowCallback listener;
    public final FragmentActivity activity;
    public final String adUnitId;
    public final boolean showCloseButton;
    public final boolean autoPlay;

    public ShowInterstitialRunnable(
            AdManager adState,
            FragmentActivity activity,
            AdSlotConfig adRequest,
            ShowCallback listener,
            String adUnitId,
            boolean showCloseButton,
            boolean autoPlay
    ) {
        this.adState = adState;
        this.activity = activity;
        this.adRequest = adRequest;
        this.listener = listener;
        this.adUnitId = adUnitId;
        this.showCloseButton = showCloseButton;
        this.autoPlay = autoPlay;
    }

    @Override
    public final void run() {
        FragmentActivity activity = this.activity;
        boolean showed = false;

        // Nothing happens when the activity is gone or the fragment manager's K flag is true.
        if (activity == null || activity.getSupportFragmentManager().K) {
            return;
        }

        AdSlotConfig adRequest = this.adRequest;
        // The preload path runs only when a fragment already exists and holds a non-null
        // adStateHolder; showed takes the result of showAdIfReady.
        if (adState.settingsHolder != null) {
            DfpInterstitialFragment fragment = adState.settingsHolder;
            ads_mobile_sdk.tq1 adStateHolder = fragment.adStateHolder;
            if ((adStateHolder != null ? adStateHolder : null) != null) {
                DfpInterstitialFragment fragment2 = adState.settingsHolder;
                StringBuilder sb = new StringBuilder();
                sb.append("show preloaded ad ");
                String primaryId = adRequest.primaryId;
                FragmentTransactions.logAppended(sb, primaryId, "InterstitialDFPFragment");
                showed = fragment2.showAdIfReady();
            }
        }

        if (!showed) {
            // Looking up the fixed tag first means repeated runs reuse one fragment instead of
            // adding another. Any fragment already under this tag must be a DfpInterstitialLoader,
            // or the cast fails.
            Fragment existing = activity.getSupportFragmentManager().findFragmentByTag("uedfphelper_full_screen_ad");
            if (existing == null) {
                adState.settingsHolder = new DfpInterstitialLoader();
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.add(0, adState.settingsHolder, "uedfphelper_full_screen_ad");
                // The transaction is committed even if the activity state has been saved, so the
                // fragment may be lost on restore but the call does not throw.
                transaction.commitAllowingStateLoss();
            } else {
                adState.settingsHolder = (DfpInterstitialLoader) existing;
            }
            ShowCallback adHostView = this.listener;

            DfpInterstitialFragment dfpFragment = adState.settingsHolder;
            // The host is replaced on every run, so callbacks go to the latest listener, activity
            // and request.
            dfpFragment.host = new LastShowMediaUpdater(adHostView, this.activity, this.adUnitId, this.adRequest);

            String newUnitId = adRequest.primaryId;
            if (newUnitId != null) {
                String currentUnitId = dfpFragment.adUnitId;
                // A different ad unit invalidates the preloaded ad
                if (currentUnitId != null && !TextUtils.equals(currentUnitId, newUnitId)) {
                    dfpFragment.adStateHolder = null;
                }
                dfpFragment.adUnitId = newUnitId;
            }

            String session = adRequest.session;
            // A null session leaves the placementId from an earlier run in place.
            if (session != null) {
                dfpFragment.placementId = session;
            } else {
                dfpFragment.getClass();
            }

            Bundle bundle = this.adRequest.getExtrasBundle();

            AdSizeEntry[] sizes = this.adRequest.sizes;
            DTBAdSize.DTBInterstitialAdSize dtbInterstitialAdSize = null;
            // The first size with a non-empty slotUuid is used. For sizes whose slotUuids are "",
            // "x" and "y", the size is built from "x"; if none qualifies it stays null.
            if (sizes != null) {
                int length = sizes.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        break;
                    }
                    AdSizeEntry size = sizes[index];
                    if (!TextUtils.isEmpty(size.slotUuid)) {
                        dtbInterstitialAdSize = new DTBAdSize.DTBInterstitialAdSize(size.slotUuid);
                        break;
                    }
                    index++;
                }
            }

            AdSizeEntry prebidNamedSize = null;
            // Only the first named size is passed on; an absent or empty array gives null.
            if (this.adRequest.getNamedSizes() != null
                    && this.adRequest.getNamedSizes().length > 0) {
                prebidNamedSize = this.adRequest.getNamedSizes()[0];
            }

            DfpInterstitialLoader dfpFragment2 = (DfpInterstitialLoader) adState.settingsHolder;
            // These flags are set before the throttle check, so they update even when no load
            // follows. showCloseButton is stored as amazonEnabled and autoPlay as prebidEnabled.
            dfpFragment2.showWhenReady = true;
            dfpFragment2.amazonEnabled = this.showCloseButton;
            dfpFragment2.prebidEnabled = this.autoPlay;

            // During the window the tracker treats as recent, sizes and extras keep their earlier
            // values and no load starts.
            if (!DfpInterstitialTracker.getInstance().isRecentInteraction()) {
                dfpFragment2.amazonSize = dtbInterstitialAdSize;
                dfpFragment2.prebidConfig = prebidNamedSize;
                dfpFragment2.extras = bundle;
                DfpInterstitialTracker tracker = DfpInterstitialTracker.getInstance();
                tracker.getClass();
                // The interaction time is recorded before the context check, so a fragment that is
                // not yet attached still starts a new window without loading.
                tracker.lastInteractionTime = Calendar.getInstance().getTimeInMillis();
                if (dfpFragment2.getContext() != null) {
                    dfpFragment2.loadAmazonAd();
                }
            }
        }
    }
}
