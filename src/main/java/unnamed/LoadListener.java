package unnamed;

/**
 * Gets a string result on success, or an ActionCallback on failure.
 */
public interface LoadListener {
    void onSuccess(String result);

    void onFailure2(ActionCallback actionCallback);
}
