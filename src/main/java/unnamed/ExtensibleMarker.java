package unnamed;


import kotlin.jvm.internal.markers.KMappedMarker;
/**
 * Declares no members beyond KMappedMarker.
 */
public interface ExtensibleMarker extends KMappedMarker
{
}
