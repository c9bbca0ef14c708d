package unnamed;

import com.android.volley.VolleyError;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener;

/**
 * Hands a text request of the framework's VolleyConnection to a LoadListener (the app's copy of
 * VolleyConnectionListener, whose failure method is onFailure2): the answer goes to onSuccess,
 * the VolleyError to onFailure2. Used where CMSSingleDetailActivity loads its content and item
 * json through VolleyConnection.createGetRequest (with or without the paywall headers).
 */
public final class VolleyLoadListener implements VolleyConnectionListener {
    private final LoadListener listener;

    public VolleyLoadListener(LoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        listener.onSuccess(response);
    }

    @Override
    public void onError(VolleyError error) {
        listener.onFailure2(error);
    }
}
