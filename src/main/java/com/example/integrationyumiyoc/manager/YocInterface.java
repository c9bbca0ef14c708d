/*
 * Places ads described by a Yoc data object into two host layouts of an activity: a full-screen
 * slot and a banner slot. showAd stops the previous managers, removes their views, then tries
 * formats in fallback order through instanceYocManagerAndAddView, which builds a YocAdManager for
 * the tag stored for that format and adds its container under a fixed id. The inner tracker
 * classes receive the SDK's load and close callbacks and continue the chain: a failed interstitial
 * falls back to a banner, a closed interstitial leads to rich media, and a closed rich-media ad
 * leads to the banner. A loaded banner slides in and is removed by a timer. The flags
 * richMediaShow and bannerShow, plus lastYocData, are the shared state that ties these later
 * callbacks to the most recent showAd call.
 */
package com.example.integrationyumiyoc.manager;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.TranslateAnimation;

import com.example.integrationyumiyoc.manager.data.Yoc;
import com.zendelia.sdk.YocAdManager;
import com.zendelia.sdk.adview.YocAdViewContainer;
import com.zendelia.sdk.mraid.EnhancedMraidProperties;
import com.zendelia.sdk.util.AdSize;
import com.zendelia.sdk.view.category.ActionTracker;
import com.zendelia.sdk.view.category.AdActionTracker;

import java.util.Timer;
import java.util.TimerTask;

