// Stand-in for the ad web view client state (shrunk name h51) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. Only the fields
// unnamed/SuspendBranchContinuation (default case) reads: the URL handler (v) and the pending follow-up (q).
package ads_mobile_sdk;

public class h51 {
    /** The URL handler, null until the SDK sets one (the stand-in never does). */
    public nc3 v;
    /** The follow-up task run after a URL was handled. */
    public final Slot q = new Slot();

    /** One delegated property value. */
    public static final class Slot {
        private Object value;

        public Object getValue(Object thisRef) {
            return this.value;
        }
    }
}
