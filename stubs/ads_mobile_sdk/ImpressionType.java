// Stand-in for the Open Measurement ImpressionType carried by the next-generation Google Mobile Ads
// SDK (com.google.android.libraries.ads.mobile.sdk), which no registry here serves: the moment an
// ad session counts as an impression.
package ads_mobile_sdk;

public enum ImpressionType {
    DEFINED_BY_JAVASCRIPT("definedByJavaScript"),
    UNSPECIFIED("unspecified"),
    LOADED("loaded"),
    BEGIN_TO_RENDER("beginToRender"),
    ONE_PIXEL("onePixel"),
    VIEWABLE("viewable"),
    AUDIBLE("audible"),
    OTHER("other");

    private final String impressionType;

    ImpressionType(String impressionType) {
        this.impressionType = impressionType;
    }

    @Override
    public String toString() {
        return this.impressionType;
    }
}
