package unnamed;

/**
 * Single-method callback that receives each message as a string.
 */
public interface MessageListener2 {
    void onMessage(String str);
}
