/*
 * Single-method interface mapping a Netty ObjectPool handle to an object.
 */
package unnamed;

public interface Transformer4 {
    Object apply2(io.netty.util.internal.ObjectPool.Handle mergeScope);
}
