// Stand-in for the SDK's success result (the counterpart of the failures under i11) (shrunk name q11) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. Only the members
// unnamed/CmsListFragment (native ad loading) uses. This stand-in loads no ad.
package ads_mobile_sdk;

/** A successful result carrying its value (a). */
public final class q11 {
    public final Object a;

    public q11(Object a) {
        this.a = a;
    }
}
