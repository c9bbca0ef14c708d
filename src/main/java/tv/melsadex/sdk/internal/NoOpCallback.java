/*
 * Implements ExtraMarkerInterface with no members of its own.
 */
package tv.melsadex.sdk.internal;

import unnamed.ExtraMarkerInterface;

class NoOpCallback implements ExtraMarkerInterface {

    public NoOpCallback() {
    }
}
