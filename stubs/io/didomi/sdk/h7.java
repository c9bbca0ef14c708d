// Stand-in for io.didomi.sdk.h7, a shrunk class of the Didomi consent SDK (an event-handling screen), which no registry serves.
package io.didomi.sdk;

import io.didomi.sdk.events.Event;

/**
 * Called members only: the static handlers that the app's merged click and focus callbacks reach. The stand-in
 * SDK shows none of its own screens, so these handlers are never reached with a live screen and change nothing.
 */
public class h7 {

    public static void b(h7 screen, Event event) {
    }
}
