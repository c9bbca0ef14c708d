package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonIntegerExtractor extends JsonValueParser {
	/**
	 * Returns the int under key. A missing key or a non-number value is logged and returns 0, so it
	 * cannot be told apart from a stored 0 (a primitive field cannot take null).
	 */
	@Override
	public final Object parseValue(String key, JSONObject data) {
		try {
			return data.getInt(key);
		}
		catch (JSONException e) {
			Logger3.log("pce", new StringBuilder("Failed to extract data as int to object, data with key - ").append(key).append(", Exception= ").append(e.getLocalizedMessage()).toString());
			return Integer.valueOf(0);
		}
	}
}
