// Stand-in for the Open Measurement Owner type carried by the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves: who reports an
// ad session's events (the native layer, the JavaScript layer, or nobody).
package ads_mobile_sdk;

public enum Owner {
    NATIVE("native"),
    JAVASCRIPT("javascript"),
    NONE("none");

    private final String owner;

    Owner(String owner) {
        this.owner = owner;
    }

    @Override
    public String toString() {
        return this.owner;
    }
}
