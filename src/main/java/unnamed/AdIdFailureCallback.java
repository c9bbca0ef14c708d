/*
 * Handles a failed advertising-id request. It logs the exception message, and when the failure is
 * an ApiException whose connection result has error code 24, it stores the timestamp captured at
 * construction in the holder's AtomicLong.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicLong;

public final class AdIdFailureCallback implements MapSource {
    public final long timestamp;
    public final Object owner;

    public AdIdFailureCallback(HolderObject holderObject, long j) {
        this.owner = holderObject;
        this.timestamp = j;
    }

    @Override
    public void onFailure(Exception exc) {
        HolderObject holderObject = (HolderObject) this.owner;
        // Fails with a NullPointerException if the owner is null, before anything is logged.
        holderObject.getClass();
        Log.i("AdvertisingIdClient", "getting error as ".concat(String.valueOf(exc.getMessage())));
        if (exc instanceof com.google.android.gms.common.api.ApiException) {
            com.google.android.gms.common.ConnectionResult connectionOutcome = ((com.google.android.gms.common.api.ApiException) exc).getStatus().getConnectionResult();
            // A missing connection result counts as -1, so only an explicit code 24 updates the
            // stored time.
            if ((connectionOutcome == null ? -1 : connectionOutcome.getErrorCode()) == 24) {
                ((AtomicLong) holderObject.secondary).set(this.timestamp);
            }
        }
    }
}
