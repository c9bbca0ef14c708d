/*
 * Single-method callback that receives a ContentList when an event fires.
 */
package unnamed;

public interface EventCallback {

    void onEvent(ContentList event);
}
