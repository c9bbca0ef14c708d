/*
 * Single-method callback that receives one untyped value.
 */
package unnamed;

public interface Callback3 {
    void invoke(Object value);
}
