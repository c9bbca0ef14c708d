package unnamed;

/**
 * Declares no members beyond KotlinIteratorMarker.
 */
public interface ExtensibleMarker extends KotlinIteratorMarker
{
}
