/*
 * KeyTemplate subclass that hands key, peer class and policy unchanged to its parent.
 */
package unnamed;

public final class KeyedSerializedRequest extends KeyTemplate {
    public KeyedSerializedRequest(String key, Class peerClass, KeyStatus policy) {
        super(key, peerClass, policy);
    }
}
