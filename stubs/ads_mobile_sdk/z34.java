// Stand-in for the ad-request parameters type (shrunk name z34) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. The SDK's request handlers,
// parsers and listener calls receive it (RequestHandler.requestAd, AdRequestHandler.handle, Parser3.parse);
// the project's copies only pass it on, so the stand-in has no members and carries no request.
package ads_mobile_sdk;

/** Opaque request parameters; nothing here reads them. */
public class z34 {
}
