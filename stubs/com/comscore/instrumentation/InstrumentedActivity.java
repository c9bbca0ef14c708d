// Stand-in for com.comscore.instrumentation.InstrumentedActivity of the comScore Android analytics SDK
// (com.comscore:android-analytics), which no registry serves. The SDK's activity reports each resume and
// pause to comScore; this one keeps whether a screen of it is in the foreground and sends nothing.
package com.comscore.instrumentation;

import android.app.Activity;

public class InstrumentedActivity extends Activity {

    private static int foregroundCount;

    @Override
    protected void onResume() {
        super.onResume();
        foregroundCount++;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (foregroundCount > 0) {
            foregroundCount--;
        }
    }

    /**
     * True while an instrumented activity is between onResume and onPause.
     */
    public static boolean isInForeground() {
        return foregroundCount > 0;
    }
}
