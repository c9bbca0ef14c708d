package unnamed;

import android.content.Context;

/**
 * Answer of the "most read" request of a home widget cell: the response is parsed into the
 * controller's items before the callback hears of it, so the callback can read them. Errors are
 * passed on unchanged. kind is kept as the builder gives it (9 for this request).
 */
public final class MostReadResponseHandler implements ConnectionCallback {
    public final int kind;
    public final Context context;
    public final MostReadController controller;
    public final ConnectionCallback callback;

    public MostReadResponseHandler(int kind, Context context, MostReadController controller, ConnectionCallback callback) {
        this.kind = kind;
        this.context = context;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String response) {
        controller.parse(response != null ? response : "");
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
