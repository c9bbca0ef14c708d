// Stand-in for io.didomi.sdk.lb, a shrunk class of the Didomi consent SDK (a consent UI screen or list item), which no registry serves.
package io.didomi.sdk;

import android.view.View;

/**
 * Called members only: the static handlers that the app's merged click and focus callbacks reach. The stand-in
 * SDK shows none of its own screens, so these handlers are never reached with a live screen and change nothing.
 */
public class lb {

    public static void e(c4 item, View view) {
    }
}
