/*
 * Marker interface that extends Marker2 without declaring any members of its own.
 */
package unnamed;

import tv.melsadex.sdk.internal.Marker2;

public interface ExtendedMarker2 extends Marker2 {
}
