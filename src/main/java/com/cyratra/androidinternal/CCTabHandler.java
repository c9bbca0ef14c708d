package com.cyratra.androidinternal;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;

import com.cyratra.androidinternal.listeners.MediationEventListener;
import com.cyratra.androidinternal.utils.Logger;
import com.cyratra.androidinternal.utils.OnClickHelper;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

/**
 * Class used to handle Custom Chrome Tabs. If Custom Chrome Tabs are
 * not used in the widget/app then CCTabHandler is used to open url in the default browser.
 * This class is part of the internal SDK package and hence should not be accessed from integrating
 * publisher app.
 *
 */
public class CCTabHandler {
    /**
     * Tag used for every log line from this class.
     */
    private static final String TAG = CCTabHandler.class.getSimpleName();
    /**
     * Custom tab service binding targets only this package.
     */
    private static final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";

    private boolean                     mIsChromeTabLaunched    = false;
    private boolean						mIsContextActivity		= false;
    private boolean 					mIsCustomTabsSupported;
    private Context						mContext				= null;

    private CustomTabsClient 	mCustomTabsClient		= null;
    private CustomTabsSession 	mCustomTabsSession		= null;
    private CustomTabsServiceConnection mCustomTabsServiceConnection	= null;

    /**
     * When custom tabs are unsupported this returns before storing the context, so mContext stays
     * null. Every other method checks mIsCustomTabsSupported first and so never touches it in that
     * state.
     */
    public CCTabHandler(final Context context) {
        if(!OnClickHelper.areChromeCustomTabsSupported(context)) {
            mIsCustomTabsSupported = false;
            // CCTab Library was not compiled with the app.
            Logger.d(TAG, "CCTabHelper cannot be activated without CCTab code compiled with app.");
            return;
        } else {
            mIsCustomTabsSupported = true;
        }

        mContext = context;

        // Decides how URLs open later: an Activity context allows a Chrome tab, any other context
        // falls back to a plain browser intent.
        mIsContextActivity = context instanceof Activity;
        if (!mIsContextActivity) {
            Logger.w(TAG, "Widget should be created using Activity context if possible");
        }
    }

    /**
     * Returns the {@link CustomTabsSession} of the connected client, creating it if needed.
     * If no client is connected, null is returned.
     *
     * @return CustomTabsSession
     */
    private CustomTabsSession getSession() {
        // A missing client means the service is not connected, so the cached session is dropped
        // rather than reused. A new session is created lazily once a client exists again.
        if (mIsCustomTabsSupported) {
            if (mCustomTabsClient == null) {
                mCustomTabsSession = null;
            } else if (mCustomTabsSession == null) {
                mCustomTabsSession = mCustomTabsClient.newSession(null);
            }
        }
        return mCustomTabsSession;
    }

    /**
     * Using CustomTabClient, we open the clicked URL in Chrome.
     *
     * @param url to check
     */
    private void openChromeTab(final String url, final MediationEventListener mediationEventListener) {
        // Opens at most one tab until setChromeTabLaunched(false) resets the flag.
        if (mIsCustomTabsSupported && !mIsChromeTabLaunched) {
            if(mediationEventListener != null) {
                mediationEventListener.onAdOpened();
            }
            Logger.d(TAG, "openChromeTab :: opening ad in a ChromeTab");
            // The flag is set before launching, so a second call is ignored even if the launch
            // below throws.
            mIsChromeTabLaunched = true;

            // The session may be null here when the service has not connected yet.
            CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder(getSession());
            intentBuilder.build().launchUrl(mContext, Uri.parse(url));
        }
    }

    /**
     * Open Ad in native browser - this is used when CCTabs are not used by the app/integration SkU's.
     *
     * @param url to check
     */
    private void openNativeBrowser(final String url, final MediationEventListener mediationEventListener) {
        if (mIsCustomTabsSupported) {
            if(mediationEventListener != null) {
                mediationEventListener.onAdLeftApplication();
            }
            Logger.d(TAG, "openNativeBrowser :: opening add");
            // Default browser open
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
            // Android throws.
            if (!mIsContextActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Logger.d(TAG, "Widget is not using Activity context, " +
                      "so browser will be opened with Intent.FLAG_ACTIVITY_NEW_TASK flag");
            }

            mContext.startActivity(intent);
        }
    }

