package unnamed;

/**
 * The result of a request to the push service: the HTTP code and body of its response, or the
 * failure that stopped it.
 */
public interface PushCallback {
    void onFailure(Exception exception);

    void onResponse(int code, String response);
}
