/*
 * A single-method callback that receives one untyped result object.
 */
package unnamed;

public interface ResultCallback10 {

	void onResult(Object result);
}
