// Stand-in for io.didomi.sdk.cg, a shrunk class of the Didomi consent SDK (a consent UI screen or list item), which no registry serves.
package io.didomi.sdk;

import android.view.View;
import kotlin.jvm.functions.Function1;

/**
 * Called members only: the static handlers that the app's merged click and focus callbacks reach. The stand-in
 * SDK shows none of its own screens, so these handlers are never reached with a live screen and change nothing.
 */
public class cg {

    public static void b(Function1 listener, io.didomi.sdk.tg.c item, View view) {
    }
}
