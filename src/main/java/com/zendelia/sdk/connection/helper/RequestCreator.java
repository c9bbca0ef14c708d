package com.zendelia.sdk.connection.helper;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds request parameter maps.
 */
public class RequestCreator
{
	/**
	 * Takes keys and values in turn (key1, value1, key2, value2, ...). A pair whose key or value is
	 * null is left out; a trailing key without value is ignored.
	 */
	public Map<String, String> createAppropriateMapRequest(String... keysAndValues) {
		final Map<String, String> result = new HashMap<String, String>();
		for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
			final String key = keysAndValues[i];
			final String value = keysAndValues[i + 1];
			if (key != null && value != null) {
				result.put(key, value);
			}
		}
		return result;
	}
}
