package com.zendelia.sdk.util;

import com.zendelia.sdk.util.debug.YocLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Loads text files that ship with the SDK on its class path, such as "mraid.js".
 */
public final class ResourceLoader
{
	private ResourceLoader() {
	}

	/**
	 * Returns the resource's text, or "" when it cannot be found or read.
	 */
	public static String loadPlainTextResource(String name) {
		final InputStream in = ResourceLoader.class.getClassLoader() != null
				? ResourceLoader.class.getClassLoader().getResourceAsStream(name) : null;
		if (in == null) {
			YocLog.e(Constants.DEBUG_TAG, "Resource not found: " + name);
			return "";
		}
		final StringBuilder sb = new StringBuilder();
		try {
			final BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				sb.append(line).append('\n');
			}
			reader.close();
		} catch (IOException e) {
			YocLog.e(Constants.DEBUG_TAG, "Resource could not be read: " + name);
			return "";
		}
		return sb.toString();
	}
}