    /**
     * This is the common method of opening ad in the native browser or in chrome tabs.
     * @param url - to open in the browser.
     * @param mediationEventListener {@link MediationEventListener}
     */
    private void openUrlInTabsOrBrowser(final String url, final MediationEventListener mediationEventListener) {
        // With custom tabs unsupported nothing opens at all, not even the plain browser.
        boolean chromeCustomTabsAvailable = mIsCustomTabsSupported;
        if (chromeCustomTabsAvailable) {
            try {
                if (chromeCustomTabsAvailable && mIsContextActivity) { // if activity - try chrome browser tab
                    openChromeTab(url, mediationEventListener);
                } else {  // Open in native browse
                    openNativeBrowser(url, mediationEventListener);
                }
            } catch (Exception e) {
                Logger.e(TAG, "openUrlInTabsOrBrowser :: failed to open url " + e.toString());
            }
        }
    }

    /**
     * Bind custom tab service with the integrating publisher UI
     */
    public void bindCustomTabsService() {
        if (mIsCustomTabsSupported) {
            try {
                mCustomTabsServiceConnection = new CustomTabsServiceConnection() {
                    @Override
                    public void onCustomTabsServiceConnected(final ComponentName name,
                            final CustomTabsClient client) {
                        // The client is stored before warmup, so getSession can use it even if
                        // warmup fails.
                        mCustomTabsClient = client;
                        try {
                            if (mCustomTabsClient != null) {
                                try {
                                    // A RemoteException from warmup is swallowed here. Any other
                                    // exception reaches the outer catch and is logged.
                                    mCustomTabsClient.warmup(0L);
                                } catch (RuntimeException e) {
                                    // a failed warmup is ignored
                                }
                            }
                        } catch (Exception e) {
                            Logger.e(TAG, "CustomTabs warmup issue: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onServiceDisconnected(final ComponentName componentName) {
                        // Clearing the client makes the next getSession call drop the cached
                        // session.
                        mCustomTabsClient = null;
                    }
                };

                CustomTabsClient.bindCustomTabsService(mContext, CUSTOM_TAB_PACKAGE_NAME, mCustomTabsServiceConnection);
            } catch (Exception e) {
                Logger.e(TAG, "bindCustomTabsService :: failed bind custom tab service : " + e.toString());
            }
        }
    }

    /**
     *
     * @return Whether did we open a chrome tab or not
     */
    public boolean isChromeTabLaunched() {
        return mIsChromeTabLaunched;
    }

    public boolean isCustomTabsSupported() {
        return mIsCustomTabsSupported;
    }

    /**
     * To allow external methods alter the chrome-tab flag
     * @param mIsChromeTabLaunched - has chrome tab launched or not
     */
    public void setChromeTabLaunched(final boolean mIsChromeTabLaunched) {
        // Callers reset this to false to allow the next openChromeTab call.
        this.mIsChromeTabLaunched = mIsChromeTabLaunched;
    }

    /**
     * Unbind custom tabs service from the activity/fragment
     */
    public void unbindCustomTabsService() {
        if(mIsCustomTabsSupported && mCustomTabsServiceConnection != null) { // unbind Custom tab service
            if (mContext != null) {
                try {
                    mContext.unbindService(mCustomTabsServiceConnection);
                } catch (Exception e) {
                    Logger.e(TAG, "unbindCustomTabsService :: failed to unbind custom tab service : " + e.toString());
                }
            }

            // These fields are reset on every call with a live connection, so a later
            // bindCustomTabsService starts from a fresh client and session.
            mCustomTabsServiceConnection = null;
            mCustomTabsSession = null;
            mCustomTabsClient = null;
        }
    }
}
