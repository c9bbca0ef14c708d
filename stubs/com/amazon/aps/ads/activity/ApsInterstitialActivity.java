// Stand-in for com.amazon.aps.ads.activity.ApsInterstitialActivity (Amazon Publisher Services ads SDK), which no
// registry serves: the SDK's full-screen ad screen. Only what the app names: d, the SDK's (shrunk) hook that redraws
// the close button when the ad switches it (unnamed/CallbackAdapter); no ad is shown here, so there is none to redraw.
package com.amazon.aps.ads.activity;

import android.app.Activity;

public class ApsInterstitialActivity extends Activity {

    public static void d(ApsInterstitialActivity activity) {
    }
}
