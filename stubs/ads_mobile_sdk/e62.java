// Stand-in for the container state of a native ad view (shrunk name e62) of the next-generation Google Mobile Ads
// SDK (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. Only the members
// io/reactivex/internal/functions/j (its media-view scale type setter) uses. This stand-in shows no ad.
package ads_mobile_sdk;

import android.widget.ImageView;

import java.util.concurrent.atomic.AtomicBoolean;

public final class e62 {
    /** Whether the ad's media content is already bound (a scale type set after that is ignored). */
    public final AtomicBoolean d = new AtomicBoolean(false);
    /** The scale type the media view is to use. */
    public ImageView.ScaleType f;
}
