package unnamed;

/**
 * Stateless implementation that adds no members of its own.
 */
public final class NoOpMarker implements Marker {}
