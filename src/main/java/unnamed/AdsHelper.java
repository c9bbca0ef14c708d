package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Helpers of the native ad load in CmsListFragment.onBindExtra: the slot's extras become the
 * request's custom targeting, and results are delivered on the main thread.
 */
public final class AdsHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdsHelper() {
    }

    /**
     * Every extra of the slot with a value is put into the request's custom targeting under its
     * own key. A null bundle adds nothing.
     */
    public static void applyTargeting(NativeRequestBuilder builder, Bundle extras) {
        if (extras == null) {
            return;
        }
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value != null) {
                builder.putCustomTargeting(key, String.valueOf(value));
            }
        }
    }

    /** Runs the task on the main thread (later, even when called from it). */
    public static void postToMain(Runnable task) {
        MAIN.post(task);
    }
}
