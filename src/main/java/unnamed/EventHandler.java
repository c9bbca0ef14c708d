package unnamed;

/**
 * Listener that receives each event object passed to invoke.
 */
public interface EventHandler extends BaseListener {
    void invoke(Object obj);
}
