package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.ue.projects.framework.ueconnectivity.VolleyConnection;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyJSONObjectConnectionListener;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseStringInterface;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's network access for the registration screens (the registration module's
 * ConnectionDataInterface, as the app implements it). Every request goes through the shared
 * VolleyConnection queue of the application context; text answers are read as UTF-8. Errors
 * reach the listener as the text of the VolleyError, as the app's other connections report them.
 */
public final class HttpRequester {
    public Context context;

    public HttpRequester(Context context) {
        this.context = context;
    }

    /**
     * GET whose answer is read as text (getStringRequest without extra headers).
     */
    public final void get(String url, final ResultCallback8 listener) {
        connection().createGetRequest(url, true, new StringListener(listener));
    }

    /**
     * GET with extra headers (the session cookie) whose answer is read as text.
     */
    public final void get(String url, Map<String, String> headers, final ResultCallback8 listener) {
        connection().createGetRequest(url, true, headers, new StringListener(listener));
    }

    /**
     * Same request as get without headers (the entitlements and preferences checks call it so).
     */
    public final void fetch(String url, final ResultCallback8 listener) {
        get(url, listener);
    }

    /**
     * Same request as get with headers (the account managers call it so).
     */
    public final void request(String url, Map<String, String> headers, final ResultCallback8 listener) {
        get(url, headers, listener);
    }

    /**
     * POST of a json body whose answer is a json object (postJSONRequest).
     */
    public final void post(String url, JSONObject body, boolean utf8Encoding, final ConnectionsResponseJSONInterface listener) {
        connection().createPostRequestWithParameters(url, utf8Encoding, body, new JsonListener(listener));
    }

    /**
     * Same request as post (the logout and social linking call it so).
     */
    public final void postJson(String url, JSONObject body, boolean utf8Encoding, final ConnectionsResponseJSONInterface listener) {
        post(url, body, utf8Encoding, listener);
    }

    /**
     * Same request as post (the mail change screen calls it so).
     */
    public final void sendPost(String url, JSONObject body, boolean utf8Encoding, final ConnectionsResponseJSONInterface listener) {
        post(url, body, utf8Encoding, listener);
    }

    /**
     * POST of an object sent as its json form whose answer is passed on as text (the registration
     * module's postStringRequest; the communications screen reads the user's data so).
     */
    public final void post(String url, Object body, final ConnectionsResponseStringInterface listener) {
        JSONObject params;
        try {
            params = new JSONObject(new Gson().toJson(body));
        } catch (JSONException e) {
            if (listener != null) {
                listener.onError(e.getMessage());
            }
            return;
        }
        connection().createPostRequestWithParameters(url, true, params, new VolleyJSONObjectConnectionListener() {
            @Override
            public void onSuccess(JSONObject response) {
                if (listener != null) {
                    listener.onSuccess(response.toString());
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (listener != null) {
                    listener.onError(errorText(error));
                }
            }
        });
    }

    private VolleyConnection connection() {
        return VolleyConnection.Companion.getInstance(context.getApplicationContext());
    }

    private static String errorText(VolleyError error) {
        return error != null ? error.toString() : null;
    }

    /**
     * Passes a text answer on; a null listener drops it.
     */
    private static final class StringListener implements VolleyConnectionListener {
        private final ResultCallback8 listener;

        StringListener(ResultCallback8 listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(String response) {
            if (listener != null) {
                listener.onSuccess(response);
            }
        }

        @Override
        public void onError(VolleyError error) {
            if (listener != null) {
                listener.onError(errorText(error));
            }
        }
    }

    /**
     * Passes a json answer on; a null listener drops it.
     */
    private static final class JsonListener implements VolleyJSONObjectConnectionListener {
        private final ConnectionsResponseJSONInterface listener;

        JsonListener(ConnectionsResponseJSONInterface listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(JSONObject response) {
            if (listener != null) {
                listener.onSuccess(response);
            }
        }

        @Override
        public void onError(VolleyError error) {
            if (listener != null) {
                listener.onError(errorText(error));
            }
        }
    }
}
