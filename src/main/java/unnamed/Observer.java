/*
 * Pair of callbacks for an untyped result and an untyped error.
 */
package unnamed;

public interface Observer {

    public void onResult(Object result);

    public void onError(Object error);

}
