package unnamed;

/**
 * Moves between screens; StateHolder keeps one with its event logger.
 */
public interface Navigator {
}
