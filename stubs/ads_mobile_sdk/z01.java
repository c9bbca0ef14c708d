// Stand-in for the SDK's holder of its component (shrunk name z01) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. Only the members
// unnamed/CmsListFragment (native ad loading) uses. This stand-in loads no ad.
package ads_mobile_sdk;

/** Gives the SDK's component (callers cast it to sg0). */
public final class z01 {
    private static sg0 component;

    private z01() {
    }

    public static synchronized Object a() {
        if (component == null) {
            component = new sg0();
        }
        return component;
    }
}
