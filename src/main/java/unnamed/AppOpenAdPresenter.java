/*
 * Shows an app-open ad with the most specific Context available: the given context if it is an
 * Activity, otherwise the Activity from activityProvider.d.f() if it is non-null, otherwise the
 * original context. The show call runs while holding the lock of the lb3 holder, whose g field
 * must already hold the ad.
 */
package unnamed;

import ads_mobile_sdk.lb3;
import ads_mobile_sdk.zl;

import android.app.Activity;
import android.content.Context;

public final class AppOpenAdPresenter implements AdShower {
    public final lb3 appOpenAdHolder;
    public final zl activityProvider;

    public AppOpenAdPresenter(lb3 appOpenAdHolder,zl activityProvider){
        this.appOpenAdHolder = appOpenAdHolder;
        this.activityProvider = activityProvider;
    }

    @Override
    public final void showAd(Context context) {
        lb3 appOpenAdHolder = this.appOpenAdHolder;
        zl activityProvider = this.activityProvider;
        Activity activity = null;
        if(context instanceof Activity) {
            activity = (Activity)context;
        }

        if(activity != null) {
            context = activity;
        } else {
            Activity fallbackActivity = activityProvider.d.f();
            if(fallbackActivity != null) {
                context = fallbackActivity;
            }
        }

        // Reading g and calling showAd happen under one lock, so other code that synchronizes on
        // the same holder cannot interleave with them.
        synchronized(appOpenAdHolder) {
            AppOpenAdHandle appOpenAd = appOpenAdHolder.g;
            if(appOpenAd == null) {
                // A missing ad ends in an exception: throwUninitialized is called with the field
                // name, and throw null makes sure execution cannot continue past this point.
                StringUtils3.throwUninitialized("appOpenAd");
                throw null;
            }

            appOpenAd.showAd(context);
        }
    }

}
