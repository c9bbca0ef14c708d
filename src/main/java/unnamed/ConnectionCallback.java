package unnamed;

/**
 * Answer of a content request: the body text of the response, or an error message ("unknown"
 * when the failure carries none).
 */
public interface ConnectionCallback {
    void onSuccess(String response);

    void onError(String message);
}
