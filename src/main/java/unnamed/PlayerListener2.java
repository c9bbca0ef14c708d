/*
 * Listener that receives VisibilityState events.
 */
package unnamed;

public interface PlayerListener2 extends Listener5 {

    void onEvent(VisibilityState visibilityState);

}
