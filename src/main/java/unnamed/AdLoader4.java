/*
 * Contract for an ad loader that reports its ad type, loads ads with or without a Context or view,
 * forwards touch events and shows ads. The load and show calls return a ListenableFuture.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface AdLoader4 {
    String getAdType();

    ListenableFuture loadAd();

    ListenableFuture loadAd(Context context);

    ListenableFuture loadAdWithView(Context context, String adId, View adView, Activity activity);

    void onTouch(MotionEvent event);

    ListenableFuture showAd(Context context, String adId, View adView, Activity activity);
}
