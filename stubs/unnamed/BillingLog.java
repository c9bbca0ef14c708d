// Stand-in for the Google Play Billing Library's internal helper (billing response from a result Intent, logging),
// which no registry here serves; called members only.
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.BillingResult;

public final class BillingLog {

    /**
     * The response code the store flow put in the result ("RESPONSE_CODE"); no intent or no extras gives 6 (ERROR).
     */
    public static BillingResult billingResultFromIntent(Intent intent, String tag) {
        if (intent == null || intent.getExtras() == null) {
            warn(tag, "Got null intent!");
            return BillingResult.newBuilder().setResponseCode(6).setDebugMessage("An internal error occurred.").build();
        }
        String debugMessage = intent.getStringExtra("DEBUG_MESSAGE");
        return BillingResult.newBuilder().setResponseCode(intent.getIntExtra("RESPONSE_CODE", 6))
                .setDebugMessage(debugMessage != null ? debugMessage : "").build();
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
