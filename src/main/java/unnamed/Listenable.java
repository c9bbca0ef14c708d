/*
 * Contract for objects that accept one event listener and can be reset.
 */
package unnamed;

public interface Listenable {
    void setListener(Event4 event3);

    void reset();
}
