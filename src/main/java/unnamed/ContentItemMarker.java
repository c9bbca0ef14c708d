package unnamed;

/**
 * Marker interface that extends ItemBase2 and declares no members of its own.
 */
public interface ContentItemMarker extends ItemBase2 {}
