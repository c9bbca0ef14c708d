// Stand-in for a method description of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. The SDK pairs two
// opaque strings (the encoded owner and the encoded method name) with the parameter types of the
// method it looks up later; ObjectFactory3 builds the list of them.
package ads_mobile_sdk;

public final class MethodSpec {
    public final String owner;
    public final String name;
    public final Class<?>[] parameterTypes;

    public MethodSpec(String owner, String name, Class<?>... parameterTypes) {
        this.owner = owner;
        this.name = name;
        this.parameterTypes = parameterTypes;
    }
}
