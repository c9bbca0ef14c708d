/*
 * Declares two no-argument callbacks, notifyPrimary and notifyUpdate, with no behaviour here.
 */
package unnamed;

public interface ViewCallbacks2 {
    void notifyPrimary();

    void notifyUpdate();
}
