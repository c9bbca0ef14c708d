/*
 * Reads the boolean under a key. When JSONObject throws, as it does for a missing or non-boolean
 * value, the failure is logged and FALSE is returned, the same result as a stored false.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonBooleanExtractor extends JsonValueParser {
	@Override
	public final Object parseValue(String key, JSONObject data) {
		try {
			return data.getBoolean(key);
		}
		catch (JSONException e) {
			Logger3.log("pce", new StringBuilder("Failed to extract data as boolean to object, data with key - ").append(key).append(", Exception= ").append(e.getLocalizedMessage()).toString());
			return Boolean.FALSE;
		}
	}
}
