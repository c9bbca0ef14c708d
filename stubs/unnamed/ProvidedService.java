// Stand-in for a provided component of the next-generation Google Mobile Ads SDK (unserved; the shrinker kept it in
// the app's package beside the SDK's other components). unnamed/ServiceFactory4 (kind 1) only creates it (no-arg
// constructor); no member is called.
package unnamed;

public final class ProvidedService {
}
