package com.cyratra.android.plus.notifications.push.interstitial;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyratra.android.plus.common.global_components.blison.Blison;
import com.cyratra.android.plus.notifications.push.PushNotificationsConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Push interstitial rules: the "interstitial" part of the SDK's push config decides, for each
 * opened push, whether an interstitial may be shown (every n-th open, a daily cap, a pause between
 * shows), counted in the SDK's local storage as InterstitialAdManager does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class joins the build with its screens
public class InterstitialFrequencyCapperTest {

    private static InterstitialFrequencyCapper capper(String interstitial) {
        PushNotificationsConfig push = new Blison().fromJson("{\"interstitial\":" + interstitial + "}",
                PushNotificationsConfig.class);
        return new InterstitialFrequencyCapper(
                new InterstitialLocalStorage(RuntimeEnvironment.getApplication()), push.getInterstitialConfig());
    }

    /** One push open as tryShowInterstitial counts it; a show is recorded when allowed. */
    private static boolean open(InterstitialFrequencyCapper capper) {
        capper.onPushOpened();
        boolean show = capper.shouldShowInterstitial();
        if (show) {
            capper.onInterstitialShown();
        }
        return show;
    }

    @Test
    public void everySecondOpenShowsUntilTheDailyCap() {
        InterstitialFrequencyCapper capper = capper("{\"interstitialEnabled\":true,\"placementName\":\"push\","
                + "\"clickFrequency\":2,\"dailyLimit\":2,\"minSecondsBetweenShows\":0}");

        assertTrue(open(capper));
        assertFalse(open(capper));
        assertTrue(open(capper));
        assertFalse(open(capper));
        assertFalse("daily cap of 2 reached", open(capper));
    }

    @Test
    public void pauseBetweenShowsAndDisabledOrUnnamedPlacementsBlock() {
        InterstitialFrequencyCapper paused = capper("{\"interstitialEnabled\":true,\"placementName\":\"push\","
                + "\"clickFrequency\":-1,\"dailyLimit\":-1}");
        assertTrue(open(paused));
        assertFalse("default pause of an hour", open(paused));

        assertFalse(open(capper("{\"interstitialEnabled\":false,\"placementName\":\"push\"}")));
        assertFalse(open(capper("{\"interstitialEnabled\":true,\"placementName\":\"\"}")));
    }
}
