package unnamed;

import org.json.JSONObject;

/**
 * Both outcomes of a volley request whose answer is a JSON object (implemented by MultiTypeHandler,
 * which passes them on to its JsonResultListener): the parsed answer, or volley's error.
 */
public interface ResponseListener {
    void deliverJson(JSONObject json);

    void onErrorResponse(com.android.volley.VolleyError error);
}