public class YocInterface {
    /**
     * Fixed ids given to the banner and full-screen containers so that clearView and the banner
     * timer can find them again inside their host layouts.
     */
    private static final int ID_YOC_VIEW_BANNER = 20130621;
    private static final int ID_YOC_VIEW_INTERSTITIAL = 20130624;
    /**
     * Milliseconds a loaded banner stays on screen before the timer removes it; 8000 means 8
     * seconds.
     */
    private static final int MAX_BANNER_TIME = 8000;
    private Activity activity;
    private int idLayoutIniterstitial;
    private int idLayoutBanner;
    /**
     * Static, so each constructor call replaces it, and callbacks from every instance reach the
     * listener that was passed last.
     */
    private static InterstitialListener interstitialListener;
    /**
     * The full-screen manager field is shared by the interstitial and rich-media formats, so
     * creating one replaces the reference to the other.
     */
    private YocAdManager yocAdManagerBanner,yocAdManagerInterstitial;
    /**
     * richMediaShow stops the interstitial trackers from sending a dismiss while a rich-media ad
     * is placed. bannerShow records whether a banner was added in the current cycle, so that a
     * fallback does not add a second one.
     */
    private boolean richMediaShow=false,bannerShow;
    /**
     * Data from the last showAd call; callbacks read it to build fallback formats. It is null
     * until showAd first runs.
     */
    private Yoc lastYocData;
    private Timer bannerTimer;
    public YocInterface(Activity activity,int idLayoutIniterstitial,int idLayoutBanner,InterstitialListener interstitialListener){
        this.activity=activity;
        this.idLayoutIniterstitial=idLayoutIniterstitial;
        this.idLayoutBanner=idLayoutBanner;
        YocInterface.interstitialListener=interstitialListener;
    }
    public void onPause(){
        if(yocAdManagerBanner!=null)
            yocAdManagerBanner.pause();
        if(yocAdManagerInterstitial!=null)
            yocAdManagerInterstitial.pause();
    }
    /**
     * Each manager that exists is stopped. When a full-screen manager exists, a dismiss is also
     * reported whether or not it ever loaded. Managers are not cleared afterwards, so every later
     * call stops them and notifies the listener again.
     */
    public void onStop(){
        if(yocAdManagerBanner!=null)
            yocAdManagerBanner.stop();
        if(yocAdManagerInterstitial!=null){
            richMediaShow=false;
            interstitialListener.onDismissInterstitial();
            yocAdManagerInterstitial.stop();
        }
    }
    /**
     * Tries formats until one container is added. For example, with showInterstitial true and a
     * map holding only a Banner tag, the Interstital and Richmedia attempts return false and
     * Banner returns true, so bannerShow becomes true. True only means that a view was added;
     * whether the ad loads is reported later through the trackers.
     */
    public void showAd(Yoc yocData,boolean showInterstitial) {
        // Reset first so that fallbacks triggered in this new cycle are allowed to add a banner.
        bannerShow=false;
        // Stops the old managers and reports the full-screen ad as dismissed before their
        // containers are detached below.
        onStop();
        clearView(activity,idLayoutBanner, ID_YOC_VIEW_BANNER);
        clearView(activity, idLayoutIniterstitial, ID_YOC_VIEW_INTERSTITIAL);
        if(showInterstitial){
            if(!instanceYocManagerAndAddView(activity,yocData, MundoAdsManager.TypeAd.Interstital)){
                if(!instanceYocManagerAndAddView(activity, yocData, MundoAdsManager.TypeAd.Richmedia)){
                    bannerShow=instanceYocManagerAndAddView(activity, yocData, MundoAdsManager.TypeAd.Banner);
                }
            }
        }
        else if(!instanceYocManagerAndAddView(activity, yocData, MundoAdsManager.TypeAd.Richmedia)){
            bannerShow=instanceYocManagerAndAddView(activity, yocData, MundoAdsManager.TypeAd.Banner);
        }
        // Callbacks that fire later build their fallback ads from this data.
        lastYocData=yocData;

    }
    /**
     * Returns true only when the map holds a tag for typeAd and the host layout is found. If the
     * layout is missing, the manager is still created and stored in its field, but the method
     * returns false.
     */
    private boolean instanceYocManagerAndAddView(Activity activity,Yoc yocData, MundoAdsManager.TypeAd typeAd){
        boolean result=false;
        switch (typeAd) {
            // The banner is added hidden (GONE) and becomes visible only when ActionTrackerBanner
            // reports that loading has finished.
            case Banner:    if(yocData.getMapHasTag().get(MundoAdsManager.TypeAd.Banner)!=null) {
                                yocAdManagerBanner = new YocAdManager(activity,yocData.getMapHasTag().get(MundoAdsManager.TypeAd.Banner), getAdSize(MundoAdsManager.TypeAd.Banner),new ActionTrackerBanner());
                                YocAdViewContainer  yocAdBannerView =yocAdManagerBanner.getYocAdViewContainer();
                                yocAdBannerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                                yocAdBannerView.setGravity(Gravity.CENTER);
                                yocAdBannerView.setId(ID_YOC_VIEW_BANNER);
                                ViewGroup layoutBanner=(ViewGroup)activity.findViewById(idLayoutBanner);
                                if(layoutBanner!=null){
                                    yocAdBannerView.setVisibility(View.GONE);
                                    layoutBanner.addView(yocAdBannerView);
                                    result=true;
                                }
                            }
                            break;
            case Interstital:
                            if(yocData.getMapHasTag().get(MundoAdsManager.TypeAd.Interstital)!=null) {
                                yocAdManagerInterstitial = new YocAdManager(activity, yocData.getMapHasTag().get(MundoAdsManager.TypeAd.Interstital), getAdSize(MundoAdsManager.TypeAd.Interstital), new ActionTrackerInterstitial());
                                yocAdManagerInterstitial.setAdActionTracker(new AdActionTrackerInterstitial());
                                YocAdViewContainer yocAdInterstitalView = yocAdManagerInterstitial.getYocAdViewContainer();
                                yocAdInterstitalView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                                yocAdInterstitalView.setId(ID_YOC_VIEW_INTERSTITIAL);
                                // Recorded before the layout check, so the type is set even when
                                // the view is not added. showAdsAfterInterstitial reads it to
                                // decide whether to chain to rich media.
                                yocData.setLastTypeAdInterstialShowed(MundoAdsManager.TypeAd.Interstital);
                                ViewGroup layoutInterstitial = (ViewGroup) activity.findViewById(idLayoutIniterstitial);
                                if (layoutInterstitial != null) {
                                    layoutInterstitial.addView(yocAdInterstitalView);
                                    result=true;
                                }
                            }
                            break;

            case Richmedia: if(yocData.getMapHasTag().get(MundoAdsManager.TypeAd.Richmedia)!=null) {
                                yocAdManagerInterstitial = new YocAdManager(activity,yocData.getMapHasTag().get(MundoAdsManager.TypeAd.Richmedia), getAdSize(MundoAdsManager.TypeAd.Richmedia), new ActionTrackerRichMedia());
                                yocAdManagerInterstitial.setAdActionTracker(new AdActionTrackerRichMedia());
                                YocAdViewContainer yocAdInterstitalView = yocAdManagerInterstitial.getYocAdViewContainer();
                                yocAdInterstitalView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                                yocAdInterstitalView.setId(ID_YOC_VIEW_INTERSTITIAL);
                                yocData.setLastTypeAdInterstialShowed(MundoAdsManager.TypeAd.Richmedia);
                                ViewGroup layoutInterstitial = (ViewGroup) activity.findViewById(idLayoutIniterstitial);
                                if (layoutInterstitial != null) {
                                    layoutInterstitial.addView(yocAdInterstitalView);
                                    result = true;
                                    // Set as soon as the view is added, before loading completes.
                                    // ActionTrackerRichMedia resets it on failure.
                                    richMediaShow = true;
                                }
                            }
                            break;
        }
        return result;
    }
    /**
     * Removes both containers; the managers themselves are left untouched.
     */
    public void clearViews(Activity activity) {
        clearView(activity,idLayoutBanner, ID_YOC_VIEW_BANNER);
        clearView(activity, idLayoutIniterstitial, ID_YOC_VIEW_INTERSTITIAL);
    }
    /**
     * Looks the view up by id inside the given layout only; does nothing if either the layout or
     * the view is absent.
     */
    private void clearView(Activity activity,int idLayoutToRemoveView,int idViewToRemove) {
        ViewGroup mainLayout = (ViewGroup) activity.findViewById(idLayoutToRemoveView);
        if (mainLayout != null) {
            final View yocView = mainLayout.findViewById(idViewToRemove);
            if (yocView != null) {
                mainLayout.removeView(yocView);
            }
        }
    }
    /**
     * Banner uses the 600x100 tablet size, and both full-screen formats share the interstitial
     * size. Any other enum value gives null.
     */
    private AdSize getAdSize(MundoAdsManager.TypeAd typeAd){
        AdSize adSize=null;
         switch (typeAd) {
         case Banner:   adSize=AdSize.BANNER_TABLET_600x100;
                        break;
         case Interstital:
         case Richmedia:   adSize=AdSize.BANNER_INTERSTITIAL;
                           break;
         }
        return adSize;
    }
    public interface InterstitialListener {
        public void onShowInterstitial();
        public void onDismissInterstitial();
    }
    /**
     * Loading callbacks for the interstitial manager.
     */
    public class ActionTrackerInterstitial implements ActionTracker {
        @Override
        public void onAdLoadingFailed(YocAdManager adManager, String errorMessage, boolean isAdRequest) {
            // Skipped while rich media is showing, so a failed interstitial does not report a
            // dismiss over a live rich-media ad.
            if(!richMediaShow)
                interstitialListener.onDismissInterstitial();
            // Falls back straight to a banner, without trying rich media.
            if(!bannerShow)
                bannerShow=instanceYocManagerAndAddView(activity, lastYocData, MundoAdsManager.TypeAd.Banner);
        }
        @Override
        public void onAdLoadingFinished(YocAdManager adManager, String responseUrl) {
            interstitialListener.onShowInterstitial();
        }
        @Override
        public void onAdLoadingStarted(YocAdManager adManager) {

        }
        @Override
        public void onAdResponseReceived(YocAdManager adManager, String responseUrl) {

        }
        @Override
        public void onAdRequestStarted(YocAdManager adManager) {

        }

    }

