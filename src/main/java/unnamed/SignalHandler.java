package unnamed;

/**
 * Told when the connection it listens to is ready. MultiRoleAdapter is the only implementer (its
 * onReady does nothing: the delayed transport of its channel role never becomes ready itself).
 */
public interface SignalHandler {
    void onReady();
}
