/*
 * Single-method callback that receives a ValueHolder6.
 */
package unnamed;

public interface ValueCallback2 {
	void accept(ValueHolder6 listenerHolder);
}
