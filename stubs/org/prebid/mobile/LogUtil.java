// Stand-in for org.prebid.mobile.LogUtil (Prebid Mobile SDK), which the build does not link: the
// SDK's logger, here writing to the Android log under the "PrebidMobile" tag.
package org.prebid.mobile;

import android.util.Log;

public class LogUtil {

    private LogUtil() {
    }

    public static void error(String message) {
        Log.e("PrebidMobile", message);
    }
}
