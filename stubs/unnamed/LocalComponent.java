// Stand-in for a component object of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk, served by no registry here) that the shrinker
// moved into the app's package. ObjectFactory3 (case 4) creates one; no member of it is read.
package unnamed;

public final class LocalComponent {
}
