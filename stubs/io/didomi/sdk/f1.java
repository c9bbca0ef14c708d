// Stand-in for io.didomi.sdk.f1, a shrunk class of the Didomi consent SDK (a consent screen), which no registry serves.
package io.didomi.sdk;

import android.view.View;

/**
 * Called members only: the static handlers that the app's merged click and focus callbacks reach. The stand-in
 * SDK shows none of its own screens, so these handlers are never reached with a live screen and change nothing.
 */
public class f1 {

    public static void g(f1 screen, View view) {
    }

    public static void j(f1 screen, View view) {
    }

    public static void k(f1 screen, View view) {
    }

    public static void l(f1 screen, View view) {
    }

    public static void m(f1 screen, View view) {
    }

    public static void n(f1 screen, View view) {
    }
}
