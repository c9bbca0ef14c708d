package unnamed;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import java.util.LinkedHashMap;

/**
 * Error listener of RegistroActivity.executeRequest. A redirect (301, 302 or 303) with a Location
 * header repeats the request at that address with the same parameters; any other error, or a
 * redirect without an address, goes to the handler's onFailure2.
 */
public final class RequestErrorListener implements ResponseCallback {
    public final RemoteConfigClient client;
    public final LinkedHashMap headers;
    public final MultiTypeHandler4 handler;

    public RequestErrorListener(RemoteConfigClient client, LinkedHashMap headers, MultiTypeHandler4 handler) {
        this.client = client;
        this.headers = headers;
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        String location = null;
        if (RemoteConfigClient.isRedirect(error) && response.headers != null) {
            location = response.headers.get("Location");
        }
        if (TextUtils.isEmpty(location)) {
            this.handler.onFailure2(error);
            return;
        }
        RemoteConfigClient client = this.client;
        HttpRequest request = new StaticParamsRequest(location, client, this.headers, client.context, new InterstitialUrlHandler(10, this.handler), this);
        request.shouldCache = false;
        client.getRequestQueue().add(request);
    }
}
