// Stand-in for the Open Measurement CreativeType carried by the next-generation Google Mobile Ads
// SDK (com.google.android.libraries.ads.mobile.sdk), which no registry here serves: the kind of
// creative an ad session measures.
package ads_mobile_sdk;

public enum CreativeType {
    DEFINED_BY_JAVASCRIPT("definedByJavaScript"),
    HTML_DISPLAY("htmlDisplay"),
    NATIVE_DISPLAY("nativeDisplay"),
    VIDEO("video"),
    AUDIO("audio");

    private final String creativeType;

    CreativeType(String creativeType) {
        this.creativeType = creativeType;
    }

    @Override
    public String toString() {
        return this.creativeType;
    }
}
