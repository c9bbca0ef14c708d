/*
 * Callbacks a screen implements to show an error, show or hide progress, and display loaded data.
 */
package unnamed;

public interface DisplayCallbacks extends AdErrorCallback, EventListener2 {

    void showError(String message);

    void showProgress();

    void hideProgress();

    void showData(ReasonedView data);
}
