/*
 * Declares one operation that loads an ad and returns its result as an Object.
 */
package unnamed;

import android.content.Context;

public interface AdLoaderFactory {
    Object loadAd(Context context, ads_mobile_sdk.ne params, SuspendTask3 suspendTask3);
}
