package com.zendelia.sdk.parse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses an ad server response that is a JSON object.
 */
public class JSONParser
{
	private final String _json;

	public JSONParser(String json) {
		_json = json;
	}

	public JSONObject parseResponse() throws JSONException {
		if (_json == null) {
			throw new JSONException("Response is null");
		}
		return new JSONObject(_json);
	}
}
