// Stand-in for the context element type (shrunk name my3) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves: the SDK's copy of the coroutine
// library's copyable thread-context element. unnamed/ContextCombiner (kind 1) only tests elements against it;
// no member is called. The stand-in SDK puts no such element in any context.
package ads_mobile_sdk;

public interface my3 {
}
