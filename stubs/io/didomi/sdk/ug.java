// Stand-in for io.didomi.sdk.ug, a shrunk class of the Didomi consent SDK (a consent UI screen helper), which no registry serves.
package io.didomi.sdk;

import android.widget.LinearLayout;

/**
 * Called members only: the static handler that the app's merged callback (unnamed/DispatchRunnable2) reaches. The
 * stand-in SDK shows none of its own screens, so the handler is never reached with a live screen and changes nothing.
 */
public class ug {

    public static void b(LinearLayout layout, String text) {
    }
}
