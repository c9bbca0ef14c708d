package unnamed;

/**
 * Hands one event on to its receivers.
 */
public interface Emitter {
    void emit(Event3 event);
}
