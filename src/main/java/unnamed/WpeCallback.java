/*
 * Callback that receives one MultiTypeHandler3 event per onEvent call.
 */
package unnamed;

public interface WpeCallback {
    void onEvent(MultiTypeHandler3 event);
}
