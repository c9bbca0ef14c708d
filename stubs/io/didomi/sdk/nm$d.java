// Stand-in for io.didomi.sdk.nm$d, a shrunk class of the Didomi consent SDK (a helper of its web view screen nm),
// which no registry serves. The caller (unnamed/DispatchTask10) names it by its binary name.
package io.didomi.sdk;

/**
 * Called members only: the static handler that the app's merged callback reaches. The stand-in SDK shows none of
 * its own screens, so the handler is never reached with a live screen and changes nothing.
 */
public class nm$d {

    public static void b(nm screen) {
    }
}
