// Stand-in for the ad web view (shrunk name s41) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. Only what
// unnamed/SuspendBranchContinuation (case 14) uses: the type itself. This stand-in shows no ad.
package ads_mobile_sdk;

import android.content.Context;
import android.webkit.WebView;

public class s41 extends WebView {
    public s41(Context context) {
        super(context);
    }
}
