/*
 * An empty interface that only extends Marker2, adding no members.
 */
package unnamed;

import tv.melsadex.sdk.internal.Marker2;

public interface ExtraMarkerInterface extends Marker2 {
}
