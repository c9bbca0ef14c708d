package com.zendelia.sdk.connection.helper;

import com.zendelia.sdk.util.URLUtil;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the URLs of the two requests of an ad: the tag request, and the ad request that the tag
 * response describes.
 */
public class RequestHelper
{
	/**
	 * Appends the parameters to the server URL as "key=value" pairs joined by '&', the values
	 * URL-encoded. The server URL is expected to end with '?' or '&'.
	 */
	public String constructGetRequestString(Map<String, String> params, String serverUrl) {
		final StringBuilder sb = new StringBuilder(serverUrl != null ? serverUrl : "");
		boolean first = true;
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (entry.getKey() == null || entry.getValue() == null) {
					continue;
				}
				if (!first) {
					sb.append('&');
				}
				sb.append(entry.getKey()).append('=').append(URLUtil.encodeUrl(entry.getValue()));
				first = false;
			}
		}
		return sb.toString();
	}

	/**
	 * The tag response holds one object under the tag's key. Its "url" is the ad request; any
	 * "params" object is appended to it as query parameters.
	 */
	public String createRequestFromJSONObject(JSONObject response) throws JSONException {
		final JSONObject ad = firstObject(response);
		String url = ad.getString("url");
		final JSONObject params = ad.optJSONObject("params");
		if (params != null && params.length() > 0) {
			final StringBuilder sb = new StringBuilder(url);
			char separator = url.indexOf('?') >= 0 ? '&' : '?';
			final Iterator<String> keys = params.keys();
			while (keys.hasNext()) {
				final String key = keys.next();
				sb.append(separator).append(URLUtil.encodeUrl(key)).append('=').append(URLUtil.encodeUrl(params.getString(key)));
				separator = '&';
			}
			url = sb.toString();
		}
		return url;
	}

	/**
	 * The "type" of the ad in the tag response, for example "fragment", or null when it has none.
	 */
	public String getRequestType(JSONObject response) throws JSONException {
		final JSONObject ad = firstObject(response);
		return ad.has("type") ? ad.getString("type") : null;
	}

	private static JSONObject firstObject(JSONObject response) throws JSONException {
		final Iterator<String> keys = response.keys();
		if (!keys.hasNext()) {
			throw new JSONException("Empty tag response");
		}
		return response.getJSONObject(keys.next());
	}
}
