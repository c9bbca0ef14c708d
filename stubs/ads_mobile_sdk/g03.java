// Stand-in for the SDK's load graph of one ad request (shrunk name g03) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. Only the members
// unnamed/CmsListFragment (native ad loading) uses. This stand-in loads no ad.
package ads_mobile_sdk;

/** What one request is to load: the request (a) and its format (b). */
public final class g03 {
    public final Object a;
    public final Object b;

    public g03(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
