/*
 * Declares what a banner ad source supplies: its settings, ad or overlay views built from a
 * context, an ad id, an origin view and an activity, plus a priority, a tag and touch handling.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface BannerProvider {
    ReactorWrapper getSettings();

    AdView createAd(Context mContext, String adId, View originView, Activity activity);

    AdView createAdOverlay(Context mContext, String adId, View originView, Activity activity);

    AdView createView(Context mContext);

    int getPriority();

    String getTag();

    void onTouch(MotionEvent motionEvent);
}
