// Stand-in for the measurement broadcast receiver of Google Analytics for Firebase
// (play-services-measurement), which no registry here serves. A received broadcast is only
// written to the log; nothing is measured or sent.
package com.google.android.gms.measurement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class AppMeasurementReceiver extends BroadcastReceiver {
    private static final String TAG = "AppMeasurementReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "Measurement broadcast ignored: " + (intent == null ? null : intent.getAction()));
    }
}
