package unnamed;

import org.json.JSONObject;

/**
 * Receiver of a JSON request's result, as MultiTypeHandler's ResponseListener role hands it on: the JSON
 * object, or an error text (the error body, else the error's message, else the HTTP status code).
 */
public interface JsonResultListener {
    void onJson(JSONObject json);

    void onError(String error);
}
