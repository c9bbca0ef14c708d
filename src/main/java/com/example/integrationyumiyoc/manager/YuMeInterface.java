/*
 * Bridges the app and the YuMe video ad SDK through one process-wide instance. The SDK object is
 * created only on API level 8 or higher, initialised with fixed ad parameters and this object as
 * the event receiver, then asked to prefetch a preroll ad. When the SDK reports that the ad and
 * its assets are ready, the ad activity class given at init is started from the home activity;
 * when the ad completes, that ad activity is closed. onCreate and onResume initialise the SDK, and
 * onPause releases it once the home activity is finishing.
 */
package com.example.integrationyumiyoc.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.FrameLayout;

import com.example.integrationyumiyoc.YumeAdView;
import com.yume.android.sdk.YuMeAdBlockType;
import com.yume.android.sdk.YuMeAdEvent;
import com.yume.android.sdk.YuMeAdParams;
import com.yume.android.sdk.YuMeAppInterface;
import com.yume.android.sdk.YuMeException;
import com.yume.android.sdk.YuMeSDKInterface;
import com.yume.android.sdk.YuMeSDKInterfaceImpl;
import com.yume.android.sdk.YuMeStorageMode;

public class YuMeInterface implements YuMeAppInterface {
    private String TAG = "YuMeAndroidSampleApp";
    private Activity adView;
    /**
     * Both are static: one interface and one SDK object per process. yumeSDK stays null below API
     * 8, so each SDK call then fails inside its try block and returns false or null.
     */
    private static YuMeInterface yumeInterface;
    private static YuMeSDKInterface yumeSDK = null;
    /**
     * Set only on the instance whose initSDKYume ran; onResume retries the init while it is false.
     */
    private boolean isYuMeSDKInitialized = false;
    private Activity homeView; // Home activity
    private Class<?> classAdView;
    /**
     * Called by the SDK. AD_AND_ASSETS_READY starts the ad activity, and AD_COMPLETED closes it
     * through onBackPressed, which requires setAdView to have been called first.
     */
    public void YuMeApp_EventListener(YuMeAdBlockType adBlockType, YuMeAdEvent yumeAdEvent, String infoDetails) {
        Log.i(TAG, "YuMeAdBlockType: " + adBlockType + ", YuMeAdEvent: " + yumeAdEvent + ", Event Info: " + infoDetails);
        switch (yumeAdEvent) {
            case AD_READY:
                showInfo("Playlist Received, Ad Caching in Progress...");
                break;
            case AD_AND_ASSETS_READY:
                showInfo("All Ad Creatives Downloaded. Ad Ready for Playing.");

                // Now Show Ad
                showAd();
                break;
            case AD_NOT_READY:
                showInfo("AD NOT READY.");
                break;
            case AD_PRESENT:
                Log.i(TAG, "AD PRESENT.");
                break;
            case AD_ABSENT:
                Log.i(TAG, "AD ABSENT.");
                break;
            case AD_PLAYING:
                Log.i(TAG, "AD PLAYING.");
                break;
            case AD_COMPLETED:
                if (infoDetails == null)
                    Log.i(TAG, "AD COMPLETED.");
                else
                    Log.i(TAG, "AD COMPLETED Event received from SDK, Event Info: " + infoDetails);

                // Closing Ad View on Ad Complete Event
                adView.onBackPressed();
                break;
            case AD_ERROR:
                showError("AD ERROR Event received from SDK, Event Info: " + infoDetails);
                break;
            case AD_EXPIRED:
                Log.i(TAG, "AD EXPIRED.");
                break;
            default:
                break;
        }
    }
    public Context YuMeApp_GetApplicationContext() {
        return getApplicationContext();
    }

    public Context YuMeApp_GetActivityContext() {
        return getActivityContext();
    }
    /**
     * Lazily creates the shared instance, synchronized so that concurrent first calls still get a
     * single object.
     */
    public static synchronized YuMeInterface getYuMeInterface() {
        if (null == yumeInterface)
            yumeInterface = new YuMeInterface();
        return yumeInterface;
    }

