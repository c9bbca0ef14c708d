/*
 * Abstract base that implements Marker and adds no members.
 */
package unnamed;

import tv.melsadex.sdk.internal.Marker;

public abstract class AbstractMarker implements Marker {}
