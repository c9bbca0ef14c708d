/*
 * Single-method interface that exposes one value as an Object, so it can be implemented by a
 * lambda.
 */
package unnamed;

public interface ValueHolder4 {
    Object getValue();
}
