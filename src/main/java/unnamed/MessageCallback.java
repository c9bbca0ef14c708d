/*
 * A callback that receives one string payload per message.
 */
package unnamed;

public interface MessageCallback {
    void onMessage(String payload);
}
