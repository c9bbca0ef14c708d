/*
 * Marker implementation with no members, for use wherever a Marker is required.
 */
package unnamed;

import tv.melsadex.sdk.internal.Marker;

public final class NoOpMarker implements Marker {}
