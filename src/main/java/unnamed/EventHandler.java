package unnamed;

/**
 * Listener that receives a Chronology with each event.
 */
public interface EventHandler extends Listener5 {
    void onEvent(Chronology chronology);
}
