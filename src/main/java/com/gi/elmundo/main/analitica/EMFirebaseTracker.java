/*
 * Extends the library's Firebase tracker to add the app's own custom dimensions to every set of
 * track params. The parent builds the default map, then a fixed premium-detail value is added, and
 * a subscription package is added when the user has premium access. It also exposes the device id
 * that the parent stores.
 */
package com.gi.elmundo.main.analitica;

import android.content.Context;

import com.gi.elmundo.main.purchases.PurchaseManager;
import com.ue.projects.framework.ueanalitica.firebase.UEFirebaseTracker;
import com.ue.projects.framework.ueanalitica.interfaces.UETrackerListener;
import com.ue.projects.framework.ueregistro.UERegistroManager;

import java.util.HashMap;

public class EMFirebaseTracker extends UEFirebaseTracker {
    public static final String PARAM_USER_LOGIN_STATUS = "user_login_status";
    private static final String PARAM_LOGIN_STATUS = "login_status";

    //Custom dimension name
    public static final String BE_CONTENT_PREMIUM_DETAIL = "be_content_premium_detail";
    public static final String CLIENT_SUBSCRIPTION_PACKAGE = "client_subs_package";
    //Custom dimension values
    static final String VALUE_EM = "em";

    public EMFirebaseTracker(Context c, String appName, UETrackerListener loginInterface, UEFirebaseAnalyticInterface firebaseAnalyticInterface) {
        super(c, appName, loginInterface, firebaseAnalyticInterface);
    }

    /**
     * BE_CONTENT_PREMIUM_DETAIL is always set to "abierto", whatever the user's status.
     * CLIENT_SUBSCRIPTION_PACKAGE is added only for premium users, so for others the key is left
     * as the parent set it.
     */
    @Override
    public HashMap<String, Object> createTrackParams(Context c, String appVersionName, String[] subsections, String newsId, String newsTitle, String tags, String multimedia, String contentType, String theme, String navigationType, String scrollType, String source, String author, String iabTax, String taboolaMode, String urlWeb, boolean isCMSList) {
        //Default params:
        HashMap<String, Object> params = super.createTrackParams(c, appVersionName, subsections, newsId, newsTitle, tags, multimedia, contentType, theme, navigationType, scrollType, source, author, iabTax, taboolaMode, urlWeb, isCMSList);

        //Client data:
        params.put(BE_CONTENT_PREMIUM_DETAIL, "abierto");

        // The null check comes first so both premium lookups get a context; the web registration
        // check runs only when the store purchase check is false.
        if (c != null && (PurchaseManager.get(c).isPremium() || UERegistroManager.getInstance().isPremiumWeb(c))) {
            params.put(CLIENT_SUBSCRIPTION_PACKAGE, VALUE_EM);
        }

        return params;
    }

    /**
     * Adds nothing to the parent's common params, so common events carry no custom dimensions.
     */
    @Override
    public HashMap<String, Object> createCommonTrackParams(Context c, String appVersion, String[] subsections, String newsId, String newsTitle, String contentType, String urlWeb) {
        return super.createCommonTrackParams(c, appVersion, subsections, newsId, newsTitle, contentType, urlWeb);
    }

    public String getUdid() {
        // mAndroidId is inherited from the parent tracker.
        return mAndroidId;
    }
}