    /**
     * Loading callbacks for the rich-media manager; they keep richMediaShow in step with the load
     * result.
     */
    public class ActionTrackerRichMedia implements ActionTracker {
        @Override
        public void onAdLoadingFailed(YocAdManager adManager, String errorMessage, boolean isAdRequest) {
            richMediaShow = false;
            interstitialListener.onDismissInterstitial();
        }

        @Override
        public void onAdLoadingFinished(YocAdManager adManager, String responseUrl) {
            richMediaShow = true;
            interstitialListener.onShowInterstitial();
        }

        @Override
        public void onAdLoadingStarted(YocAdManager adManager) {

        }

        @Override
        public void onAdResponseReceived(YocAdManager adManager, String responseUrl) {

        }

        @Override
        public void onAdRequestStarted(YocAdManager adManager) {

        }
    }

    /**
     * Acts on the yocAdManagerBanner field rather than the adManager argument, so it always
     * touches the most recently created banner.
     */
    public class ActionTrackerBanner implements ActionTracker {
        @Override
        public void onAdLoadingFailed(YocAdManager adManager, String errorMessage, boolean isAdRequest) {
            yocAdManagerBanner.getYocAdViewContainer().setVisibility(View.GONE);
        }
        @Override
        public void onAdLoadingFinished(YocAdManager adManager, String responseUrl) {
            View view = yocAdManagerBanner.getYocAdViewContainer();
            view.setVisibility(View.VISIBLE);
            // Moves from one full own-height below its final position up to 0, with no horizontal
            // move, so the banner slides up into place over 300 ms.
            TranslateAnimation  slideUpAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
            slideUpAnimation.setDuration(300);
            view.startAnimation(slideUpAnimation);
            // Starts, or restarts, the countdown that removes this banner.
            addTimer();
        }

