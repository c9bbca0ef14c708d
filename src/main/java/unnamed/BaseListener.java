package unnamed;

/**
 * Common root of listener interfaces (CompositeListener, Listener6); it declares no members.
 */
public interface BaseListener {
}
