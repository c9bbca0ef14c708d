// Stand-in for the logging helper (shrunk name f11) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. The SDK's helper
// writes its messages to the Android log; this one does the same under the SDK's log tag.
package ads_mobile_sdk;

import android.util.Log;

public final class f11 {
    private static final String TAG = "Ads";

    private f11() {
    }

    /**
     * A debug message of the SDK, with the throwable that caused it when there is one.
     */
    public static void b(String message, Throwable throwable) {
        Log.d(TAG, message, throwable);
    }

    /**
     * A warning of the SDK (something failed or was given wrongly), with its cause when there is one.
     */
    public static void c(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
