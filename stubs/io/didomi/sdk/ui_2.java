// Stand-in for io.didomi.sdk.ui_2, a shrunk class of the Didomi consent SDK (a TV list screen), which no registry serves.
package io.didomi.sdk;

import android.view.View;

/**
 * Called members only: the static handlers that the app's merged click and focus callbacks reach. The stand-in
 * SDK shows none of its own screens, so these handlers are never reached with a live screen and change nothing.
 */
public class ui_2 {

    public static void f(View view) {
    }

    public static void j(ui_2 screen, int position, View view, boolean hasFocus) {
    }

    public static class a {
    }
}
