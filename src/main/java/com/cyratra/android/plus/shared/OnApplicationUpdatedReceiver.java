/*
 * Reacts to the app's own package being replaced by fetching the SDK core asynchronously and
 * asking it to reschedule its config job if needed. A null intent or any other action is only
 * logged as an error.
 */
package com.cyratra.android.plus.shared;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.cyratra.android.plus.common.ISdkPlusCore;
import com.cyratra.android.plus.core.BridgeInternalCore;
import com.cyratra.android.plus.core.InternalSdkPlusCoreInitCallback;
import com.cyratra.androidinternal.utils.Logger;

public class OnApplicationUpdatedReceiver extends BroadcastReceiver {
    private static final String TAG = OnApplicationUpdatedReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && TextUtils.equals(Intent.ACTION_MY_PACKAGE_REPLACED, intent.getAction())) {
            Log.i(TAG, "onReceive: application was just updated");
            // The core may not be ready when the broadcast arrives, so the reschedule runs only in
            // the success callback. If initialization fails, nothing is rescheduled and the cause
            // is only logged.
            BridgeInternalCore.getSdkPlusCoreAsync(new InternalSdkPlusCoreInitCallback() {
                @Override
                public void onSdkPlusCoreInitFailed(Throwable cause) {
                    Log.e(TAG, "onSdkPlusCoreInitFailed: ", cause);
                }

                @Override
                public void onSdkPlusCoreInitSuccessful(ISdkPlusCore core) {
                    Log.d(TAG, "onSdkPlusCoreInitSuccessful() called");
                    core.rescheduleConfigJobIfNeeded();
                }
            });
        } else {
            Logger.e(TAG,"can't handle intent");
        }
    }
}
