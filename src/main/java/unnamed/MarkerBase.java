package unnamed;

/**
 * Common root of the marker interfaces (Annotated, ExtendedMarker, ExtensionMarker, MessageMarker, ReadOnlyMarker); it declares no members.
 */
public interface MarkerBase {
}