        @Override
        public void onAdLoadingStarted(YocAdManager adManager) {

        }

        @Override
        public void onAdResponseReceived(YocAdManager adManager, String responseUrl) {

        }

        @Override
        public void onAdRequestStarted(YocAdManager adManager) {

        }
    }
    /**
     * Close callbacks of the interstitial; each close continues the chain through
     * showAdsAfterInterstitial.
     */
    public class AdActionTrackerInterstitial implements AdActionTracker {
        @Override
        public void onLandingPageOpened(boolean isCustomClose) {
        }
        @Override
        public void onLandingPageClosed() {
            showAdsAfterInterstitial();
        }
        @Override
        public void onInterstitialClosed() {
            showAdsAfterInterstitial();
        }

        @Override
        public void onAdResized(int i, int i1, int i2, int i3, EnhancedMraidProperties.CloseButtonPosition closeButtonPosition) {

        }

        @Override
        public void onResizedAdClosed() {

        }

        /**
         * Chains to rich media only when the last full-screen format was an interstitial. Placing
         * rich media records Richmedia as the last type, so a later close of that ad goes through
         * AdActionTrackerRichMedia instead and does not loop. The result is ignored, so no banner
         * is tried if there is no rich-media tag.
         */
        private void showAdsAfterInterstitial(){
            if(!richMediaShow)
                interstitialListener.onDismissInterstitial();
            if(lastYocData!=null && lastYocData.getLastTypeAdInterstialShowed()== MundoAdsManager.TypeAd.Interstital){
                clearView(activity, idLayoutIniterstitial, ID_YOC_VIEW_INTERSTITIAL);
                instanceYocManagerAndAddView(activity, lastYocData, MundoAdsManager.TypeAd.Richmedia);
            }
        }
    }

    /**
     * Close callbacks of rich media: clear the flag, report a dismiss, and add a banner if none
     * exists yet.
     */
    public class AdActionTrackerRichMedia implements AdActionTracker {
        @Override
        public void onLandingPageOpened(boolean isCustomClose) {
        }
        @Override
        public void onLandingPageClosed() {
            richMediaShow=false;
            interstitialListener.onDismissInterstitial();
            if(!bannerShow)
                bannerShow=instanceYocManagerAndAddView(activity, lastYocData, MundoAdsManager.TypeAd.Banner);

        }
        @Override
        public void onInterstitialClosed() {
            richMediaShow=false;
            interstitialListener.onDismissInterstitial();
            if(!bannerShow)
                bannerShow=instanceYocManagerAndAddView(activity, lastYocData, MundoAdsManager.TypeAd.Banner);
        }

        @Override
        public void onAdResized(int i, int i1, int i2, int i3, EnhancedMraidProperties.CloseButtonPosition closeButtonPosition) {

        }

        @Override
        public void onResizedAdClosed() {

        }
    }

    /**
     * Cancels any pending timer first, so only one removal is ever scheduled and each new banner
     * load restarts the 8 s window.
     */
    private void addTimer(){
        if(bannerTimer!=null){
            bannerTimer.cancel();
            bannerTimer.purge();
            bannerTimer=null;
        }
        // Non-daemon timer thread; it stays alive until the Timer itself is cancelled.
        bannerTimer=new Timer(false);
        // Removes the banner view after MAX_BANNER_TIME milliseconds
        bannerTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread. The lookup and the removal are posted to
                // the UI thread, which owns the views.
                activity.runOnUiThread(new Runnable() {
                    public void run()
                    {
                final ViewGroup mainLayout=(ViewGroup)activity.findViewById(idLayoutBanner);
                if(mainLayout!=null){
                    final View yocView=mainLayout.findViewById(ID_YOC_VIEW_BANNER);
                    if(yocView!=null){
                            // Defers the removal to a later turn of the layout's message queue
                            // instead of removing the view inside this runnable.
                            mainLayout.post(new Runnable() {
                                public void run()
                                {
                                    try
                                    {
                                        mainLayout.removeView(yocView);
                                    }
                                    catch(Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            });
                    }
                }
                    }
                });
                try
                {
                    // Cancels only this task; the Timer and its thread are cancelled on the next
                    // addTimer call.
                    cancel();
                }
                catch (Exception ex) {}
                try
                {
                    finalize();
                }
                catch (Exception ex) {}
                catch (Throwable ex) {}
            }
        }, MAX_BANNER_TIME);
    }
}
