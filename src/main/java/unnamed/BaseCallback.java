package unnamed;

/**
 * Marker interface; it adds nothing beyond Identifiable.
 */
public interface BaseCallback extends Identifiable {
}