    /**
     * Refusing clones keeps the instance single.
     */
    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }
    /**
     * Parses the API level string and creates the SDK object only if none exists yet, so later
     * instances reuse it.
     */
    public YuMeInterface() {
        if (8 <= Integer.parseInt(Build.VERSION.SDK)) {
            Log.i(TAG, "Android API Level >= 8.");
            if (null == yumeSDK) {
                yumeSDK = new YuMeSDKInterfaceImpl();
                Log.i(TAG, "YuMe SDK instantiated...");
            }
        } else {
            Log.i(TAG, "Android API Level < 8. Hence, not instantiating YuMe SDK, BSP and Player.");
        }
    }
    /**
     * Clears only the static reference, so the next getYuMeInterface builds a new instance; the
     * SDK object is released separately by deInitYuMeSDK.
     */
    public void cleanUp() {
        yumeInterface = null;
    }
    public void setHomeView(Activity homeView) { // Home Activity
        this.homeView = homeView;
    }
    public void setAdView(YumeAdView adView)
    {
        this.adView = adView;
    }
    public Context getActivityContext() {
        if (null != adView)
            return adView.getBaseContext();
        else
            return null;
    }
    /**
     * Prefers the home activity, falls back to the ad activity, and returns null when neither has
     * been set.
     */
    public Context getApplicationContext() {
        if (null != homeView)
            return homeView.getApplicationContext();
        else if (null != adView)
            return adView.getApplicationContext();
        else
            return null;
    }
    public String getVersion() {
        String retVal = null;
        try {
            retVal = yumeSDK.YuMeSDK_GetVersion();
        } catch (com.yume.android.sdk.YuMeException ye) {
            Log.e(TAG, ye.getMessage());
            retVal = null;
        } catch (Exception e) {
            retVal = null;
        }
        return retVal;
    }
    /**
     * Returns true only if Init returns without throwing; passing this makes this object the
     * receiver of YuMeApp_EventListener.
     */
    public boolean initYuMeSDK() {
        boolean retVal = false;
        try {
            YuMeAdParams adParams = new YuMeAdParams();
            adParams.adServerUrl = "http://shadow01.yumenetworks.com/";
            adParams.domainId = "YOUR_DOMAIN_ID";
            adParams.bRequireVastAds = true;
            adParams.storageSize = 10.0f;
            adParams.adTimeout = 8;
            adParams.videoTimeout = 8;
            adParams.storageMode = YuMeStorageMode.EXTERNAL_STORAGE; // Requires External SDCard

            // YuMe SDK Init
            yumeSDK.YuMeSDK_Init(adParams, this);
            retVal = true;
        } catch (com.yume.android.sdk.YuMeException ye) {
            Log.e(TAG, ye.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "YuMe SDK init failed", e);
        }
        return retVal;
    }

    public void deInitYuMeSDK() {
        try {
            yumeSDK.YuMeSDK_DeInit();
        } catch (com.yume.android.sdk.YuMeException ye) {
            Log.e(TAG, ye.getMessage());
        } catch (Exception e) {

        }
        // Cleared even when de-initialisation failed, so the next constructor call creates a fresh
        // SDK object.
        yumeSDK = null;
    }
    /**
     * Only requests the preroll ad; readiness arrives asynchronously through
     * YuMeApp_EventListener. SDK exceptions are routed through showError.
     */
    public boolean prefetchAd() {
        boolean retVal = false;
        try {
            yumeSDK.YuMeSDK_InitAd(YuMeAdBlockType.PREROLL);
            retVal = true;
            Log.i(TAG, "Prefetching Preroll Ad...");
        } catch (com.yume.android.sdk.YuMeException ye) {
            showError(ye.getMessage());

        } catch (Exception e) {
            Log.e(TAG, "Prefetching Preroll Ad failed", e);
        }
        return retVal;
    }

    public boolean displayAd() {
        boolean retVal = false;
        try {
            yumeSDK.YuMeSDK_ShowAd(YuMeAdBlockType.PREROLL);
            retVal = true;

        } catch (com.yume.android.sdk.YuMeException ye) {
            showError(ye.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Showing Preroll Ad failed", e);
        }
        return retVal;
    }

    public void setParentView(FrameLayout adPlayerHost) {
        try {
            yumeSDK.YuMeSDK_SetParentView(adPlayerHost);
        } catch (com.yume.android.sdk.YuMeException ye) {
            Log.e(TAG, ye.getMessage());
        } catch (Exception e) {

        }
    }

    public void backKeyPressed() {
        try {
            yumeSDK.YuMeSDK_BackKeyPressed();
        } catch (com.yume.android.sdk.YuMeException ye) {
            Log.e(TAG, ye.getMessage());
        } catch (Exception e) {

        }
    }

    public void stopAd()
    {
        try {
            yumeSDK.YuMeSDK_StopAd();
        } catch (com.yume.android.sdk.YuMeException ye) {
            Log.e(TAG, ye.getMessage());
        } catch (Exception e) {

        }
    }

    /**
     * The context is fetched but only the log line is produced.
     */
    public void showInfo(String msg)
    {
        Context context = getApplicationContext();
        Log.i(TAG, msg);
    }

    public void showError(String msg)
    {
        Context context = getApplicationContext();
        Log.e(TAG, msg);
    }
    public void onCreate(Activity activity, Class<?> adViewClass) {
        // Init YuMe SDK
        initSDKYume(activity,adViewClass);
    }
    public void onResume(Activity activity, Class<?> adViewClass) {
        if (!isYuMeSDKInitialized)
            initSDKYume(activity, adViewClass);
    }

    /**
     * Releases the SDK and drops the shared instance only when the home activity is finishing, not
     * on an ordinary pause.
     */
    public void onPause() {
        if (null != homeView) {
            if (homeView.isFinishing()) {
                yumeInterface.deInitYuMeSDK();
                yumeInterface.cleanUp();
            }
        }
    }
    /**
     * Home view is set on the shared instance, while classAdView and the init flag are set on this
     * one. Call it on the instance from getYuMeInterface so that showAd, run on the shared
     * instance, finds both.
     */
    private void initSDKYume(Activity activity, Class<?> adViewClass){
        // Get YuMe interface
        yumeInterface = YuMeInterface.getYuMeInterface();

        yumeInterface.setHomeView(activity);
        classAdView= adViewClass;
        // Init YuMe SDK
        isYuMeSDKInitialized = yumeInterface.initYuMeSDK();
    }

    /**
     * Display is not triggered here; it follows from the AD_AND_ASSETS_READY event, which calls
     * showAd.
     */
    public  void downloadAndShowAd() {
        prefetchAd();
    }

    /**
     * Needs homeView and classAdView, both of which are set by initSDKYume.
     */
    public void showAd() {
        // Starting Ad Activity
        Intent adViewIntent = new Intent(homeView, classAdView); // classAdView is AdView Activity, homeView is home Activity
        homeView.startActivity(adViewIntent);
    }
}
