package unnamed;

/**
 * Adds nothing to Marker; subclasses extend it instead of implementing Marker themselves.
 */
public abstract class AbstractMarker implements Marker {}
