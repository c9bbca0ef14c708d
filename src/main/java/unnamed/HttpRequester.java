package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.ue.projects.framework.ueconnectivity.VolleyConnection;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyJSONObjectConnectionListener;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionDataInterface;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseStringInterface;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's network access for the registration screens (the registration module's
 * ConnectionDataInterface, as the app implements it). Every request goes through the shared
 * VolleyConnection queue of the application context; text answers are read as UTF-8. Errors
 * reach the listener as the body of the service's error answer when it sent one (the module reads
 * its status from it), else as the text of the VolleyError, as the app's other connections report
 * them. The application registers it with the registration module.
 */
public final class HttpRequester implements ConnectionDataInterface {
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

    @Override
    public void getStringRequest(String url, boolean utf8Encoding, ConnectionsResponseStringInterface listener) {
        connection().createGetRequest(url, utf8Encoding, new StringListener(listener));
    }

    @Override
    public void getStringRequest(String url, boolean utf8Encoding, Map<String, String> headers, ConnectionsResponseStringInterface listener) {
        connection().createGetRequest(url, utf8Encoding, headers, new StringListener(listener));
    }

    @Override
    public void deleteStringRequest(String url, boolean utf8Encoding, Map<String, String> headers, ConnectionsResponseStringInterface listener) {
        connection().createDeleteRequest(url, utf8Encoding, false, headers, new StringListener(listener));
    }

    @Override
    public void postJSONRequest(String url, JSONObject body, boolean utf8Encoding, ConnectionsResponseJSONInterface listener) {
        post(url, body, utf8Encoding, listener);
    }

    /**
     * PUT of a json body whose answer is a json object.
     */
    @Override
    public void putJSONRequest(String url, JSONObject body, boolean utf8Encoding, ConnectionsResponseJSONInterface listener) {
        connection().createPutRequest(url, body, utf8Encoding, new JsonListener(listener));
    }

    @Override
    public void postStringRequest(String url, Object body, ConnectionsResponseStringInterface listener) {
        post(url, body, listener);
    }

    /**
     * PUT of an object sent as its json form whose answer is passed on as text.
     */
    @Override
    public void putStringRequest(String url, Object body, final ConnectionsResponseStringInterface listener) {
        JSONObject params = toJson(body, listener);
        if (params != null) {
            connection().createPutRequest(url, params, true, new TextOfJsonListener(listener));
        }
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
        JSONObject params = toJson(body, listener);
        if (params != null) {
            connection().createPostRequestWithParameters(url, true, params, new TextOfJsonListener(listener));
        }
    }

    /**
     * The json form of a body; null, with the listener told, when it has none.
     */
    private static JSONObject toJson(Object body, ConnectionsResponseStringInterface listener) {
        try {
            return new JSONObject(new Gson().toJson(body));
        } catch (JSONException e) {
            if (listener != null) {
                listener.onError(e.getMessage());
            }
            return null;
        }
    }

    private VolleyConnection connection() {
        return VolleyConnection.Companion.getInstance(context.getApplicationContext());
    }

    private static String errorText(VolleyError error) {
        if (error != null && error.networkResponse != null && error.networkResponse.data != null && error.networkResponse.data.length > 0) {
            return new String(error.networkResponse.data, java.nio.charset.StandardCharsets.UTF_8);
        }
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

        StringListener(final ConnectionsResponseStringInterface listener) {
            this(listener == null ? null : new ResultCallback8() {
                @Override
                public void onError(String str) {
                    listener.onError(str);
                }

                @Override
                public void onSuccess(String str) {
                    listener.onSuccess(str);
                }
            });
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
     * Passes a json answer on as its text; a null listener drops it.
     */
    private static final class TextOfJsonListener implements VolleyJSONObjectConnectionListener {
        private final ConnectionsResponseStringInterface listener;

        TextOfJsonListener(ConnectionsResponseStringInterface listener) {
            this.listener = listener;
        }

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
