/*
 * One Runnable type for many small posted tasks. taskType picks the action, and target is cast to
 * the type that action expects, so a mismatched pair fails with ClassCastException when run. The
 * second constructor fixes type 10 for message delivery and does not keep its TaskOwner argument.
 * Types 0 to 18 each have a case, and every other value, negatives included, runs the default,
 * which casts target to View.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.amazon.device.ads.DTBAdMRAIDInterstitialController;
import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.cyratra.android.TBLClassicUnit;

import io.didomi.sdk.ui_2;

import java.util.ArrayList;

public final class TaskRunnable8 implements Runnable {
    public final int taskType;
    public final Object target;

    public TaskRunnable8(int i, Object obj) {
        this.taskType = i;
        this.target = obj;
    }

    public TaskRunnable8(TaskOwner taskOwner, DeliveryMessage playerMessage) {
        this.taskType = 10;
        this.target = playerMessage;
    }

    @Override
    public final void run() {
        int i = this.taskType;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ResultSupplier) obj).invoke();
                return;
            case 1:
                ((PlayerAlignmentView) obj).toggleSubstitute();
                return;
            case 2:
                ((SuccessCallback) obj).onSuccess();
                return;
            case 3:
                // Types 3, 4, 5 and 9 only hand target to a static helper on a controller or
                // session manager class.
                CreateDigitalCredentialController.$r8$lambda$vkKC_qUqVF9_wOBsyy__S1A6Hoo((CreateDigitalCredentialController) obj);
                return;
            case 4:
                DTBAdMRAIDBannerController.k((DTBAdMRAIDBannerController) obj);
                return;
            case 5:
                DTBAdMRAIDInterstitialController.l((DTBAdMRAIDInterstitialController) obj);
                return;
            case 6:
                ((TaskTarget) obj).execute();
                return;
            case 7:
                // Schedules an action for the current state with code 1028 and a MultiTypeAdapter,
                // then drains the dispatcher within the same run.
                Routes routes = (Routes) obj;
                routes.scheduleAction(routes.getCurrentState(), 1028, new MultiTypeAdapter(21));
                routes.dispatcher.drain();
                return;
            case 8:
                androidx.fragment.app.g gVar = (androidx.fragment.app.g) obj;
                // Level 2 is Log.VERBOSE. After the log, each completion wrapper's listener is
                // called with the target itself.
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed");
                }
                for (CallbackUtils$OnCompletionWrapper completionWrapper : (ArrayList<CallbackUtils$OnCompletionWrapper>) gVar.c) {
                    completionWrapper.listener.onComplete(gVar);
                }
                return;
            case 9:
                DtbOmSdkSessionManager.f((Context) obj);
                return;
            case 10:
                DeliveryMessage deliveryMessage = (DeliveryMessage) obj;
                try {
                    // Synchronizes on the message before delivering it.
                    synchronized (deliveryMessage) {
                    }
                    try {
                        // release(true) sits in finally, so the message is released even when
                        // handle throws. A delivery exception is logged and passed to
                        // ErrorUtils.rethrow.
                        deliveryMessage.receiver.handle(deliveryMessage.type, deliveryMessage.payload);
                    } finally {
                        deliveryMessage.release(true);
                    }
                } catch (MessageDeliveryException e) {
                    PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    ErrorUtils.rethrow(e);
                }
                return;
            case 11:
                ((ReleasableTask) obj).release();
                return;
            case 12:
                // Handles a failed interstitial ad: the prefetched ad is dropped and the id is
                // logged, with an empty string for a null id.
                DFPInterstitialFragment dFPInterstitialFragment = (DFPInterstitialFragment) obj;
                dFPInterstitialFragment.mPrefetchAd = null;
                String str = dFPInterstitialFragment.mAdId;
                if (str == null) {
                    str = "";
                }
                Log.d("DFPInterstitial", "Failed ad ".concat(str));
                String str2 = dFPInterstitialFragment.mAdId;
                // While an id is still set and the fragment is waiting for an ad, it fetches again
                // and skips the reset below.
                if (str2 != null && str2.length() != 0 && dFPInterstitialFragment.mWaitingForAd) {
                    dFPInterstitialFragment.fetchAd();
                    return;
                }
                // Otherwise the tracker's per-interval counter goes back to 0, the ad host is
                // closed if present, and the tracker is marked not ready.
                DFPInterstitialTracker.getInstance().itemCurrentPerInterval = 0L;
                if (dFPInterstitialFragment.mAdHost != null) {
                    dFPInterstitialFragment.mAdHost.close();
                }
                DFPInterstitialTracker.getInstance().getClass();
                DFPInterstitialTracker.getInstance().isReady = false;
                return;
            case 13:
                ((ResultTask) obj).finish();
                return;
            case 14:
                SessionRequest request = (SessionRequest) obj;
                // Finished requests are skipped. getClass makes a null initialization callback
                // throw NullPointerException.
                if (!request.finished) {
                    InitializationCallback initializationCallback = request.initialization;
                    initializationCallback.getClass();
                    initializationCallback.process(request);
                }
                return;
            case 15:
                TBLClassicUnit tBLClassicUnit = ((com.cyratra.android.e) obj).a;
                // Visibility 0 is View.VISIBLE. Nothing happens when the lookup on the unit yields
                // null.
                if (TBLClassicUnit.m(tBLClassicUnit) != null) {
                    TBLClassicUnit.m(tBLClassicUnit).setVisibility(0);
                }
                return;
            case 16:
                ToolbarState toolbarState = ((Toolbar) obj).M;
                // Collapses the expanded action view only when the toolbar has a ToolbarState and
                // that state has an expanded item.
                ExpandedMenuItem expandedItem = toolbarState == null ? null : toolbarState.expandedItem;
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                }
                return;
            case 17:
                ((CmsListFragment2) obj).swipeRefresh.setRefreshing(false);
                return;
            case 18:
                ((io.reactivex.t) obj).onComplete();
                return;
            default:
                ui_2.f((View) obj);
                return;
        }
    }
}
