/*
 * Receives a string outcome through either onError or onSuccess.
 */
package unnamed;

public interface ResultCallback8 {
    void onError(String str);

    void onSuccess(String str);
}
