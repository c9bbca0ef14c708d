package unnamed;

import android.content.Context;

/**
 * Answer of the "ultima hora" request of a home widget cell: the response is parsed (at most
 * numElements items) into the controller's items before the callback hears of it. Errors are passed
 * on unchanged.
 */
public final class LatestNewsResponseHandler implements ConnectionCallback {
    public final Context context;
    public final LatestNewsController controller;
    public final int numElements;
    public final ConnectionCallback callback;

    public LatestNewsResponseHandler(Context context, LatestNewsController controller, int numElements, ConnectionCallback callback) {
        this.context = context;
        this.controller = controller;
        this.numElements = numElements;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String response) {
        controller.parse(response != null ? response : "", numElements);
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    @Override
    public void onError(String message) {
        if (callback != null) {
            callback.onError(message);
        }
    }
}
