/*
 * Two-outcome callback: onFailure receives an exception and onSuccess2 receives an untyped result.
 */
package unnamed;

public interface Callback2 {
    void onFailure(Exception exc);

    void onSuccess2(Object obj);
}
