// Stand-in for the consent key type of the Piano Consents SDK (unserved; the shrinker kept it in the app's package).
// unnamed/SwitchTask (kind 6, AdRequestFactory2) only names the type, as the key type of the Moshi adapter for the
// stored consent map.
package unnamed;

public final class ConsentKey {
}
